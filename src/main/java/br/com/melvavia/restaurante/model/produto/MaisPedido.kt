/*
 * Holds a product code and its most-ordered rank, read from JSON and applied through
 * ProdutoDao.atualizaMaisPedido.
 */
package br.com.melvavia.restaurante.model.produto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MaisPedido(
    @SerializedName("codproduto")
    val codproduto: Int,
    @SerializedName("rankmaispedido")
    var rankmaispedido: Int = 0
) : Serializable
