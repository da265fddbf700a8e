/*
 * Holds the chosen payment method, the current order payment and the order's payment list, and
 * fills the current payment from either a card transaction result or a Pix charge. Both update
 * methods change the pagamento object in place, so the caller must set it first and keeps the
 * changes; nothing here writes to the database.
 */
package br.com.melvavia.restaurante.model.pagamentopedido

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.getNsorImei
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.pagamento.Pagamento
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada

import java.io.Serializable

/* ------------------------------------------------------------------------------------------------
 * Agrupa a forma de pagamento, o pagamento atual e a lista de pagamentos do pedido
 *
 * -----------------------------------------------------------------------------------------------*/
data class DadosPagamento(var formaPagamento: FormaPagamento? ,
                          var pagamento: PagamentoPedido? ,
                          var listaPagamentos: List<PagamentoPedido>? ) : Serializable {

    /**
     * Copies the card-transaction fields from Pagamento onto the current payment one by one;
     * fields outside this list, such as the Pix ones, keep their values.
     */
    fun atualizaDadosPay(pagamento: Pagamento) {
        // The !! throws NullPointerException while pagamento is still null, before any field is
        // copied.
        with(this.pagamento!!) {
            pay_cnpj = pagamento.pay_cnpj
            pay_bandeira = pagamento.pay_bandeira
            pay_cartao = pagamento.pay_cartao
            pay_operacao = pagamento.pay_operacao
            pay_valor = pagamento.pay_valor
            pay_tipo = pagamento.pay_tipo
            pay_data = pagamento.pay_data
            pay_hora = pagamento.pay_hora
            pay_nsu = pagamento.pay_nsu
            pay_aid = pagamento.pay_aid
            pay_ns = pagamento.pay_ns
            pay_parcelas = pagamento.pay_parcelas
            pay_tipo_operacao = pagamento.pay_tipo_operacao
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * Atualiza a classe do pagamento_pedido com os dados de Pix: exemplo; endToEnd
     *  --------------------------------------------------------------------------------------------*/
    fun atualizaDadosPix(cobranca: CobrancaDetalhada) {
        val pagamento = this.pagamento

        // Only the first Pix entry of the charge is used; a null list gives null here and throws
        // at pix!!, and an empty list throws on get(0).
        val pix = cobranca.pix?.get(0)

        pagamento!!.pay_cnpj = app().emitente!!.cnpjcpf

        pagamento.pay_valor = Helper.convertToAmount(pix!!.valor!!.toDouble())
        // Date and time both come from the same horario timestamp.
        pagamento.pay_data = Helper.dateToString(pix.horario!!)
        pagamento.pay_hora = Helper.timeToString(pix.horario!!)

        pagamento.pay_ns = getNsorImei()
        pagamento.pix_psp = app().configuracaoPix!!.psp
        pagamento.pix_chave = cobranca.chave!!

        pagamento.pix_pagador = pix.pagador!!.nome!!
        // An empty or null cpf falls back to cnpj. A null cnpj in the second branch throws at
        // cnpj!!.
        if (!pix.pagador!!.cpf.isNullOrEmpty()) {
            pagamento.pix_pagador_documento = pix.pagador!!.cpf!! }
        else {
            pagamento.pix_pagador_documento = pix.pagador!!.cnpj!!
        }
        pagamento.pix_endtoendid = pix.endToEndId!!
        pagamento.pix_txid = pix.txid!!
    }
}
