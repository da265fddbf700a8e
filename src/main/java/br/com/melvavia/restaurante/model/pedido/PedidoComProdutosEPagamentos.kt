/*
 * Groups an order with its product lines and payments; Room fills each list by matching the child
 * rows' codpedido to the order's key, so an order without children gets empty lists.
 */
package br.com.melvavia.restaurante.model.pedido

import androidx.room.Embedded
import androidx.room.Relation
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido

data class PedidoComProdutosEPagamentos(
    @Embedded
    val pedido: Pedido,
    @Relation(
        parentColumn = "codpedido",
        entityColumn = "codpedido"
    )
    val produtos: List<ProdutoPedido>,
    @Relation(
        parentColumn = "codpedido",
        entityColumn = "codpedido"
    )
    val pagamentos: List<PagamentoPedido>
)
