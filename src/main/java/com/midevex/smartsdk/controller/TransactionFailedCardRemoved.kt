/*
 * Runs after the card is removed from a failed transaction. It closes the device through an inline
 * close callback, then reports the failure to the response callback. A response code's string
 * resource is used if one is set, otherwise the raw message.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose

class TransactionFailedCardRemoved(
    private val outer: TransactionFailedAction
) : () -> Unit {

    override fun invoke() {
        // With no device, close is skipped and onFail fires at once.
        outer
            .controller
            .transactionManager
            .device
            ?.close(object : EntradaComandoClose {

                override fun comandoCloseEncerrado() {

                    // This is the same rule as TransactionFailedDeviceClosed: a non-null response
                    // code wins even when a message is also set.
                    when {
                        outer.responseCode != null -> outer.controller.transactionManager.responseCallback?.onFail(
                                    outer.controller.context().getString(outer.responseCode.id)
                        )
                        else -> outer.controller.transactionManager.responseCallback?.onFail(outer.message)
                    }
                }
            }
        ) ?: TransactionFailedDeviceClosed(outer).comandoCloseEncerrado()
    }
}
