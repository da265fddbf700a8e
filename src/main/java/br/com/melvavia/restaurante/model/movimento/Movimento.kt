/*
 * Room entity for an operator session, with Gson names for JSON. A codmovimento of 0 lets Room
 * assign the key on insert, and enviado and codccontrole default to false and 0.
 */
package br.com.melvavia.restaurante.model.movimento

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class Movimento(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("codmovimento")
    var codmovimento : Int,
    @SerializedName("imei")
    val imei : String,
    @SerializedName("codfuncionario")
    val codfuncionario : Int,
    @SerializedName("datainicial")
    val datainicial : String,
    @SerializedName("datafinal")
    var datafinal : String,
    @SerializedName("operador")
    var operador : String,
    @SerializedName("enviado")
    var enviado : Boolean = false,
    @SerializedName("codccontrole")
    var codccontrole : Int = 0
){
}
