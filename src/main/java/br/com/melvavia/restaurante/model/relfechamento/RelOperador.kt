/*
 * One per-tipo total from the operator query in RelFechamentoDao.
 */
package br.com.melvavia.restaurante.model.relfechamento

data class RelOperador(
    val tipo: String,
    val valor: Double
)
