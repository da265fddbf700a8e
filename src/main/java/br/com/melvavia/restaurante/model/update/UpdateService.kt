package br.com.melvavia.restaurante.model.update

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Interface para serviço de update
 */
interface UpdateService {

    /**
     * Obtem os dados sobre versão do APP
     */
    @FormUrlEncoded
    @POST("/getversao")
    suspend fun getVersao(
        @Field("projeto") projeto: String = "",
    ): Projeto?

}
