/*
 * Declares the Retrofit endpoints that fetch the Pix configuration update and download a named
 * certificate file as a raw body.
 */
package br.com.melvavia.restaurante.model.configuracaopix

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfiguracaoPixService {
    /**
     * A null result makes sincronizar return without emitting Success or Loading(false).
     */
    @GET("configuracaopix")
    suspend fun get(): Atualizacao?

    @GET("certificado")
    fun downloadCertificado(@Query("nomearquivo") nomeArquivo: String): Call<ResponseBody>

}
