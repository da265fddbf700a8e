package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

/**
 * A charge as the PSP returns it. brcode is the "copia e cola" text the QR code carries; PSPs name
 * it brcode or pixCopiaECola. pix lists the payments received, and stays null until it is paid.
 */
data class CobrancaDetalhada(
    @SerializedName("calendario")
    var calendario: Calendario?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("txid")
    var txid: String?,

    @SerializedName("revisao")
    var revisao: Int?,

    @SerializedName("location")
    var location: String?,

    @SerializedName("valor")
    var valor: Valor,

    @SerializedName("chave")
    var chave: String?,

    @SerializedName(value = "brcode", alternate = ["pixCopiaECola"])
    var brcode: String?,

    @SerializedName("pix")
    var pix: List<Pix>? = null
)
