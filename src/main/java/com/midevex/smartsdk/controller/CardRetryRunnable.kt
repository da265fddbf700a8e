/*
 * Restarts card reading after a contactless failure, restoring the manager's fallback flag before
 * calling getCard with the original request values.
 */
package com.midevex.smartsdk.controller

internal class CardRetryRunnable(val parent: CardReadHandler) : Runnable{
  override fun run() {
    parent.parent.parent.controller.transactionManager.fallback = parent.parent.parent.fallback
    parent.parent.parent.controller.getCard(parent.parent.parent.fallback, parent.parent.parent.amount, parent.parent.parent.type)
  }

}
