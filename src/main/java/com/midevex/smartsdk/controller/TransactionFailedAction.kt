package com.midevex.smartsdk.controller

import com.midevex.smartsdk.common.BcResponseEnum

class TransactionFailedAction(
    val controller: TransactionController,
    private val removeCard: Boolean,
    val responseCode: BcResponseEnum?,
    val message: String?
) : Runnable {

    override fun run() {
        // The card is removed before closing the device; otherwise the device is closed directly.
        // With no device the failure is reported at once.
        when {
            removeCard -> controller.removeCard(TransactionFailedCardRemoved(this))
            else -> controller.transactionManager.device?.close(TransactionFailedDeviceClosed(this))
                ?: TransactionFailedDeviceClosed(this).comandoCloseEncerrado()
        }
    }
}
