/*
 * Handles the chip-processing result for a read card. A failing response code fails the
 * transaction. On success it signals processing and then picks a path. An offline-declined EMV
 * result sends an advice. A contact chip card whose PIN was not captured first asks the user to
 * confirm the amount through GoOnChipPinHandler. Every other case goes straight to
 * encryptCardData.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.util.getResponseCode

internal class GoOnChipHandler(val controller: TransactionController, val cardResponse: SaidaComandoGetCard, val amount: Long, val product: Product, val installment: Int) : ((SaidaComandoGoOnChip?) -> Unit) {
  override fun invoke(chip: SaidaComandoGoOnChip?) {
      val responseCode = chip.getResponseCode()
      if (responseCode.isOk()) {
        controller.processing()
          if (chip!!.obtemResultadoProcessamentoEMV() != SaidaComandoGoOnChip.ResultadoProcessamentoEMV.TRANSACAO_NEGADA_OFFLINE) {
            // Contact EMV without PIN: ask the user to confirm the amount first
            if (chip.obtemModoCapturaPIN() == SaidaComandoGoOnChip.ModoCapturaPIN.PIN_NAO_CAPTURADO && cardResponse.obtemTipoCartaoLido() == SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO) {
              controller.transactionManager.requestInformation(FlowEnum.CONFIRM_AMOUNT, amount, GoOnChipPinHandler(this, chip))
            } else {
              controller.encryptCardData(product, amount, installment, cardResponse, chip)
            }
          } else {
            // The !! on user throws if no user is set on the controller.
            controller.sendAdvice(amount, product, chip, controller.user!!, cardResponse, installment)
          }

      } else {
        controller.transactionFailed(responseCode)
      }

  }
}
