/*
 * Handles the pinpad's check-event result for a card read started by GetCardAction, reading
 * controller, amount, type and fallback back through its parent. A cancelled operation fails the
 * transaction unless the manager is already aborted. A magnetic swipe is wrapped into a built
 * GetCard result and passed straight to handleGetCard. Any other event starts a full GetCard
 * request whose result goes to CardReadHandler.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.util.getResponseCode
import com.midevex.smartsdk.util.requestGetCard

internal class CardEventListener(val parent: GetCardAction) : EntradaComandoCheckEvent.CheckEventCallback {
  override fun eventoRecebido (
    event: SaidaComandoCheckEvent
  ) {
  
    when {
      // Cancellation is tested before the event type, so a cancelled result never reaches the
      // swipe or GetCard branches.
      event.obtemResultadoOperacao() == CodigosRetorno.OPERACAO_CANCELADA -> {
        if (!parent.controller.transactionManager.aborted) {
          parent.controller.transactionFailed(event.obtemResultadoOperacao().getResponseCode())
        }
      }
      event.obtemEventoOcorrido() == SaidaComandoCheckEvent.EventoOcorrido.CARTAO_MAG_LIDO -> {
        // Build a GetCard result from the magnetic stripe data of the event
        val card = SaidaComandoGetCard()
        // The !! throws if a swipe event arrives without card data.
        card.informaDadosCartao(event.obtemDadosCartao()!!)
        card.informaResultadoOperacao(CodigosRetorno.OK)
        card.informaTipoCartaoLido(SaidaComandoGetCard.TipoCartaoLido.MAGNETICO)
        val aid = SaidaComandoGetCard.InformacaoTabelaAID()
        // Application type: 2 for debit, 1 otherwise
        aid.informaTipoAplicacao(if (parent.type == Product.Type.DEBIT) 2 else 1)
        card.informaInformacaoTabelaAIDs(arrayListOf(aid))
        parent.controller.handleGetCard(card, parent.fallback, parent.amount, parent.type)
      }
      else -> parent.controller.transactionManager.device.requestGetCard(parent.controller.context(), parent.amount, parent.type, parent.fallback, true, event.obtemEventoOcorrido() == SaidaComandoCheckEvent.EventoOcorrido.CARTAO_CTLS_DETECTADO, function = CardReadHandler(this))
    }
  
  }

}
