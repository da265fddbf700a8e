/*
 * Runs on a background thread after a successful confirmation: marks the stored transaction
 * approved, persists it, then continues with verifyTransaction and the original callback.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.model.TransactionStore

internal class ConfirmationApproved(val parent: ConfirmationHandler) : (() -> Unit) {
  override fun invoke() {
    parent.transactionStore.status = TransactionStore.Status.APPROVED
    parent.controller.transactionDAO.update(parent.transactionStore)
    parent.controller.verifyTransaction(parent.function)
  }

}
