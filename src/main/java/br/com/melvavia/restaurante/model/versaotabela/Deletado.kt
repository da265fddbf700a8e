/*
 * Names one removed record by its table name and integer code, mapped from JSON by Gson.
 */
package br.com.melvavia.restaurante.model.versaotabela

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Deletado(
    @SerializedName("tabela")
    var tabela: String,
    @SerializedName("codigo")
    var codigo: Int
) : Serializable
