/*
 * Turns the states of an operation into Resource values emitted into a Flow. Each finishing helper
 * emits Loading(false) just before the final Success or Error, so collectors can hide progress
 * before they handle the result. execute runs a block and picks Success or Error itself, while the
 * emit helpers let callers emit each state by hand. execute and emitError(e) map exceptions to the
 * same messages.
 */
package br.com.melvavia.restaurante.base

import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException

suspend inline fun <T> FlowCollector<Resource<T>>.emitLoading(
    isLoading: Boolean = true
) = emit(Resource.Loading(isloading = isLoading))

suspend inline fun <T> FlowCollector<Resource<T>>.emitSuccess(data: T) {
    emit(Resource.Loading(isloading = false))
    emit(Resource.Success(data))
}

suspend inline fun <T> FlowCollector<Resource<T>>.emitError(data: T? = null, error: String) {
    emit(Resource.Loading(isloading = false))
    emit(Resource.Error(data, error))
}

// Função de extensão para padronizar o tratamento de exceções
suspend inline fun <T> FlowCollector<Resource<T>>.emitError(e: Exception) {
    // Specific exception types are checked first. An HTTP error uses the server's error body text
    // as it is, and falls back to a fixed string when there is no body.
    val errorMessage = when (e) {
        is SocketTimeoutException -> "Tempo de comunicação com o servidor esgotado"
        is ConnectException -> "Sem conexão com o servidor"
        is HttpException -> e.response()?.errorBody()?.string() ?: "Unknown HTTP error"
        else -> e.message ?: "Unknown error"
    }

    emit(Resource.Loading(isloading = false))
    emit(Resource.Error(data = null, error = errorMessage))
}


/**
 * Any exception from block ends the output here with an Error that carries no data; only a normal
 * return reaches Success.
 */
suspend inline fun <T> FlowCollector<Resource<T>>.execute(block: () -> T) {
    emit(Resource.Loading(isloading = true))

    val result = try {
        block()
    } catch (e: SocketTimeoutException) {
        emit(Resource.Loading(isloading = false))
        emit(Resource.Error(error = "Tempo de comunicação com o servidor esgotado"))
        return
    } catch (e: ConnectException) {
        emit(Resource.Loading(isloading = false))
        emit(Resource.Error(error = "Sem conexão com o servidor"))
        return
    } catch (e: HttpException) {
        emit(Resource.Loading(isloading = false))
        emit(Resource.Error(error = e.response()?.errorBody()?.string() ?: "Unknown HTTP error"))
        return
    } catch (e: Exception) {
        emit(Resource.Loading(isloading = false))
        emit(Resource.Error(error = e.message ?: "Unknown error"))
        return
    }
    emit(Resource.Loading(isloading = false))
    emit(Resource.Success(result))
}

suspend inline fun <T> FlowCollector<Resource<T>>.emitError(e: String) {
    emit(Resource.Loading(isloading = false))
    emit(Resource.Error(data = null, error = e))
}

sealed class Resource<T>(
    val data: T? = null,
    val error: String? = null,
    val isLoading: Boolean = false
){

    class Success<T>(data: T? = null) : Resource<T>(
        data = data
    )

    /**
     * error takes the first non-null of error, message and errorMessage; for example,
     * Error(message = "x") gives error "x", while data stays as given.
     */
    class Error<T>(data: T? = null, error: String? = null, message: String? = null, errorMessage: String? = null) : Resource<T>(
        data = data,
        error = error ?: message ?: errorMessage
    )

    class Loading<T>(isloading: Boolean = false) : Resource<T>(
        isLoading = isloading
    )

}
