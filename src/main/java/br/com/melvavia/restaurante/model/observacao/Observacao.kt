/*
 * Holds one note tied to a product code, read by Gson from the JSON keys below, plus a selecionado
 * flag.
 */
package br.com.melvavia.restaurante.model.observacao

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Observacao(
    @SerializedName("codobservacao")
    var codobservacao: Int,
    @SerializedName("codproduto")
    var codproduto: Int,
    @SerializedName("observacao")
    var observacao: String,
    var selecionado: Boolean
) : Serializable
