/*
 * One card payment row: account name, its categoria as tipotratamento, and amount.
 */
package br.com.melvavia.restaurante.model.relfechamento

data class RelPagamentos(
    val nome: String,
    val tipotratamento: String,
    val valor: Double
)
