/*
 * Wraps the order and payment operations on the local database, plus one remote send, into cold
 * Flows of Resource states that run only when collected. Most functions emit Loading(true), then
 * Success with the result followed by Loading(false), or a single Error carrying the exception
 * message, in which case Loading(false) never arrives. The database handle is shared by every
 * call, while api is used only when an order is sent. Payment mutations re-read the order's
 * payment list, so callers always receive the state after the change.
 */
package br.com.melvavia.restaurante.model.pedido

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.DadosPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido

import com.google.gson.Gson

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

/**
 * Takes the remote service for sending orders and the database whose DAOs every function reads and
 * writes; db is public.
 */
class PedidoRepository(
    private val api: PedidoService,
    val db: RestauranteDatabase
) {

    fun filtraPedidos(dtInicial: String, dtFinal: String): Flow<Resource<List<Pedido>>> = flow {
        //buscar os pedidos
        emit(Resource.Loading(true))
        try {
            // The query runs inside the flow, so a collector that cancels before this point never
            // touches the database.
            emit(Resource.Success(db.pedidoDao.filtraPedidos(dtInicial, dtFinal)))
            emit(Resource.Loading(false))
        } catch (ex: Exception){
            emit(Resource.Error(message = ex.message))
        }
    }

    fun getPedido(codPedido: Int): Flow<Resource<Pedido>> = flow {
        //buscar os dados do pedido
        emit(Resource.Loading(true))
        try {
            emit(Resource.Success(db.pedidoDao.getPedido(codPedido)))
            emit(Resource.Loading(false))
        } catch (ex: Exception) {
            emit(Resource.Error(message = ex.message))
        }
    }

    fun novo(novoPedido: Pedido): Flow<Resource<Int>> = flow {
        //inserir um novo pedido
        emit(Resource.Loading(true))
        try {
            emit(Resource.Success(db.pedidoDao.novo(novoPedido).toInt()))
            emit(Resource.Loading(false))
        } catch (ex: Exception) {
            emit(Resource.Error(message = ex.message))
        }
    }

    fun cancelaPedido(codPedido: Int): Flow<Resource<Boolean>> = flow {
        //marca o pedido como cancelado
        emit(Resource.Loading(true))
        try {
            // The status is written as the literal "Cancelada", and success is reported without
            // checking how many rows changed.
            db.pedidoDao.cancela(codPedido, "Cancelada")
            emit(Resource.Success(true))
            emit(Resource.Loading(false))
        } catch (ex: Exception) {
            emit(Resource.Error(
                    message = ex.message
            ))
        }
    }

    fun salvarPedido(pedido: Pedido): Flow<Resource<Boolean>> = flow {
        //atualizar dados do pedido
        emit(Resource.Loading(true))
        try {
            // The result counts updated rows, so Success(false) means no order matched
            // pedido.codpedido.
            val update: Int = db.pedidoDao.atualizaPedido(pedido)
            //verificar se a obs deve ser atualizada também
            if (pedido.observacao.trim() != "")
                db.produtoPedidoDao.atualizaObs(pedido.observacao, pedido.codpedido)
            emit(Resource.Success(update > 0))
            emit(Resource.Loading(false))
        } catch (ex: Exception) {
            emit(Resource.Error(message = ex.message))
        }
    }

    fun enviarPedido(codPedido: Int): Flow<Resource<Boolean>> = flow {
        //enviar o pedido com os dados para o servidor
        emit(Resource.Loading(true))
        // The try is an expression: it yields the server's reply, or null from any catch branch,
        // which then stops the flow.
        val codcontrole: String? = try {
            val gson = Gson()
            val pedidoCompleto = db.pedidoDao.getPedidoComProdutosEPagamentos(codPedido)
            //a descrição dos produtos não é enviada ao servidor
            pedidoCompleto!!.produtos.map { it.descricao = "" }
            val strJson = gson.toJson(pedidoCompleto)
            api.salvaficha(strJson)
        } catch (socketEx: SocketTimeoutException) {
            // Every failure branch emits Success(false) before Error and never emits
            // Loading(false).
            emit(Resource.Success(false))
            emit(Resource.Error(message = "Tempo limite esgotado!"))
            null
        } catch (httpEx: HttpException) {
            emit(Resource.Success(false))
            emit(
                Resource.Error(
                    message = httpEx.response()!!.errorBody()!!.string()
                )
            )
            null
        } catch (ex: Exception) {
            emit(Resource.Success(false))
            emit(Resource.Error(message = ex.message))
            null
        }
        // Ending here leaves the local order without a control code, so it can be sent again.
        if (codcontrole == null) return@flow
        // The reply is parsed as an integer and stored on the local order; this step is outside
        // the try.
        db.pedidoDao.atualizacodigoccontrole(codPedido, codcontrole.toInt())
        emit(Resource.Success(true))
        emit(Resource.Loading(false))
    }

    fun addPagamento(formaPagamento: FormaPagamento, pagamento: PagamentoPedido): Flow<Resource<DadosPagamento>> = flow {
        //adiciona um pagamento ao pedido e retorna a nova lista de pagamentos
        emit(Resource.Loading(true))
        try {
            // Starts empty and is filled with the chosen payment form, the record returned by the
            // insert, and the order's refreshed payment list.
            val retorno = DadosPagamento(null, null, null)
            retorno.formaPagamento = formaPagamento
            retorno.pagamento = db.pagamentoPedidoDao.novo(pagamento)
            retorno.listaPagamentos = db.pagamentoPedidoDao.getAll(pagamento.codpedido)
            emit(Resource.Success(retorno))
            emit(Resource.Loading(false))
        } catch (ex: Exception) {
            emit(Resource.Error(
                message = ex.message
            ))
        }
    }

    fun cancelaPagamento(pagamento: PagamentoPedido): Flow<Resource<List<PagamentoPedido>>> = flow {
        //cancela um pagamento adicionado e retorna a nova lista
        emit(Resource.Loading(true))
        try {
            db.pagamentoPedidoDao.cancelar(pagamento.codpagamento)
            // The list is re-read after the cancel so it reflects the change.
            emit(Resource.Success(db.pagamentoPedidoDao.getAll(pagamento.codpedido)))
            emit(Resource.Loading(false))
        } catch (ex: Exception) {
            emit(Resource.Error(message = ex.message))
        }
    }

    fun getPagamentos(codPedido: Int): Flow<Resource<List<PagamentoPedido>>> = flow {
        //buscar os pagamentos adicionados a este pedido
        emit(Resource.Loading(true))
        try {
            emit(Resource.Success(db.pagamentoPedidoDao.getAll(codPedido)))
            emit(Resource.Loading(false))
        } catch (ex: Exception) {
            emit(Resource.Error(message = ex.message))
        }
    }

    fun atualizaDadosPagamento(pagamento: PagamentoPedido): Flow<Resource<List<PagamentoPedido>>> = flow {
        //atualizar dados do pagamento e retornar a nova lista atualizada
        emit(Resource.Loading(true))
        try {
            db.pagamentoPedidoDao.atualiza(pagamento)
            // Refetching by pagamento.codpedido returns every payment of the order, not just the
            // updated one.
            emit(Resource.Success(db.pagamentoPedidoDao.getAll(pagamento.codpedido)))
            emit(Resource.Loading(false))
        } catch (ex: Exception) {
            emit(Resource.Error(message = ex.message))
        }
    }
}
