/*
 * Handles the logon result. Success starts the table load, and failure shows the message on a
 * blocking failure screen and retries logon once that screen answers.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.ResponseCallback

class LogonResultCallback(
    private val transactionController: TransactionController
)

/**RETORNO DO LOGON OK ou FAIL**/
: ResponseCallback {
    override fun onSuccess() {
        transactionController.startTableLoad()
    }

    override fun onFail(message: String?) {
        transactionController.transactionManager.requestInformation(
            FlowEnum.OPERATION_FAILED_BLOCK, message
        ) {
            transactionController.logon()
        }
    }
}
