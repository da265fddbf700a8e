/*
 * Declares the delivery endpoints as form-encoded POSTs that send their parameters as named
 * fields, each returning a nullable Int.
 */
package br.com.melvavia.restaurante.model.entrega

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EntregaService {

    @FormUrlEncoded
    @POST("getnovaentrega")
    suspend fun getNovaEntrega(
        @Field("tipo") tipo: String = "",
        @Field("codcliente") codCliente: Int = 0
    ): Int?

    @FormUrlEncoded
    @POST("cancelarentrega")
    suspend fun cancelarEntrega(
        @Field("codentrega") codEntrega: Int = 0
    ): Int?

    @FormUrlEncoded
    @POST("finalizaentrega")
    suspend fun finalizaEntrega(
        @Field("entrega") entrega: String,
        @Field("produtos") produtos: String,
        @Field("pagamentos") pagamentos: String
    ): Int?
}
