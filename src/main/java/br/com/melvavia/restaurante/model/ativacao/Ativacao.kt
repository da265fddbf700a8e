/*
 * Holds one activation: a cnpjcpf string, a codproduto string (unlike Acrescimo's Int) and an
 * ativo flag, each bound to its JSON key by Gson.
 */
package br.com.melvavia.restaurante.model.ativacao

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Ativacao(
        @SerializedName("id")
        var id: Int,
        @SerializedName("cnpjcpf")
        var cnpjcpf: String,
        @SerializedName("codproduto")
        var codproduto: String,
        @SerializedName("ativo")
        var ativo: Boolean
) : Serializable
