package com.midevex.smartsdk.controller

import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum

internal class TransactionControllerRequestMultiEc111(
    private val parent: TransactionControllerRequestMultiEc11,
    private val code: String
)

: () -> Unit
{
    override operator fun invoke() {
        val list = parent.multiEcDao.findByCode(code)

        // An empty lookup fails the transaction. Otherwise only the first match is used, even when
        // several share the code.
        if (list.isEmpty()) {
            parent.parent.parent.transactionFailed(message = "Nenhum EC encontrado com o código informado")
        } else {
            parent.parent.parent.multiEc = list.toMutableList()[0]
            parent.parent.parent.transactionManager.requestInformation(FlowEnum.CONFIRM_MULTI_EC, list[0]) {

                // Cancel or false turns down the confirmation. On confirm, event transactions ask
                // for the amount first and others read the card directly, not in fallback mode.
                if (it.isCancel || it == false) {

                    parent.parent.parent.transactionFailed(
                        message = parent.parent.parent.context().getString(R.string.operation_cancelled)
                    )

                } else {
                    if (parent.parent.parent.transactionInfo.checkEvent) {
                        parent.parent.parent.requestAmount()
                    } else {
                        parent.parent.parent.getCard(false)
                    }
                }
            }
        }
    }
}
