/*
 * Gson-mapped restaurant table: identifiers, name, status, waiter, party size and client name,
 * plus closing and pending-production flags, an optional order, its products and its payments.
 */
package br.com.melvavia.restaurante.model.mesa

import br.com.melvavia.restaurante.model.pedido.Pedido
import com.google.gson.annotations.SerializedName

/**
 * Only pagamentos is var, so payments can be reassigned on an existing table while all other
 * fields stay read-only.
 */
data class Mesa(
    @SerializedName("codpedido")
    val codpedido: Int,
    @SerializedName("resumopedido")
    val resumopedido: Boolean,
    @SerializedName("codmesa")
    val codmesa: Int,
    @SerializedName("nome")
    val nome: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("garcom")
    val garcom: String,
    @SerializedName("numpessoas")
    val numpessoas: Int,
    @SerializedName("nomecliente")
    val nomecliente: String,
    @SerializedName("fecharmesa")
    val fecharmesa: Boolean,
    @SerializedName("producaopendente")
    val producaopendente : Boolean,
    @SerializedName("pedido")
    val pedido: Pedido?,
    @SerializedName("produtos")
    val produtos: Produtos,
    @SerializedName("pagamentos")
    var pagamentos: Pagamentos
)
