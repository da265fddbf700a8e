/*
 * Closes the transaction manager's device and calls onSuccess on its response callback only once
 * the close ends. With no device, neither happens.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose

class TransactionApprovedPrinted(private val controller: TransactionController): () -> Unit {
    override fun invoke() {
        controller.transactionManager.device?.close(object : EntradaComandoClose {
            override fun comandoCloseEncerrado() {
                controller.transactionManager.responseCallback?.onSuccess()
            }
        })
    }
}
