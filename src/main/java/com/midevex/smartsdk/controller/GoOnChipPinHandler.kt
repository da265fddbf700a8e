/*
 * Receives the answer to the amount confirmation: a cancel fails the transaction with the
 * cancelled message, and any other answer continues to encryptCardData with the values kept by
 * GoOnChipHandler.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip
import com.midevex.smartsdk.R

internal class GoOnChipPinHandler(val parent: GoOnChipHandler, val chip: SaidaComandoGoOnChip) : ((Any) -> Unit) {
  override fun invoke(response: Any) {
    if (response.isCancel()) {
      parent.controller.transactionFailed(message = parent.controller.context().getString(R.string.operation_cancelled))
    } else {
      parent.controller.encryptCardData(parent.product, parent.amount, parent.installment, parent.cardResponse, chip)
    }

  }
  
}
