/*
 * Wraps the remote call for a product's notes in a Flow of Resource states: Loading(true) first,
 * then Success and Loading(false), or a single Error.
 */
package br.com.melvavia.restaurante.model.observacao

import br.com.melvavia.restaurante.base.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class ObservacaoRepository(private val api: ObservacaoService) {

    /**
     * The flow is cold, so the request runs again each time it is collected.
     */
    fun observacoesProduto(codproduto: Int): Flow<Resource<List<Observacao>>> = flow {
        emit(Resource.Loading(true))

        // On failure the error is emitted and the flow ends without Loading(false)
        val removeProdutos = try {
            api.observacoesProduto(codproduto)
        } catch (error: HttpException) {
            // For an HTTP error, the text of the server's error body becomes the Error message.
            val errorMessage = error.response()!!.errorBody()!!.string()
            emit(Resource.Error(null, errorMessage))
            null
        } catch (e: Exception) {
            emit(Resource.Error(null, e.message))
            null
        } ?: return@flow
        emit(Resource.Success(removeProdutos))
        emit(Resource.Loading(false))
    }
}
