/*
 * Callback for sendTransaction that always notifies a rejected transaction, using the acquirer
 * message or, when the response or message is null, the internal-error string, and then starts a
 * rate-table update through a new LogonController.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.rest.TransactionResponse

internal class EncryptCardResultHandler(val parent: EncryptCardDataHandler) : ((TransactionResponse?) -> Unit) {
  override fun invoke(response: TransactionResponse?) {
    parent.controller.transactionManager.notify (
      NotificationEnum.TRANSACTION_REJECTED,
      response?.payload?.acquirerMessage ?: parent.controller.context().getString(BcResponseEnum.ERRO_INTERNO.id)
    )
    LogonController(parent.controller.transactionManager).startRateTableUpdate()
  }

}
