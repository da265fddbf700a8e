/*
 * Retrofit call: GET emitente yields an Atualizacao carrying emitente and version.
 */
package br.com.melvavia.restaurante.model.emitente

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import retrofit2.http.GET

interface EmitenteService {
    @GET("emitente")
    suspend fun get(): Atualizacao
}
