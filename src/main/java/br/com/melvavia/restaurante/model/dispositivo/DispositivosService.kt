/*
 * Fetches the device record and its table version from the dispositivos endpoint.
 */
package br.com.melvavia.restaurante.model.dispositivo

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import retrofit2.http.GET

interface DispositivosService {

    @GET("dispositivos")
    suspend fun get(): Atualizacao
}
