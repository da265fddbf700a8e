/*
 * Declares the Retrofit endpoints for employees: a GET returning an Atualizacao with the list and
 * its table version, and a form-encoded login POST returning one Funcionario.
 */
package br.com.melvavia.restaurante.model.funcionario

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FuncionarioService {
    @GET("funcionario")
    suspend fun getFuncionarios(): Atualizacao
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("usuario") usuario: String?,
                      @Field("senha") senha: String?): Funcionario
}
