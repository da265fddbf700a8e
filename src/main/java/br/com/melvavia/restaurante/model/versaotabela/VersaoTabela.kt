/*
 * Holds one version number per local table, mapped to JSON keys through Gson annotations and
 * Serializable. Only id has to be given. Every table version defaults to -1 until a real version
 * is set.
 */
package br.com.melvavia.restaurante.model.versaotabela

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VersaoTabela (
        @SerializedName("id")
        var id: Int,

        @SerializedName("configuracao")
        var configuracao: Int = -1,

        @SerializedName("configuracaopix")
        var configuracaopix: Int = -1,

        @SerializedName("emitente")
        var emitente: Int = -1,

        @SerializedName("dispositivos")
        var dispositivos: Int = -1,

        @SerializedName("formapagamento")
        var formapagamento: Int = -1,

        @SerializedName("funcionario")
        var funcionario: Int = -1,

        @SerializedName("grupo")
        var grupo: Int = -1,

        @SerializedName("produto")
        var produto: Int = -1) : Serializable
