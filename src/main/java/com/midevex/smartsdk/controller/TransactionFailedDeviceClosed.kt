/*
 * Acts as the close callback for the failure path. When the device reports that closing has
 * finished, it passes the failure to onFail, using the response code's string if present, else the
 * message.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose

class TransactionFailedDeviceClosed(
    private val outer: TransactionFailedAction
): EntradaComandoClose {


    override fun comandoCloseEncerrado() {

        when {
            outer.responseCode != null -> outer.controller.transactionManager.responseCallback?.onFail(
                outer.controller.context().getString(outer.responseCode.id)
            )
            else -> outer.controller.transactionManager.responseCallback?.onFail(outer.message)
        }
    }
}
