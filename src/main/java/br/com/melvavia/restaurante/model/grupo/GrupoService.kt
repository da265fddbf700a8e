/*
 * Retrofit endpoint where GET grupo returns an Atualizacao holding the grupo list and its table
 * version.
 */
package br.com.melvavia.restaurante.model.grupo

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import retrofit2.http.GET

interface GrupoService {

    @GET("grupo")
    suspend fun getGrupos() : Atualizacao
}
