/*
 * Wraps the version request in a cold flow of Resource states: loading is switched on, then
 * switched off before either a success carrying the Projeto or an error carrying a message.
 */
package br.com.melvavia.restaurante.model.update

import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.api.AuthInterceptor
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.getTexto
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Repozitório para dar suporte à classe UpdateService
 */

class UpdateRepository(
    private val api: UpdateService,
    private val configApi: AuthInterceptor
) {

    /**
     * Obtem os dados sobre versão do APP
     */
    fun getProjeto() = flow<Resource<Projeto>> {
        emit(Resource.Loading(true))
        try {
            // Runs before the request, so the interceptor's update setup applies to it.
            configApi.configuraUpdate()
            val response = api.getVersao(getTexto(R.string.nomeApp)) as Projeto
            emit(Resource.Loading(false))
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Loading(false))
            // Timeouts and refused connections get fixed Portuguese messages, HTTP failures use
            // the server's error body text, and anything else uses the exception message.
            val erro = when (e) {
                is SocketTimeoutException -> "Tempo de comunicação com o servidor esgotado"
                is ConnectException -> "Sem conexão com o servidor"
                is HttpException -> e.response()?.errorBody()?.string()
                    ?: "Unknown HTTP error"

                else -> e.message ?: "Unknown error"
            }
            emit(Resource.Error(data = null, error = erro))
        }
    }

}
