package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * expiracao is in seconds from criacao. criacao is set by the PSP; a new charge sends none, and Gson
 * leaves the null out.
 */
data class Calendario(
    @SerializedName("expiracao")
    var expiracao: Int,

    @SerializedName("criacao")
    var criacao: Date? = null
)
