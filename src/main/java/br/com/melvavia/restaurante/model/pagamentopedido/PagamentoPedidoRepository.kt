/*
 * Looks up or cancels a payment by NSU, checking order payments first and then table payments, and
 * reports progress as a Flow of Resource. Each flow emits Loading(true), then Success with the
 * row's pagamentoPay, then Loading(false). Any exception, including a missing NSU hitting !!, ends
 * the flow with Error and no Loading(false).
 */
package br.com.melvavia.restaurante.model.pagamentopedido

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.pagamento.Pagamento

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PagamentoPedidoRepository(private val db: RestauranteDatabase) {

    fun cancelaNsu(nsu: String): Flow<Resource<Pagamento>> = flow {
        emit(Resource.Loading(true))
        try {
            /* ---------------------------------------------------------------------------------------------
             * Cancela o NSU nos pagamentos de pedido e marca o pedido como não enviado;
             * se o NSU não for de um pedido, cancela nos pagamentos de mesa
              * ------------------------------------------------------------------------------------------*/
            if (db.pagamentoPedidoDao.getNsu(nsu) != null) {
                db.pagamentoPedidoDao.cancelarNsu(nsu)
                // The row is read again after the update, not before, so it comes back with
                // cancelado already set; if several rows share the NSU, the one with the highest
                // codpagamento is returned.
                val pedido = db.pagamentoPedidoDao.getNsu(nsu)
                db.pedidoDao.marcaNaoEnviado(pedido!!.codpedido)
                emit(Resource.Success(pedido.pagamentoPay))
            } else {
                // Runs even when no table payment has this NSU; the getNsu below then returns
                // null, the !! throws, and the flow emits Error.
                db.pagamentoMesaDao.cancelarNsu(nsu)
                val pedido = db.pagamentoMesaDao.getNsu(nsu)
                emit(Resource.Success(pedido!!.pagamentoPay))
            }
            emit(Resource.Loading(false))
        } catch (e: Exception) {
            emit(Resource.Error(
                message = e.message
            ))
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * Busca o pagamento do NSU nos pagamentos de pedido ou, se não achar, nos de mesa
     * ------------------------------------------------------------------------------------------*/
    fun getPagamento(nsu: String): Flow<Resource<Pagamento>> = flow {
        emit(Resource.Loading(true))
        try {
            val pedido = db.pagamentoPedidoDao.getNsu(nsu)
            if (pedido != null) {
                emit(Resource.Success(pedido.pagamentoPay))
            } else {
                // An NSU found in neither table throws at !!, and the flow emits Error instead of
                // Success.
                emit(Resource.Success(db.pagamentoMesaDao.getNsu(nsu)!!.pagamentoPay))
            }
            emit(Resource.Loading(false))
        } catch (e: Exception) {
            emit(
                Resource.Error(
                    message = e.message
                )
            )
        }
    }
}
