/*
 * Starts a card read: it records the fallback flag on the transaction manager, prompts the user,
 * and asks the device to watch for card events. CardEventListener receives the result and reads
 * this action's controller, amount, type and fallback back through its parent reference.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.model.Product

internal class GetCardAction(val controller: TransactionController, val fallback: Boolean, val type: Product.Type, val amount: Long) : (() -> Unit) {
  
  override fun invoke() {
    controller.transactionManager.fallback = fallback
    // No prompt is shown for type NONE unless the read is in fallback mode.
    if (type != Product.Type.NONE || fallback) {
      controller.transactionManager.notify (
        NotificationEnum.INSERT_CARD,
        if (fallback) "Passe o cartão" else "Aproxime, Insira ou passe o cartão"
      )
    }
    // The device is nullable; with no device, no events are requested and the listener is never
    // called.
    controller.transactionManager.device?.checkEvent (
      EntradaComandoCheckEvent (
        when {
          fallback -> listOf (
            EntradaComandoCheckEvent.Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO
          )
          type == Product.Type.NONE -> listOf (
            EntradaComandoCheckEvent.Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO,
            EntradaComandoCheckEvent.Eventos.VERIFICA_INSERCAO_ICC
          )
          else -> listOf (
            EntradaComandoCheckEvent.Eventos.VERIFICA_APROXIMACAO_CTLS,
            EntradaComandoCheckEvent.Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO,
            EntradaComandoCheckEvent.Eventos.VERIFICA_INSERCAO_ICC
          )
        }
      ),
      CardEventListener(this)
    )
  }

}
