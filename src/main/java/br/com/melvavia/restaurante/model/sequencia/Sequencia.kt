/*
 * A Room table row that records one issued item sequence number, tied to either an order code or a
 * delivery code; Gson maps each field to the same JSON name.
 */
package br.com.melvavia.restaurante.model.sequencia

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "sequencia")
data class Sequencia(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    var id: Int,

    @SerializedName("codpedido")
    var codpedido: Int?,

    @SerializedName("codentrega")
    var codentrega: Int?,

    @SerializedName("sequenciaitem")
    var sequenciaitem: Int,

    ) {
}
