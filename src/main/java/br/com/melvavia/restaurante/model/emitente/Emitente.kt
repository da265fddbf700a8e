/*
 * Room entity for table emitente, also filled by Gson from the same JSON keys, and Serializable so
 * one instance can be passed around whole.
 */
package br.com.melvavia.restaurante.model.emitente

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "emitente")
data class Emitente(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id : Int,
    @SerializedName("razaosocial")
    val razaosocial : String,
    @SerializedName("nomefantasia")
    val nomefantasia : String,
    @SerializedName("cnpjcpf")
    val cnpjcpf : String
): Serializable
