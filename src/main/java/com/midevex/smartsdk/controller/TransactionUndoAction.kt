/*
 * Sends an undo for a stored transaction. It loads the saved User, switches the controller to
 * processing, builds a new Api and sends the undo body made by UndoFactory. UndoResponseHandler
 * then runs the supplied function.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.rest.Api
import com.midevex.smartsdk.rest.UndoFactory

class TransactionUndoAction(
    val controller: TransactionController,
    val transactionStore: TransactionStore,
    val function: () -> Unit
) : (() -> Unit) {

    override fun invoke() {

        val user = controller.load(controller.context(), User::class.java)

        controller.processing()

        // The password comes from controller.user, not from the user loaded above, which only
        // feeds the undo body.
        controller.api = Api(controller.user!!.password)
        controller.api?.requestUndo(UndoFactory(controller.context()).create(transactionStore, user!!),
            UndoResponseHandler(this))
    }
}
