/*
 * Action that prints the customer receipt, using an empty string when none is given.
 */
package com.midevex.smartsdk.controller

class TransactionApprovedAction(
    private val controller: TransactionController,
    private val customerReceipt: String?
) : (() -> Unit) {

    override fun invoke() {
        controller.printCustomer(customerReceipt ?: "", TransactionApprovedPrinted(controller))
    }
}
