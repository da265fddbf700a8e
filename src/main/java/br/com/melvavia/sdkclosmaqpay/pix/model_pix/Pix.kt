/*
 * Gson model of a received Pix, with each field mapped by the JSON key in its SerializedName.
 * Every field is nullable with a null default, so keys missing from the JSON stay null.
 */
package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.Date

data class Pix (

    @SerializedName("endToEndId")
	var endToEndId: String? = null,

    @SerializedName("txid")
	var txid: String? = null,

    @SerializedName("valor")
	var valor: BigDecimal? = null,

    @SerializedName("chave")
	var chave: String? = null,

    @SerializedName("horario")
	var horario: Date? = null,

    @SerializedName("infoPagador")
	var infoPagador: String? = null,

    @SerializedName("devolucoes")
	var devolucoes: List<DevolucaoDetalhada>? = null,

    @SerializedName("pagador")
	var pagador: Pagador? = null

)
