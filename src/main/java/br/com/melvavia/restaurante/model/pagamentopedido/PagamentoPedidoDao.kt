/*
 * Room DAO over the pagamentopedido table, keyed by codpagamento and grouped by codpedido;
 * cancelling sets cancelado to 1, while apagar empties the whole table.
 */
package br.com.melvavia.restaurante.model.pagamentopedido

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PagamentoPedidoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(pagamento: PagamentoPedido): Long

    /**
     * Inserts the row and reads it back by the id that add returns, so the stored copy comes back;
     * this works only when that row id equals codpagamento.
     */
    fun novo(pagamento: PagamentoPedido): PagamentoPedido =
        get(add(pagamento).toInt())

    @Update
    fun atualiza(pagamento: PagamentoPedido)

    @Query("SELECT * FROM pagamentopedido WHERE codpedido = :codpedido")
    fun getAll(codpedido: Int): List<PagamentoPedido>

    @Query("SELECT * FROM pagamentopedido WHERE codpagamento = :codpagamento")
    fun get(codpagamento: Int): PagamentoPedido

    @Query("DELETE FROM pagamentopedido")
    fun apagar()

    @Query("UPDATE pagamentopedido SET cancelado = 1 WHERE codpagamento = :codpagamento")
    fun cancelar(codpagamento: Int)

    @Query("UPDATE pagamentopedido SET cancelado = 1 WHERE pay_nsu = :nsu")
    fun cancelarNsu(nsu: String)

    @Query("SELECT * FROM pagamentopedido WHERE pay_nsu = :nsu ORDER BY codpagamento DESC")
    fun getNsu(nsu: String): PagamentoPedido?
}
