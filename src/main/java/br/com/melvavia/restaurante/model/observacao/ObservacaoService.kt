/*
 * Retrofit endpoint that posts codproduto as a form field to observacoesproduto and has Retrofit
 * turn the reply into a list of Observacao.
 */
package br.com.melvavia.restaurante.model.observacao

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ObservacaoService {

    /***************************************************************************************************
    Carrega lista das observações dos produtos
     */
    @FormUrlEncoded
    @POST("observacoesproduto")
    suspend fun observacoesProduto(@Field("codproduto") codproduto: Int = 0): List<Observacao>

}
