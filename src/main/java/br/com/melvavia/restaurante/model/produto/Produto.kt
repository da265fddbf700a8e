/*
 * Describes a product that is both a Room table row and a JSON object, with each JSON key matched
 * through its SerializedName. Rows are keyed by codproduto, so inserting a product whose code
 * already exists replaces the stored row. The rankmaispedido ranking can also be rewritten on its
 * own through the DAO's update queries.
 */
package br.com.melvavia.restaurante.model.produto

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * qtdingresso has no SerializedName, so Gson matches it by its field name; tipo values QT and CQ
 * mark the rows that getIngressos returns.
 */
@Entity
data class Produto(
    @PrimaryKey
    @SerializedName("codproduto")
    val codproduto: Int,
    @SerializedName("codalternativoa")
    val codalternativoa: String,
    @SerializedName("descricao")
    var descricao: String,
    @SerializedName("preco")
    var preco: Double,
    @SerializedName("codgrupo")
    var codgrupo: Int,
    @SerializedName("vendafracionada")
    var vendafracionada: Boolean,
    @SerializedName("ficha")
    val ficha: Boolean,
    @SerializedName("inativo")
    var inativo: Boolean,
    @SerializedName("exibirtablet")
    var exibirtablet: Boolean,
    @SerializedName("tipo")
    var tipo: String,
    @SerializedName("nomeimagemapi")
    var nomeimagemapi:String,
    @SerializedName("aplicacao")
    var aplicacao:String,
    var qtdingresso: Int = 0,
    @SerializedName("observacao")
    var observacao: String,
    @SerializedName("rankmaispedido")
    var rankmaispedido: Int = 0,
    @SerializedName("codgrupoopcoes")
    var codgrupoopcoes: Int = 0,
    @SerializedName("qtdopcoes")
    var qtdopcoes: Int = 0,
):Serializable
