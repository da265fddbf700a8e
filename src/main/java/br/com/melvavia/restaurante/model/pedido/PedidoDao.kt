/*
 * Reads and writes PEDIDO rows: insert returns the new row id, totals move by SQL increments, and
 * sync state is kept in enviado and codpedidoccontrole.
 */
package br.com.melvavia.restaurante.model.pedido

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PedidoDao {

    @Insert
    fun novo(pedido: Pedido): Long

    @Update
    fun atualizaPedido(pedido: Pedido?): Int

    /**
     * Both totals change by the same amount in one statement, so they stay in step: totals 10 and
     * 12 plus 5 become 15 and 17; subtraiproduto applies the same delta the other way.
     */
    @Query("Update PEDIDO set totalproduto=totalproduto + :valorproduto, totalpedido = totalpedido + :valorproduto where codpedido = :codpedido")
    fun somaproduto(codpedido: Int, valorproduto: Double)

    @Query("Update PEDIDO set totalproduto=totalproduto - :valorproduto, totalpedido = totalpedido - :valorproduto where codpedido = :codpedido")
    fun subtraiproduto(codpedido: Int, valorproduto: Double)

    @Query("Select * from PEDIDO where codpedido = :codpedido")
    fun getPedido(codpedido: Int): Pedido?

    @Query("DELETE FROM PEDIDO")
    fun apagar()

    @Transaction
    @Query("SELECT * FROM PEDIDO WHERE codpedido = :codpedido")
    fun getPedidoComProdutosEPagamentos(codpedido: Int): PedidoComProdutosEPagamentos?

    @Transaction
    @Query("SELECT * FROM PEDIDO WHERE enviado = 0 or codpedidoccontrole = 0")
    fun getNaoEnviados(): List<PedidoComProdutosEPagamentos>

    @Query("UPDATE PEDIDO SET CODPEDIDOCCONTROLE = :codpedidoccontrole where CODPEDIDO = :codpedido")
    fun atualizacodigoccontrole(codpedido: Int,codpedidoccontrole: Int)

    @Query("UPDATE PEDIDO SET ENVIADO = 0 where CODPEDIDO = :codpedido")
    fun marcaNaoEnviado(codpedido: Int)

    /**
     * BETWEEN compares text here, so both bounds must use the same sortable format as dataemisao;
     * both ends are included.
     */
    @Query("Select * from PEDIDO where dataemisao between :dtInicial and :dtFinal order by codpedido DESC")
    fun filtraPedidos(dtInicial: String, dtFinal: String): List<Pedido>

    @Query("Update PEDIDO set STATUS = :status where codpedido = :codpedido")
    fun cancela(codpedido: Int, status: String)
}
