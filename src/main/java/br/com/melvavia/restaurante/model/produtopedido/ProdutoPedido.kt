/*
 * Defines the Room entity stored in the produtopedido table, which Gson also reads and writes
 * using the same key names as the column names. Each row is identified by the pair codpedido and
 * sequencia. Most fields are read-only. Description, quantity, total, observation, priority,
 * garcon and aplicacao can be changed after the row is built.
 */
package br.com.melvavia.restaurante.model.produtopedido

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Composite key: two rows with equal codpedido and sequencia collide, so the DAO's REPLACE insert
 * overwrites the earlier row.
 */
@Entity(tableName = "produtopedido",
        primaryKeys = ["codpedido", "sequencia"])
/**
 * The total field is stored, not computed, so changing quantidade leaves total stale until it is
 * set as well. codmovimento is the only nullable column.
 */
data class ProdutoPedido(
        @ColumnInfo(name = "sequencia")
        @SerializedName("sequencia")
        val sequencia: Int,

        @ColumnInfo(name = "codpedido")
        @SerializedName("codpedido")
        val codpedido: Int,

        @ColumnInfo(name = "codvendedor")
        @SerializedName("codvendedor")
        val codvendedor: Int,

        @ColumnInfo(name = "codproduto")
        @SerializedName("codproduto")
        val codproduto: Int,

        @ColumnInfo(name = "descricao")
        @SerializedName("descricao")
        var descricao: String,

        @ColumnInfo(name = "quantidade")
        @SerializedName("quantidade")
        var quantidade: Double,

        @ColumnInfo(name = "unitario")
        @SerializedName("unitario")
        val unitario: Double,

        @ColumnInfo(name = "total")
        @SerializedName("total")
        var total: Double,

        @ColumnInfo(name = "acrescimo")
        @SerializedName("acrescimo")
        val acrescimo: Double,

        @ColumnInfo(name = "situacao")
        @SerializedName("situacao")
        val situacao: String,

        @ColumnInfo(name = "datahorainsercao")
        @SerializedName("datahorainsercao")
        val datahorainsercao: String,

        @ColumnInfo(name = "obsercacao")
        @SerializedName("obsercacao")
        var obsercacao: String,

        @ColumnInfo(name = "codmovimento")
        @SerializedName("codmovimento")
        val codmovimento: Int?,

        @ColumnInfo(name = "prioridade")
        @SerializedName("prioridade")
        var prioridade: Boolean = false,

        @ColumnInfo(name = "garcon")
        @SerializedName("garcon")
        var garcon: String = "",

        @ColumnInfo(name = "aplicacao")
        @SerializedName("aplicacao")
        var aplicacao: String = ""

)
