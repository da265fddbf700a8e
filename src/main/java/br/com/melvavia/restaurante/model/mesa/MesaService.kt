/*
 * Declares a Retrofit client in which every call is a suspend function that posts its arguments as
 * URL-encoded form fields to a relative path and converts the response body into AcaoMesa or a
 * list of ClienteMesa, Mesa or Opcoes. Retrofit builds the implementation at runtime, so the base
 * URL and converter come from whoever creates the instance. The interface keeps no state, and each
 * call stands alone. Any required order between endpoints is left to callers and the server. An
 * argument with a default value is still sent, so an omitted argument reaches the server as 0 or
 * an empty string rather than being left out.
 */
package br.com.melvavia.restaurante.model.mesa

import br.com.melvavia.restaurante.model.opcoes.Opcoes
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MesaService {
    /**
     * versoes has no default, so every caller must pass it explicitly. The three code fields fall
     * back to 0.
     */
    @FormUrlEncoded
    @POST("entramesa")
    suspend fun entraMesa(
        @Field("codmesa") codMesa: Int = 0,
        @Field("codvendedor") codVendedor: Int = 0,
        @Field("codfuncionario") codFuncionario: Int = 0,
        @Field("versoes") versoes: String
    ): AcaoMesa

    @FormUrlEncoded
    @POST("localizacaomesa")
    suspend fun localizacao(
        @Field("codmesa") codMesa: Int = 0,
        @Field("localizacao") localizacao: String = ""
    ): AcaoMesa

    @FormUrlEncoded
    @POST("abrirmesa")
    suspend fun abrirMesa(
        @Field("codmesa") codMesa: Int = 0,
        @Field("codvendedor") codVendedor: Int = 0,
        @Field("numpessoas") numpessoas: Int = 0
    ): AcaoMesa

    @FormUrlEncoded
    @POST("solicitaconta")
    suspend fun solicitaconta(
        @Field("codmesa") codMesa: Int = 0,
        @Field("codfuncionario") codFuncionario: Int = 0
    ): AcaoMesa

    /**
     * The body must be a JSON array here. The same holds for listaMesa and opcoesItem, while the
     * other calls expect a single AcaoMesa object.
     */
    @FormUrlEncoded
    @POST("clientemesa")
    suspend fun clientemesa(
        @Field("codpedido") codPedido: Int = 0
    ): List<ClienteMesa>

    @FormUrlEncoded
    @POST("nomeclientemesa")
    suspend fun nomeCliente(
        @Field("codmesa") codMesa: Int = 0,
        @Field("nomecliente") nomecliente: String = ""
    ): AcaoMesa

    @FormUrlEncoded
    @POST("enviarproducaopendente")
    suspend fun enviarProducaoPendente(@Field("codpedido") codPedido: Int = 0): AcaoMesa

    /**
     * This call sends both codmesa and codpedido, so a caller needs both codes before it can call
     * it.
     */
    @FormUrlEncoded
    @POST("fecharmesa")
    suspend fun fecharMesa(
        @Field("codmesa") codMesa: Int = 0,
        @Field("codpedido") codPedido: Int = 0
    ): AcaoMesa

    @FormUrlEncoded
    @POST("solicitacontapos")
    suspend fun solicitacontaPos(
        @Field("codmesa") codMesa: Int = 0
    ): AcaoMesa

    @FormUrlEncoded
    @POST("listamesa")
    suspend fun listaMesa(@Field("mesa") mesa: String = ""): List<Mesa>

    /**
     * produtos goes out as one pre-serialized string. The two Booleans are form-encoded as their
     * text, true or false.
     */
    @FormUrlEncoded
    @POST("recebeprodutomesa")
    suspend fun enviarProdutos(
        @Field("codpedido") codPedido: Int = 0,
        @Field("produtos") produtos: String = "",
        @Field("enviarproducao") enviarProducao: Boolean = false,
        @Field("enviarproducaopendente") enviarProducaoPendente: Boolean = false,
        @Field("localizacao") localizacao: String = ""
    ): AcaoMesa

    @FormUrlEncoded
    @POST("getprodutosmesa")
    suspend fun getProdutosMesa(@Field("codmesa") codMesa: Int = 0): AcaoMesa

    @FormUrlEncoded
    @POST("cancelaitemmesa")
    suspend fun cancelaItemMesa(
        @Field("codmesa") codMesa: Int = 0,
        @Field("codpedido") codPedido: Int = 0,
        @Field("sequencia") sequencia: Int = 0,
        @Field("motivo") motivo: String = ""
    ): AcaoMesa

    @FormUrlEncoded
    @POST("numpessoas")
    suspend fun numpessoas(
        @Field("codpedido") codPedido: Int = 0,
        @Field("numpessoas") numpessoas: Int = 0
    ): AcaoMesa

    /**
     * This call and atualizaPagamentoMesa take identical fields and differ only by path. pagamento
     * is sent as an opaque string built by the caller.
     */
    @FormUrlEncoded
    @POST("addpagamentomesa")
    suspend fun addPagamentoMesa(
        @Field("codmesa") codMesa: Int = 0,
        @Field("pagamento") pagamento: String = ""
    ): AcaoMesa

    @FormUrlEncoded
    @POST("atualizapagamentomesa")
    suspend fun atualizaPagamentoMesa(
        @Field("codmesa") codMesa: Int = 0,
        @Field("pagamento") pagamento: String = ""
    ): AcaoMesa

    @FormUrlEncoded
    @POST("contamesa")
    suspend fun contaMesa(
        @Field("codmesa") codMesa: Int = 0
    ): AcaoMesa

    @FormUrlEncoded
    @POST("opcoes")
    suspend fun opcoesItem(@Field("codgrupoopcoes") codgrupoopcoes: Int = 0): List<Opcoes>

    @FormUrlEncoded
    @POST("juntargetmesa")
    suspend fun getMesaJuntar(@Field("nomemesa") nomeMesa: String = ""): AcaoMesa

    /**
     * Both tables are given as strings. listamesajuntar carries the whole list in one field, so
     * its format is set by the caller.
     */
    @FormUrlEncoded
    @POST("juntarmesa")
    suspend fun juntarMesa(
        @Field("mesadestino") mesaDestino: String = "",
        @Field("listamesajuntar") listaMesaJuntar: String = ""
    ): AcaoMesa

    @FormUrlEncoded
    @POST("resumomesa")
    suspend fun resumoMesa(
        @Field("codmesa") codMesa: Int = 0
    ): AcaoMesa

    @FormUrlEncoded
    @POST("sairmesasemproduto")
    suspend fun sairSemProduto(
        @Field("mesa") mesa: String = ""
    ): AcaoMesa

    /**
     * Origin and destination are strings here, whereas most calls identify a table by an integer
     * codmesa.
     */
    @FormUrlEncoded
    @POST("transferirmesa")
    suspend fun transferirmesa(
        @Field("numorigem") numOrigem: String = "",
        @Field("numdestino") numDestino: String = "",
        @Field("codvendedor") codvendedor: Int = 0
    ): AcaoMesa
}
