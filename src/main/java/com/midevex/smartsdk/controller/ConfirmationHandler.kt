/*
 * Handles the server reply to a transaction confirmation. A non-null reply without an error
 * approves the stored transaction on a new thread. A reply with response code P9 first saves a
 * resend flag and then approves the same way. Anything else shows a blocking failure flow whose
 * answer retries verification through ConfirmationRetry.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.rest.ConfirmationResponse
import kotlin.concurrent.thread

internal class ConfirmationHandler(val controller: TransactionController, val transactionStore: TransactionStore, val function: (() -> Unit)) : (ConfirmationResponse?) -> Unit {
    override fun invoke(response: ConfirmationResponse?) {
      if (response != null && !response.error) {
        thread(block = ConfirmationApproved(this))

      } else if (response?.payload?.responseCode == "P9") {
        // Flag the transaction data to be resent before approving it locally
        "true".save(controller.context(), "transactionResendData")
        thread(block = ConfirmationApprovedResend(this))

      } else {
        controller.transactionManager.requestInformation (
          FlowEnum.OPERATION_FAILED_BLOCK,
          controller.context().getString(R.string.confirmation_last_fail),
          ConfirmationRetry(this)
        )
      }
    }

}
