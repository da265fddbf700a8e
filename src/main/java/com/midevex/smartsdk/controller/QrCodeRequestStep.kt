/*
 * Handles the text read from a QR code: it parses the text, checks that the merchant account field
 * contains the user's document and asks the user to confirm the amount, then stores the parsed
 * data on the controller and moves on to type selection with the QR amount; a failed parse, a
 * failed check or a cancel ends the transaction.
 */
package com.midevex.smartsdk.controller

import android.util.Log
import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.util.QrCodeParse

internal class QrCodeRequestStep(private val controller: TransactionController) :
    (Any) -> Unit {

    override fun invoke(response: Any) {
        if (response.isCancel()) {
            controller.transactionFailed(message = controller.context().getString(R.string.operation_cancelled))
        } else {
            Log.e("QRCODE", "QrCode read: $response")
            val qrCode = QrCodeParse(response.toString()).parse()

            qrCode?.let { qrCodeData ->
                val document = controller.user?.document ?: ""
                val merchantAccountInformation = qrCodeData.merchantAccountInformation ?: ""

                // With no user or no document the search string is empty, and contains("") is
                // true, so the check passes; a null merchant field against a non-empty document
                // fails.
                if (!merchantAccountInformation.contains(document)) {
                    controller.transactionFailed(message = "Formato de QR Code inválido")
                } else {
                    controller.transactionManager.requestInformation(FlowEnum.CONFIRM_AMOUNT_QR_CODE, qrCodeData) { responseConfirm ->
                        if (responseConfirm.isCancel() || responseConfirm == false) {
                            controller.transactionFailed(message = controller.context().getString(R.string.operation_cancelled))
                        } else {
                            controller.qrCode = qrCodeData
                            controller.selectTypes(qrCodeData.transactionAmount!!.toLong())
                        }
                    }
                }
            } ?: controller.transactionFailed(message = "Formato de QR Code inválido")
        }
    }
}
