/*
 * Acts on the user's answer for a transaction response: a yes prints the receipt and sends the
 * confirmation on a background thread, and a no undoes the transaction. Unlike
 * SendTransactionConfirmStep, it sets no status and passes no chip result to undo.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.rest.TransactionResponse
import kotlin.concurrent.thread

internal class SendTransactionStep(private val controller: TransactionController, private val response: TransactionResponse?, private val transactionStore: TransactionStore, private val cardResponse: SaidaComandoGetCard, private val product: Product, private val panEncrypted: SaidaComandoEncryptBuffer) :
    (Any) -> Unit {

                    override fun invoke(isConfirmed: Any) {
                if (isConfirmed as Boolean) {
                    // A confirmed answer requires a non-null response, since the !! throws
                    // otherwise.
                    controller.print(response!!, transactionStore, cardResponse, product)
                    thread {
                        controller.confirmation(response, transactionStore, cardResponse)
                    }
                } else {
                    controller.undo(response, transactionStore, panEncrypted, cardResponse)
                }
            
    }
}
