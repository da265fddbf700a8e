/*
 * Turns the remote client search and client-creation calls into cold flows of Resource states.
 * Each collection emits Loading(true), then either an Error carrying the server's error body or
 * the exception message, or Success with the returned list followed by Loading(false).
 */
package br.com.melvavia.restaurante.model.cliente

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ClienteRepository constructor(private val api: ClienteService, private val db: RestauranteDatabase) {

    fun pesquisaCliente(
        telefone: String,
        nome: String
    ): Flow<Resource<List<Cliente>>> = flow {

        var data: List<Cliente>?

        emit(Resource.Loading(true))

        try {
            data = api.pesquisaCliente(telefone, nome)
        } catch (e: HttpException) {
            // For HTTP failures the raw error body text becomes the message, so the caller sees
            // exactly what the server wrote.
            val errorMsg = e.response()!!.errorBody()!!.string()
            emit(Resource.Error(null, errorMsg))
            return@flow
        } catch (t: Exception) {
            emit(Resource.Error(null, t.message))
            return@flow
        }
        // A null list ends the flow after Loading(true) with neither Success nor Error.
        if (data == null) return@flow

        emit(Resource.Success(data))
        emit(Resource.Loading(false))
    }

    fun novocliente(cliente: Cliente): Flow<Resource<List<Cliente>>> = flow {
        var data: List<Cliente>?

        emit(Resource.Loading(true))
        try {
            var gson = Gson()
            // The whole client travels as one JSON string in the form field cliente.
            var jsonCliente = gson.toJson(cliente)
            data = api.novocliente(jsonCliente)
        } catch (e: HttpException) {
            val errorMsg = e.response()!!.errorBody()!!.string()
            emit(Resource.Error(null, errorMsg))
            return@flow
        } catch (t: Exception) {
            emit(Resource.Error(null, t.message))
            return@flow
        }
        if (data == null) return@flow

        emit(Resource.Success(data))
        emit(Resource.Loading(false))
    }
}
