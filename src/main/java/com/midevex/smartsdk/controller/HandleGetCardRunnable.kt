/*
 * Asks the controller to remove the card, passing a callback that restarts reading in fallback
 * mode with the same amount and type.
 */
package com.midevex.smartsdk.controller

internal class HandleGetCardRunnable(val parent: HandleGetCardAction) : Runnable {
  override fun run () {
    parent.transactionController.removeCard {
      parent.transactionController.getCard(true, parent.amount, parent.type)
    }
  }
}
