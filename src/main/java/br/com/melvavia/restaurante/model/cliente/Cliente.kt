/*
 * Holds a customer read from JSON by Gson, each field bound to its key. datanascimento stays a
 * String, so no date parsing happens here, and unlike Acrescimo and Ativacao this class is not
 * Serializable.
 */
package br.com.melvavia.restaurante.model.cliente

import com.google.gson.annotations.SerializedName

data class Cliente(
    @SerializedName("codcliente")
    val codcliente: Int,
    @SerializedName("razaosocialnome")
    val razaosocialnome: String,
    @SerializedName("logradouro")
    val logradouro: String,
    @SerializedName("numero")
    val numero: String,
    @SerializedName("complemento")
    val complemento: String,
    @SerializedName("bairro")
    val bairro: String,
    @SerializedName("telefone")
    val telefone: String,
    @SerializedName("celular")
    val celular: String,
    @SerializedName("datanascimento")
    val datanascimento: String
)
