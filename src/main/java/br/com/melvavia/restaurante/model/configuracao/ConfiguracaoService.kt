package br.com.melvavia.restaurante.model.configuracao

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import retrofit2.http.GET

interface ConfiguracaoService {
    /**
     * The response is the Atualizacao wrapper: the configuracao plus its table version.
     */
    @GET("configuracao")
    suspend fun get(): Atualizacao
}
