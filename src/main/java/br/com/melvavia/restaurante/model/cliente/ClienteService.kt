/*
 * Declares suspend endpoints that post form-encoded fields and read each response as a list of
 * clients, which the repository calls inside its flows.
 */
package br.com.melvavia.restaurante.model.cliente

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ClienteService {

    @FormUrlEncoded
    @POST("pesquisacliente")
    suspend fun pesquisaCliente(
        @Field("telefone") telefone: String = "",
        @Field("nome") nome: String = ""
    ) : List<Cliente>

    @FormUrlEncoded
    @POST("novocliente")
    suspend fun novocliente(
        @Field("cliente") cliente: String = ""
    ) : List<Cliente>
}
