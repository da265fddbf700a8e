/*
 * Wraps the three delivery calls of EntregaService in cold flows that report progress as Resource
 * values. Each flow emits Loading(true) and then runs the suspend call. An HttpException becomes
 * an Error holding the response's error body text, and any other exception becomes an Error with
 * its message. A non-null result is emitted as Success, followed by Loading(false). Nothing runs
 * until a flow is collected, and each collection repeats the request.
 */
package br.com.melvavia.restaurante.model.entrega

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class EntregaRepository
constructor(private val api: EntregaService) {

    // Success carries the Int returned for tipo and codCliente unchanged.
    fun getNovaEntrega(tipo: String, codCliente: Int): Flow<Resource<Int>> = flow {
        emit(Resource.Loading(true))
        val response = try {
            api.getNovaEntrega(tipo, codCliente)
        } catch (e: HttpException) {
            emit(Resource.Error(null, e.response()!!.errorBody()!!.string()))
            null
        } catch (e: Exception) {
            emit(Resource.Error(null, e.message))
            null
        }
        // After an error, or when the call returns null, response is null, so neither Success nor
        // Loading(false) is emitted.
        response?.let { data ->
            emit(Resource.Success(data))
            emit(Resource.Loading(false))
        }
    }

    fun finalizaEntrega(
        pedido: Pedido,
        produtos: ArrayList<ProdutoMesa>,
        pagamentos: ArrayList<PagamentoPedido>
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(true))
        val response = try {
            val g = Gson()
            // product descriptions are not sent to the server
            produtos.map { it.descricao = "" }
            val jsonOrder = g.toJson(pedido)
            val jsonProdutos = g.toJson(produtos)
            val jsonPagamentos = g.toJson(pagamentos)

            api.finalizaEntrega(jsonOrder, jsonProdutos, jsonPagamentos)
        } catch (e: HttpException) {
            emit(Resource.Error(null, e.response()!!.errorBody()!!.string()))
            null
        } catch (e: Exception) {
            emit(Resource.Error(null, e.message))
            null
        }
        response?.let { data ->
            if (data > 0) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Success(false))
            }
            emit(Resource.Loading(false))
        }
    }

    fun cancelarEntrega(codEntrega: Int) : Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(true))
        val response = try {
            api.cancelarEntrega(codEntrega)
        } catch (e: HttpException) {
            emit(Resource.Error(null, e.response()!!.errorBody()!!.string()))
            null
        } catch (e: Exception) {
            emit(Resource.Error(null, e.message))
            null
        }
        response?.let { data ->
            if (data > 0) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Success(false))
            }
            emit(Resource.Loading(false))
        }
    }
}
