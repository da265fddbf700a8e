/*
 * Prints the establishment receipt and finishes the transaction according to the result. On
 * success, the stored transaction is marked printed and saved before transactionApproved gets the
 * customer receipt, the store and the card data. On failure, a print-fail notice is shown. Then,
 * 1500 ms later on the main looper, the device is closed, and the response callback's onSuccess
 * fires once the close completes.
 */
package com.midevex.smartsdk.controller

import android.os.Handler
import android.os.Looper
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.model.TransactionStore
import kotlin.jvm.internal.Ref

internal class PrintEstablishmentAction(
    private val transactionController: TransactionController,
    private val transactionStore: TransactionStore,
    private val customerReceipt: String?,
    private val cardResponse: SaidaComandoGetCard
)

: Runnable

{
    override fun run() {
        transactionController.printEstablishment {
            if (it) {
                transactionStore.printed = true
                transactionController.update(transactionStore)
                transactionController.transactionApproved(customerReceipt, transactionStore, cardResponse)
            } else {
                transactionController.transactionManager.notify(
                    NotificationEnum.SHOW_MESSAGE, transactionController.context().getString(R.string.print_fail)
                )

                Handler(Looper.getMainLooper()).postDelayed({
                    // device and responseCallback may be null, in which case the close or the
                    // callback is skipped.
                    transactionController.transactionManager.device?.close(object : EntradaComandoClose {
                        override fun comandoCloseEncerrado() {
                            transactionController.transactionManager.responseCallback?.onSuccess()
                        }
                    })
                }, 1500)
            }
        }
    }
}
