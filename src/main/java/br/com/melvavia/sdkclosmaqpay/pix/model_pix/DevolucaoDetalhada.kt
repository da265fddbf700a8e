package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

/**
 * A refund as the PSP returns it. status is one of ConstPix.StatusDevolucao; motivo says why it was
 * not made.
 */
data class DevolucaoDetalhada(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("valor")
    var valor: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("motivo")
    var motivo: String? = null
)
