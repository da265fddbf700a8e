/*
 * Lets Room store a list of PagamentoPedido as a single JSON text column, written and read with
 * Gson.
 */
package br.com.melvavia.restaurante.db

import androidx.room.TypeConverter
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PagamentoPedidoListConverter {

	private val gson = Gson()

	@TypeConverter
	fun fromPagamentoPedidoList(pagamentoPedidos: List<PagamentoPedido>?): String {
		// Null and empty lists both become "[]", so reading them back yields an empty list rather
		// than null.
		return if (pagamentoPedidos.isNullOrEmpty()) {
			"[]" // Retorna uma lista vazia como JSON
		} else {
			gson.toJson(pagamentoPedidos)
		}
	}

	@TypeConverter
	fun toPagamentoPedidoList(pagamentoPedidosString: String): List<PagamentoPedido> {
		// The TypeToken keeps the element type, so Gson builds PagamentoPedido objects.
		val listType = object : TypeToken<List<PagamentoPedido>>() {}.type
		return gson.fromJson(pagamentoPedidosString, listType)
	}

}
