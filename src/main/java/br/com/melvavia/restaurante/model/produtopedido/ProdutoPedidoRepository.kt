/*
 * Wraps the order-item and order DAOs in cold Flows that report Loading, Success or Error states.
 * Each method emits Loading(true) first and runs its DAO calls only when collected. On success it
 * emits Success and then Loading(false); an exception emits only Error, so collectors never see
 * Loading(false) after a failure. Each write that adds or cancels an item row then adjusts the
 * parent order's running sum by that item's total.
 */
package br.com.melvavia.restaurante.model.produtopedido

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProdutoPedidoRepository(
    private val db: RestauranteDatabase
) {

    /**
     * Cancels the item row first, then subtracts its total from the order named by its codpedido.
     */
    fun cancelaProduto(produtoPedido: ProdutoPedido): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(true))
        try {
            db.produtoPedidoDao.cancela(produtoPedido)
            db.pedidoDao.subtraiproduto(produtoPedido.codpedido, produtoPedido.total)
            emit(Resource.Success(true))
            emit(Resource.Loading(false))
        } catch (e: java.lang.Exception) {
            emit(Resource.Error(message = e.message))
        }
    }

    /**
     * Emits one Success snapshot of the order's launched items rather than a live stream.
     */
    fun getLancados(codPedido: Int): Flow<Resource<List<ProdutoPedido>>> = flow {
        emit(Resource.Loading(true))
        try {
            val lancados = db.produtoPedidoDao.getLancados(codPedido)
            emit(Resource.Success(lancados))
            emit(Resource.Loading(false))
        } catch (e: java.lang.Exception) {
            emit(Resource.Error(message = e.message))
        }
    }

    fun getQtdLancados(codPedido: Int): Flow<Resource<Int>> = flow {
        emit(Resource.Loading(true))
        try {
            val qtdLancados = db.produtoPedidoDao.getqtdLancados(codPedido)
            emit(Resource.Success(qtdLancados))
            emit(Resource.Loading(false))
        } catch (e: java.lang.Exception) {
            emit(Resource.Error(message = e.message))
        }
    }

    fun addProduto(novoProdutoPedido: ProdutoPedido): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(true))
        try {
            // Whole quantities are stored as separate single-unit items
            if (novoProdutoPedido.quantidade.toInt().toDouble() == novoProdutoPedido.quantidade) {
                // The range is fixed before the first pass, so setting quantidade to 1 inside does
                // not shorten the loop. For 3.0 this inserts three rows and adds unitario to the
                // order three times. For 0.0 it inserts nothing but still emits Success.
                for (x in 0 until novoProdutoPedido.quantidade.toInt()) {
                    // This is the caller's own object, so the caller's item ends with quantidade 1
                    // and total equal to unitario.
                    val pedido = novoProdutoPedido
                    pedido.quantidade= 1.toDouble()
                    pedido.total = pedido.unitario
                    db.produtoPedidoDao.novo(pedido)
                    db.pedidoDao.somaproduto(pedido.codpedido, pedido.total)
                }
            } else {
                // A fractional quantity such as 2.5 fails the check and is stored as one row,
                // keeping the caller's total.
                db.produtoPedidoDao.novo(novoProdutoPedido)
                db.pedidoDao.somaproduto(novoProdutoPedido.codpedido, novoProdutoPedido.total)
            }
            emit(Resource.Success(true))
            emit(Resource.Loading(false))
        } catch (e: java.lang.Exception) {
            emit(Resource.Error(message = e.message))
        }
    }

    fun addIngressos(codPedido: Int, lista: List<ProdutoPedido>): Flow<Resource<List<ProdutoPedido>>> = flow {
        emit(Resource.Loading(true))
        try {
            for(item in lista){
                // Same splitting rule as addProduto, applied to each item in list order.
                if (item.quantidade.toInt().toDouble() == item.quantidade) {
                    for (x in 0 until item.quantidade.toInt()) {
                        val pedido = item
                        pedido.quantidade = 1.toDouble()
                        pedido.total = pedido.unitario
                        db.produtoPedidoDao.novo(pedido)
                        db.pedidoDao.somaproduto(pedido.codpedido, pedido.total)
                    }
                } else {
                    db.produtoPedidoDao.novo(item)
                    db.pedidoDao.somaproduto(item.codpedido, item.total)
                }
            }
            // Sums use each item's own codpedido, but this reload uses the codPedido argument.
            val lancados = db.produtoPedidoDao.getLancados(codPedido)
            emit(Resource.Success(lancados))
            emit(Resource.Loading(false))
        } catch (e: java.lang.Exception) {
            emit(Resource.Error(message = e.message))
        }
    }
}
