package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an amount, holding original as a string and modalidadeAlteracao as a nullable
 * integer.
 */
data class Valor(
    @SerializedName("original")
    val original: String? = null,
    @SerializedName("modalidadeAlteracao")
    val modalidadeAlteracao: Int? = null
)
