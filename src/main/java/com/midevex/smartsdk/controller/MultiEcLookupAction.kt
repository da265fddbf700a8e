/*
 * Looks up stored multi-EC entries by the given code and asks the user to confirm the first match.
 * An empty result fails the transaction. Otherwise the first entry is stored on the controller as
 * multiEc before the confirm prompt. Declining or cancelling fails with the cancelled message.
 * Accepting goes to amount entry when checkEvent is set, and to a non-fallback card read
 * otherwise.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.repository.getDatabase

internal class MultiEcLookupAction(
    private val parent: MultiEcRequestStep,
    private val code: String
)

: () -> Unit
{
    override operator fun invoke() {
        val list = getDatabase(parent.controller.context()).multiEcDao().findByCode(code)

        if (list.isEmpty()) {
            parent.controller.transactionFailed(message = "Nenhum EC encontrado com o código informado")
        } else {
            parent.controller.multiEc = list.toMutableList()[0]
            parent.controller.transactionManager.requestInformation(FlowEnum.CONFIRM_MULTI_EC, list[0]) {

                if (it.isCancel() || it == false) {

                    parent.controller.transactionFailed(
                        message = parent.controller.context().getString(R.string.operation_cancelled)
                    )

                } else {
                    if (parent.controller.transactionInfo.checkEvent) {
                        parent.controller.requestAmount()
                    } else {
                        parent.controller.getCard(false)
                    }
                }
            }
        }
    }
}
