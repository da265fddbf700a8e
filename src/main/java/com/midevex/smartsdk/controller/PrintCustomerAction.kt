/*
 * Offers the customer receipt and then runs the given continuation. With an external printer, the
 * prompt carries a CustomReceipt and function runs whatever the answer. Otherwise the prompt
 * carries the last stored transaction, and only an answer that is neither cancel nor false prints
 * customerReceipt, with function run from the print callback.
 */
package com.midevex.smartsdk.controller

import android.util.Log
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.CustomReceipt
import com.midevex.smartsdk.util.Config
import com.midevex.smartsdk.util.PrinterUtil

internal class PrintCustomerAction(
    private val transactionController: TransactionController,
    private val function: () -> Unit,
    private val customerReceipt: String
)

: () -> Unit
{
    override operator fun invoke() {
        if (Config(transactionController.context()).isExternalPrinter()) {
            transactionController.transactionManager.requestInformation(FlowEnum.PRINT_CUSTOMER_RECEIPT, CustomReceipt().get(transactionController.context())) {
                Log.e("PRINT", "Print response: $it")
                function.invoke()

            }
        } else {
            val lastTransaction = transactionController.transactionDAO.getLastTransaction()

            transactionController.transactionManager.requestInformation(FlowEnum.PRINT_CUSTOMER_RECEIPT, lastTransaction) {
                Log.e("PRINT", "Print response: $it")

                // A cancel or false answer skips printing but still lets the flow continue.
                if (it.isCancel() || it == false) {
                    function.invoke()
                } else {
                    PrinterUtil(transactionController.context()).print(customerReceipt) {
                        function.invoke()
                    }
                }
            }
        }
    }
}
