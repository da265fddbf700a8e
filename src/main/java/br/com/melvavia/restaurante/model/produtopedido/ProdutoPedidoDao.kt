/*
 * Room DAO for produtopedido rows that lists and counts one codpedido's rows, inserts, updates,
 * sets observations and empties the table.
 */
package br.com.melvavia.restaurante.model.produtopedido

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProdutoPedidoDao {

    /**
     * Sorts garcon ascending, then sequencia descending; garcon "" precedes "A".
     */
    @Query("SELECT * FROM produtopedido WHERE codpedido = :codpedido ORDER BY garcon, sequencia DESC")
    fun getLancados(codpedido: Int): MutableList<ProdutoPedido>

    /**
     * Returns 0 when codpedido has no rows.
     */
    @Query("SELECT COUNT (*) FROM produtopedido WHERE codpedido = :codpedido")
    fun getqtdLancados(codpedido: Int): Int

    /**
     * Overwrites every column of the row with a matching composite key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun cancela(produtoPedido: ProdutoPedido)

    /**
     * Returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun novo(produtoPedido: ProdutoPedido): Long

    /**
     * Changes every row of the codpedido.
     */
    @Query("UPDATE produtopedido SET obsercacao = :obs WHERE codpedido = :codpedido")
    fun atualizaObs(obs: String, codpedido: Int)

    @Query("DELETE FROM produtopedido")
    fun apagar()

}
