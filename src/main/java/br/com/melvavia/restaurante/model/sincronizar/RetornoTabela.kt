/*
 * Holds one Gson-mapped entry of the list the server returns after orders are sent.
 */
package br.com.melvavia.restaurante.model.sincronizar

import com.google.gson.annotations.SerializedName

data class RetornoTabela(
    @SerializedName("tabela") val tabela: String,
    @SerializedName("codapp") val codapp: Int,
    @SerializedName("codccontrole") val codccontrole: Int
)
