package br.com.melvavia.restaurante.model.sincronizar

import br.com.melvavia.restaurante.model.versaotabela.Atualizacao
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Form-encoded POST routes for synchronization; every field defaults to an empty string, so
 * omitted arguments still send that field, empty.
 */
interface SincronizarService {
    /**
     * Atualiza os dados
     */
    @FormUrlEncoded
    @POST("atualizadados") // rota
    suspend fun atualizaDados(
        @Field("versaotabela") versaotabela: String = ""
    ): Atualizacao

    /**
     * Envia movimento/pedidos para o servidor através de rota no servidor
     * @param pedidos String
     * @return List<RetornoTabela>
     */
    @FormUrlEncoded
    @POST("recebedados")
    suspend fun enviaDados(
        @Field("pedidos") pedidos: String = "",
        @Field("operador") operador: String = "",
        @Field("movimento") movimento: String = ""
    ): List<RetornoTabela>
}
