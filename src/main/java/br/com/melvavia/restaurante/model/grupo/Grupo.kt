/*
 * Room entity for the grupo table that Gson also fills from JSON using the same keys; codgrupo is
 * the primary key and comes from the data rather than being generated locally, and the class is
 * Serializable.
 */
package br.com.melvavia.restaurante.model.grupo

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "grupo")
data class Grupo(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("codgrupo")
    var codgrupo: Int,

    @SerializedName("rank")
    var rank: Int,

    @SerializedName("nomegrupo")
    val nomegrupo: String,

    @SerializedName("selecionado")
    var selecionado: Boolean,

    @SerializedName("exibirgrupotablet")
    var exibirgrupotablet: Boolean,

    @SerializedName("ingresso")
    var ingresso: Boolean
) : Serializable
