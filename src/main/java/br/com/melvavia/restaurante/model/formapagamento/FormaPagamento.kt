package br.com.melvavia.restaurante.model.formapagamento

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * codformapagamento is both the primary key and a unique index, so inserting a code that is
 * already stored fails; sync therefore empties the table before reloading it.
 */
@Entity(tableName = "formapagamento",
    indices = [Index("codformapagamento", unique = true)])
/**
 * Each property keeps the same name in JSON and in the column, so a rename must change both
 * annotations together.
 */
data class FormaPagamento(
    @PrimaryKey @SerializedName("codformapagamento") @ColumnInfo(name = "codformapagamento")
    val codformapagamento: Int,
    /** Usado para ordenar o array de formas de pagamento da maior para menor */
    @SerializedName("rank") @ColumnInfo(name="rank" )
    val rank: Int,
    @SerializedName("descricao") @ColumnInfo(name = "descricao")
    val descricao: String,
    @SerializedName("permitetroco") @ColumnInfo(name = "permitetroco")
    val permitetroco: Boolean,
    @SerializedName("tipotratamento") @ColumnInfo(name = "tipotratamento")
    val tipotratamento: String,
    /** Define se forma de pagamento deve ser integrada a um pagamento via maquininha de cartão TEF. */
    @SerializedName("tef") @ColumnInfo(name = "tef")
    val tef: Boolean,
    @SerializedName("closmaqpaytipo") @ColumnInfo(name = "closmaqpaytipo")
    val closmaqpaytipo: String,
    @SerializedName("chavepix") @ColumnInfo(name = "chavepix")
    /** Se o tipo de tratamento indicar o uso de PIX, deve ser usada essa chave PIX cadastrada */
    val chavepix: String

) : Serializable
