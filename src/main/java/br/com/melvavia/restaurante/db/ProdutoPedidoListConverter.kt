/*
 * Lets Room store a list of ProdutoPedido as a single JSON text column, written and read with
 * Gson.
 */
package br.com.melvavia.restaurante.db

import androidx.room.TypeConverter
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProdutoPedidoListConverter {

	private val gson = Gson()

	@TypeConverter
	fun fromProdutoPedidoList(produtoPedidos: List<ProdutoPedido>?): String {
		// Null and empty lists both become "[]", so a stored row always reads back as a list.
		return if (produtoPedidos.isNullOrEmpty()) {
			"[]" // Retorna uma lista vazia como JSON
		} else {
			gson.toJson(produtoPedidos)
		}
	}

	@TypeConverter
	fun toProdutoPedidoList(produtoPedidosString: String): List<ProdutoPedido> {
		// The TypeToken carries the generic element type, so Gson builds ProdutoPedido objects.
		val listType = object : TypeToken<List<ProdutoPedido>>() {}.type
		return gson.fromJson(produtoPedidosString, listType)
	}
}
