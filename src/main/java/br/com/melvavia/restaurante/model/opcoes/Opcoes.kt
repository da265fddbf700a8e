/*
 * Holds one option item, keyed by group and item codes, with a description and a selecionado flag
 * that defaults to false in constructor calls.
 */
package br.com.melvavia.restaurante.model.opcoes

import com.google.gson.annotations.SerializedName

data class Opcoes(
    @SerializedName("codgrupoopcoes")
    var codgrupoopcoes: Int,
    @SerializedName("codopcoesitens")
    var codopcoesitens: Int,
    @SerializedName("descricao")
    var descricao: String,
    @SerializedName("selecionado")
    var selecionado: Boolean = false
)
