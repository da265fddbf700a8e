/*
 * Bundles everything the closing report needs for one movement: the movement row plus each result
 * list from the DAO queries.
 */
package br.com.melvavia.restaurante.model.relfechamento

import br.com.melvavia.restaurante.model.movimento.Movimento

data class RelFechamento(
    val movimento: Movimento,
    val reloperador: List<RelOperador>,
    val relpagamentos: List<RelPagamentos>,
    val relpagamentosMesa: List<RelPagamentos>,
    val relPagamentosCancelado: List<RelPagamentosCancelado>,
    val relprodutos: List<RelProdutos>,
    val relDetalhamentoTransacao: List<RelDetalhamentoTransacao>?
)
