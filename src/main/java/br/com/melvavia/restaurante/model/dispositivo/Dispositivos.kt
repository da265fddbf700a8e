/*
 * Models one device both as a Room row in the dispositivos table and as a Gson-mapped JSON object,
 * whose codcaixa key fills the primary key.
 */
package br.com.melvavia.restaurante.model.dispositivo

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The key is supplied by the data rather than generated, so REPLACE inserts overwrite any row with
 * the same code.
 */
@Entity(tableName = "dispositivos")
data class Dispositivos(
    @PrimaryKey
    @SerializedName("codcaixa")
    val coddispositivos: Int,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("liberarentrega")
    val liberarentrega: Boolean,
    @SerializedName("ativo")
    val ativo: Boolean,
    @SerializedName("codmovimentoacumulado")
    var codmovimentoacumulado: Int?,
    @SerializedName("controlacaixa")
    val controlacaixa: Boolean,
    @SerializedName("appcliente")
    val appcliente: Boolean,
    @SerializedName("codmesa")
    val codmesa: Int
) : Serializable
