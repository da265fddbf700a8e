/*
 * Ignores the user's answer and repeats verifyTransaction with the same callback.
 */
package com.midevex.smartsdk.controller

internal class ConfirmationRetry(val parent: ConfirmationHandler) : ((Any) -> Unit) {
  override fun invoke(it: Any) {
    parent.controller.verifyTransaction(parent.function)
  }

}
