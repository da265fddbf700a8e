/*
 * One status-3 card payment: account name, amount and its nsu.
 */
package br.com.melvavia.restaurante.model.relfechamento

data class RelPagamentosCancelado(
    val nome: String,
    val valor: Double,
    val nsu: String
)
