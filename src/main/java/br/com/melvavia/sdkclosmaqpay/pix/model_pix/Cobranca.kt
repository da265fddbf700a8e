package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

/**
 * Body of a new immediate charge.
 */
data class Cobranca(
    @SerializedName("calendario")
    var calendario: Calendario,

    @SerializedName("valor")
    var valor: Valor,

    @SerializedName("chave")
    var chave: String
)
