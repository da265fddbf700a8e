/*
 * Holds one order both as a Room row in table PEDIDO and as a Gson object whose JSON keys equal
 * the column names, so one instance can be stored and serialized alike. The DAO changes its two
 * totals in place and reads the last two fields to find orders still to sync.
 */
package br.com.melvavia.restaurante.model.pedido

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * With autoGenerate, inserting codpedido = 0 lets Room assign the key. New rows start with enviado
 * false and codpedidoccontrole 0, so they match the DAO's pending query.
 */
@Entity(tableName = "PEDIDO")
data class Pedido(
    @ColumnInfo(name = "codpedido") @SerializedName("codpedido") @PrimaryKey(autoGenerate = true) var codpedido: Int,
    @ColumnInfo(name = "codvendedor") @SerializedName("codvendedor") var codvendedor: Int,
    @ColumnInfo(name = "codcliente") @SerializedName("codcliente") var codcliente: Int?,
    @ColumnInfo(name = "tipo") @SerializedName("tipo") var tipo: String,
    @ColumnInfo(name = "dataemisao") @SerializedName("dataemisao") var dataemisao: String,
    @ColumnInfo(name = "totalproduto") @SerializedName("totalproduto") var totalproduto: Double,
    @ColumnInfo(name = "comissao") @SerializedName("comissao") var comissao: Double,
    @ColumnInfo(name = "taxa") @SerializedName("taxa") var taxa: Double,
    @ColumnInfo(name = "totalpedido") @SerializedName("totalpedido") var totalpedido: Double,
    @ColumnInfo(name = "troco") @SerializedName("troco") var troco: Double,
    @ColumnInfo(name = "status") @SerializedName("status") var status: String,
    @ColumnInfo(name = "observacao") @SerializedName("observacao") var observacao: String,
    @ColumnInfo(name = "codmovimento") @SerializedName("codmovimento") var codmovimento: Int?,
    @ColumnInfo(name = "codpedidoccontrole") @SerializedName("codpedidoccontrole") var codpedidoccontrole: Int=0,
    @ColumnInfo(name = "enviado") @SerializedName("enviado") var enviado: Boolean = false,
)
