/*
 * Receives the pinpad's encrypted card buffer. On an OK response code it sends the transaction
 * with the buffer and the card, chip and stripe details captured earlier, with
 * EncryptCardResultHandler as the callback. Otherwise the transaction fails with that code.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.StripeContainer
import com.midevex.smartsdk.util.getResponseCode

internal class EncryptCardDataHandler(val controller: TransactionController, val product: Product, val amount: Long, val installment: Int, val cardResponse: SaidaComandoGetCard, val goOnChipResponse: SaidaComandoGoOnChip?, val containerStripe: StripeContainer?) : ((SaidaComandoEncryptBuffer?) -> Unit) {
  override fun invoke(buffer: SaidaComandoEncryptBuffer?) {
    val responseCode = buffer.getResponseCode()
    if (responseCode.isOk()) {
      // The chip and stripe inputs are nullable and are forwarded as given.
      controller.sendTransaction(product, amount, installment, buffer!!, cardResponse, goOnChipResponse, containerStripe, EncryptCardResultHandler(this))
    } else {
      controller.transactionFailed(responseCode)
    }

  }

}
