/*
 * Room DAO over the pagamentomesa table: it inserts or replaces a row, reads it by codapp or by
 * NSU, and updates it whole; cancelling sets cancelado to 1 and never deletes the row.
 */
package br.com.melvavia.restaurante.model.pagamentomesa

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PagamentoMesaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(pagamentoMesa: PagamentoMesa): Long

    @Query("SELECT * FROM pagamentomesa WHERE codapp = :codapp")
    fun get(codapp: Int): PagamentoMesa

    /**
     * When several rows share an NSU, only the one with the highest codapp, the newest, is
     * returned.
     */
    @Query("SELECT * FROM pagamentomesa WHERE pay_nsu = :nsu ORDER BY codapp DESC")
    fun getNsu(nsu: String): PagamentoMesa?

    @Query("UPDATE pagamentomesa SET cancelado = 1 WHERE codapp = :codapp")
    fun cancelar(codapp: Int)

    /**
     * Marks every row that has this NSU, while getNsu reads back only one of them.
     */
    @Query("UPDATE pagamentomesa SET cancelado = 1 WHERE pay_nsu = :nsu")
    fun cancelarNsu(nsu: String)

    @Update
    fun atualizaPagamento(pagamentoMesa: PagamentoMesa)

}
