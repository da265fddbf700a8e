/*
 * Holds one product entry as a data record. Gson reads and writes each property under the key in
 * its SerializedName annotation, and every key matches its property name exactly. It also carries
 * lists of Acrescimo and Opcoes entries.
 */
package br.com.melvavia.restaurante.model.produtomesa

import br.com.melvavia.restaurante.model.acrescimo.Acrescimo
import br.com.melvavia.restaurante.model.opcoes.Opcoes
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default except sequenciaapp and imei, so each constructor call must pass
 * those two. Equality and copy cover all fifteen properties.
 */
data class ProdutoMesa(
    @SerializedName("codvendedor")
    var codvendedor: Int = 0,
    @SerializedName("codproduto")
    var codproduto: Int = 0,
    @SerializedName("descricao")
    var descricao: String = "",
    @SerializedName("quantidade")
    var quantidade: Double = 0.0,
    @SerializedName("unitario")
    var unitario: Double = 0.0,
    @SerializedName("total")
    var total: Double = 0.0,
    @SerializedName("situacao")
    var situacao: String = "",
    @SerializedName("datahorainsercao")
    var datahorainsercao: String = "",
    @SerializedName("obsercacao")
    var obsercacao: String = "",
    @SerializedName("prioridade")
    var prioridade: Boolean = false,
    @SerializedName("cliente")
    var cliente: String = "",
    @SerializedName("acrescimos")
    var acrescimos: List<Acrescimo> = listOf(),
    @SerializedName("sequenciaapp")
    var sequenciaapp: Int,
    @SerializedName("imei")
    var imei: String,
    @SerializedName("opcoes")
    var opcoes: List<Opcoes> = listOf()
)
