/*
 * Carries an add-on product's code, description and price under Gson JSON keys, plus selection,
 * quantity and total that default to unselected and zero.
 */
package br.com.melvavia.restaurante.model.acrescimo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Acrescimo(
    @SerializedName("codproduto") val codproduto: Int,
    @SerializedName("descricao") var descricao: String,
    @SerializedName("preco") val preco: Double,
    var selecionado: Boolean = false,
    var quantidade: Int = 0,
    var total: Double = 0.0
) : Serializable
