/*
 * Reacts to table loading; success moves to the next enabled pre-card step, and failure blocks the
 * flow with an error that retries the load.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.ResponseCallback

class TableLoadCallback(private val controller: TransactionController) : ResponseCallback {
    override fun onSuccess() {
        // Only the first enabled flag applies, checked in the order QR code, multi-EC, then event;
        // with none set, card reading starts.
        if (controller.transactionInfo.requestQrCode) {
            controller.requestQrCode()
        }
        else if(controller.transactionInfo.requestMultiEcCode) {
            controller.requestMultiEc()
        }
        else if(controller.transactionInfo.checkEvent) {
            controller.checkEvent()
        }
        else {
            controller.getCard(false)
        }
    }

    /**
     * The retry lambda runs startTableLoad again, so each failure can loop back into this
     * callback.
     */
    override fun onFail(message: String?) {
        (controller.transactionManager.requestInformation(FlowEnum.OPERATION_FAILED_BLOCK,
                controller.context().getString(R.string.table_fail)) {
            controller.startTableLoad()
        })
    }
}
