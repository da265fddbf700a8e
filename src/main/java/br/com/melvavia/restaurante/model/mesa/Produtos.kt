/*
 * Gson wrapper for an "items" array of ProdutoPedido. It is read-only and null when the key is
 * missing.
 */
package br.com.melvavia.restaurante.model.mesa

import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import com.google.gson.annotations.SerializedName

data class Produtos(
    @SerializedName("items")
    val items: List<ProdutoPedido>?
)
