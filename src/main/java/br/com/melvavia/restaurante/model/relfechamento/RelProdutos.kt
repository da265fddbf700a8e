/*
 * Holds one product line of a closing report: description, quantity and total.
 */
package br.com.melvavia.restaurante.model.relfechamento

data class RelProdutos( val descricao:String,
                         val quantidade: Double,
                         val total : Double)
