/*
 * One grouped transaction row: the account code read into nome, and its summed value.
 */
package br.com.melvavia.restaurante.model.relfechamento

data class RelDetalhamentoTransacao(
    val nome: String?,
    val valor: Double?
)
