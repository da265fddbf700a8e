/*
 * Receives the GetCard result requested by CardEventListener. A contactless communication error or
 * the external-device contactless code shows the mapped message, then schedules CardRetryRunnable
 * on the main looper after 2500 ms to start a new read. Any other result, including a null card,
 * for which both comparisons are false, goes to handleGetCard with the original fallback, amount
 * and type.
 */
package com.midevex.smartsdk.controller

import android.os.Handler
import android.os.Looper
import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.util.getResponseCode

internal class CardReadHandler(val parent: CardEventListener) : ((SaidaComandoGetCard?) -> Unit){
    override fun invoke(card: SaidaComandoGetCard?) {
      if (card?.obtemResultadoOperacao() == CodigosRetorno.ERRO_COMUNICACAO_CTLSS || card?.obtemResultadoOperacao() == CodigosRetorno.CTLSS_DISPOSITIVO_EXTERNO) {
        parent.parent.controller.transactionManager.notify (
          NotificationEnum.SHOW_MESSAGE,
          parent.parent.controller.context().getString(card.getResponseCode().id)
        )
        // Contactless read failed: retry the card read after a short pause
        Handler(Looper.getMainLooper()).postDelayed(CardRetryRunnable(this), 2500)
      } else {
        parent.parent.controller.handleGetCard(card, parent.parent.fallback, parent.parent.amount, parent.parent.type)
      }
    }

}
