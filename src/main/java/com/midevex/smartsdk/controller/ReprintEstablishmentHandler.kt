/*
 * Handles the result of reprinting the establishment receipt, then verifies the transaction with
 * the given function. On success, a new thread marks the store printed, saves it, and prints the
 * customer receipt loaded from saved data before verification. On failure, a blocking print-fail
 * screen is shown and verification runs once it is answered.
 */
package com.midevex.smartsdk.controller

import android.util.Log
import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.repository.load
import kotlin.concurrent.thread

internal class ReprintEstablishmentHandler(
    private val transactionController: TransactionController,
    private val transactionStore: TransactionStore,
    private val function: () -> Unit
)

: (Boolean) -> Unit
{
    override fun invoke(success: Boolean) {

        if (success) {
            thread {
                transactionStore.printed = true
                Log.e("PRint", "Save true")
                transactionController.transactionDAO.update(transactionStore)
                // The saved customer receipt must exist, or the !! throws.
                transactionController.printCustomer(transactionController.load(transactionController.context(), String::class.java, "transactionResponse.receiptCustomer")!!) {
                    transactionController.verifyTransaction(function)
                }
            }
        } else {
            transactionController.transactionManager.requestInformation(FlowEnum.OPERATION_FAILED_BLOCK,
                    transactionController.context().getString(R.string.print_fail)) {
                transactionController.verifyTransaction(function)
            }
        }
    }
}
