/*
 * Gson model of a payer: a name plus a CPF or CNPJ, each nullable and defaulting to null.
 */
package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

data class Pagador (

    @SerializedName("nome")
	var nome: String? = null,

    @SerializedName("cpf")
	var cpf: String? = null,

    @SerializedName("cnpj")
	var cnpj: String? = null

)
