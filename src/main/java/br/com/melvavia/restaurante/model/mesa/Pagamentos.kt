/*
 * Gson wrapper for an "items" array of PagamentoMesa. items stays null when the key is absent.
 */
package br.com.melvavia.restaurante.model.mesa

import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa
import com.google.gson.annotations.SerializedName

data class Pagamentos(
    @SerializedName("items")
    var items: ArrayList<PagamentoMesa>?
)
