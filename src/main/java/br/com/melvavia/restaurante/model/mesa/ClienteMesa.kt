/*
 * Gson-mapped customer name with a selection flag that defaults to false.
 */
package br.com.melvavia.restaurante.model.mesa

import com.google.gson.annotations.SerializedName

data class ClienteMesa(
    @SerializedName("nome")
    var nome: String = "",
    var selecionado: Boolean = false
)
