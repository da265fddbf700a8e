/*
 * Handles the reply to an undo sent by TransactionUndoAction. On a null or error reply, a blocking
 * failure with the undo_fail text is requested, and the supplied function is its callback. On
 * success the function runs at once, and the store is marked TO_UNDO and deleted.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.rest.UndoResponse

// UNDO
class UndoResponseHandler(private val outer: TransactionUndoAction) : (UndoResponse?) -> Unit {

    override fun invoke(undoResponse: UndoResponse?) {

        if (undoResponse == null || undoResponse.error) {
            outer.controller.transactionManager.requestInformation(
                FlowEnum.OPERATION_FAILED_BLOCK,
                outer.controller.context().getString(R.string.undo_fail)
            ) { outer.function.invoke() }
        } else {
            outer.function.invoke()
            outer.transactionStore.status = TransactionStore.Status.TO_UNDO
            outer.controller.delete(outer.transactionStore)
        }
    }
}
