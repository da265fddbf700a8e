/*
 * Room entity for the operador table whose fields also carry Gson serialized names; rows start
 * with enviado false and codccontrole 0 until OperadorDao.atualizacodigoccontrole marks them.
 */
package br.com.melvavia.restaurante.model.operador

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A codoperador of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "operador")
data class Operador(
        @PrimaryKey(autoGenerate = true)
        @SerializedName("codoperador")
        val codoperador: Int,

        @SerializedName("codmovimento")
        val codmovimento: Int,

        @SerializedName("datahora")
        val datahora: String,

        @SerializedName("tipo")
        val tipo: String,

        @SerializedName("valor")
        val valor: Double,

        @SerializedName("motivo")
        val motivo: String,

        @SerializedName("imei")
        val imei: String,

        @SerializedName("enviado")
        var enviado: Boolean = false,

        @SerializedName("codccontrole")
        var codccontrole: Int = 0
)
