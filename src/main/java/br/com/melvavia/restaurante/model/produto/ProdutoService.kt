/*
 * Declares the Retrofit product endpoints: a form-encoded POST search that returns matching
 * products, and a GET that returns an Atualizacao.
 */
package br.com.melvavia.restaurante.model.produto

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ProdutoService{
    /**
     * Each Field always has a value, so the defaults 0 and empty string are sent to the server as
     * form values.
     */
    @FormUrlEncoded
    @POST("pesquisaproduto")
    suspend fun pesquisaProduto(@Field("codGrupo") codgrupo: Int = 0,
                        @Field("descricao") descricao: String = "",
                        @Field("codproduto") codproduto: Int = 0,
                        @Field("codAlternativo") codalternativo:String = ""
    ) : List<Produto>

    @GET("produto")
    suspend fun getProdutos(
    ): Atualizacao
}
