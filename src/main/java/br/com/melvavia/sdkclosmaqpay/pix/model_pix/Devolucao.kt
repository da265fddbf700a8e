package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

/**
 * Body of a refund request. valor is text with two decimals and a dot, like Valor.original.
 */
data class Devolucao(
    @SerializedName("valor")
    var valor: String,

    @SerializedName("natureza")
    var natureza: String
)
