/*
 * Starts the Multi EC step of a transaction. When the local database holds at least one EC, it
 * asks the user for a Multi EC code through the transaction manager and passes a non-blank code
 * on. An empty EC table, a cancel or a blank code each end the transaction through
 * transactionFailed.
 */
package com.midevex.smartsdk.controller

import android.util.Log
import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.repository.getDatabase
import kotlin.concurrent.thread

internal class MultiEcRequestStep(val controller: TransactionController) : () -> Unit {
    override fun invoke() {
        val ecDao = getDatabase(controller.context()).multiEcDao()
        if (ecDao.getAll().isNotEmpty()) {
            controller.transactionManager.requestInformation(FlowEnum.REQUEST_MULTI_EC_CODE) { response ->
                if (response.isCancel()) {
                    controller.transactionFailed(message = controller.context().getString(R.string.operation_cancelled))
                } else {
                    Log.e("MULTI", "MultiEC code: $response")

                    val code = response as String

                    if (code.isBlank()) {
                        controller.transactionFailed(message = "Formato de código inválido")
                    } else {
                        // The lookup runs on a new thread and receives this step itself along with
                        // the code.
                        thread(block = MultiEcLookupAction(this, code))
                    }
                }
            }
        } else {
            controller.transactionFailed(message = "Nenhum EC configurado no Multi EC")
        }
    }
}
