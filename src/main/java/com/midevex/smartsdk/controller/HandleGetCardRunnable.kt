package com.midevex.smartsdk.controller

internal class HandleGetCardRunnable(val parent: HandleGetCardAction) : Runnable {
  override fun run () {
    // The read restarts with fallback true only after the card is removed.
    parent.controller.removeCard {
      parent.controller.getCard(true, parent.amount, parent.type)
    }
  }
}
