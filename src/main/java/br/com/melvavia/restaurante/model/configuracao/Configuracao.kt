/*
 * Holds configuration settings (boolean switches, an integer limit, a delivery fee and two
 * strings), maps each property to a JSON key through Gson's SerializedName, and implements
 * Serializable so instances can go through Java serialization.
 */
package br.com.melvavia.restaurante.model.configuracao

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The val properties have no defaults, so Kotlin generates no no-argument constructor; Gson then
 * builds instances without running the constructor, so a JSON key that is missing leaves false, 0
 * or null rather than the defaults declared here. Only the var properties can change after
 * construction.
 */
data class Configuracao(
    @SerializedName("id") val id: Int,
    @SerializedName("cancelamentotablet") val cancelamentotablet: Boolean,
    @SerializedName("informarnomeaoabrirmesa") val informarnomeaoabrirmesa: Boolean,
    @SerializedName("limitelocalizacao") val limitelocalizacao: Int,
    @SerializedName("localizacaoobrigatoria") val localizacaoobrigatoria: Boolean,
    @SerializedName("perguntaenviaproducao") val perguntaenviaproducao: Boolean,
    @SerializedName("permitegarcomalterarmesa") val permitegarcomalterarmesa: Boolean,
    @SerializedName("rest_supsang_motivo_obrigatorio") val rest_supsang_motivo_obrigatorio: Boolean,
    @SerializedName("restaurantealteratotalmobile") val restaurantealteratotalmobile: Boolean,
    @SerializedName("taxaentrega") val taxaentrega: Double,
    @SerializedName("utilizarentregatablet") val utilizarentregatablet: Boolean,
    @SerializedName("utilizarlocalizacaorestaurante") val utilizarlocalizacaorestaurante: Boolean,
    @SerializedName("tipomesa") var tipomesa: Boolean = true,
    @SerializedName("informaqtdpessoasmesa") var informaqtdpessoasmesa: Boolean = true,
    @SerializedName("permitirgarcomjuntarmesa") var permitirgarcomjuntarmesa: Boolean = false,
    @SerializedName("appprodutocomfoto") var appprodutocomfoto: Boolean = false,
    @SerializedName("pemContent") var pemContent: String = "",
    @SerializedName("keyContent") var keyContent: String = "",
    @SerializedName("localizacaoficha") var localizacaoficha: Boolean = false,
    @SerializedName("app_naosaidamesaaosalvaritens")
    var app_naosaidamesaaosalvaritens: Boolean = false,
) : Serializable
