/*
 * Acts on the user's answer for a transaction response. A yes marks the stored transaction as
 * awaiting confirmation, saves it, prints the receipt and sends the confirmation on a background
 * thread. A no undoes the transaction and passes along the chip result.
 */
package com.midevex.smartsdk.controller

import android.util.Log
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoFinishChip
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.rest.TransactionResponse
import kotlin.concurrent.thread

internal class SendTransactionConfirmStep(
    private val controller: TransactionController,
    private val transactionStore: TransactionStore,
    private val response: TransactionResponse,
    private val cardResponse: SaidaComandoGetCard,
    private val product: Product,
    private val panEncrypted: SaidaComandoEncryptBuffer,
    private val chipResponse: SaidaComandoFinishChip
) : (Any) -> Unit {
    override fun invoke(isConfirmed: Any) {
                    // The answer must be a Boolean; any other value makes this cast throw
                    // ClassCastException.
                    val confirmed = isConfirmed as Boolean
                Log.e("Mag@@@", "@@@ is Confirmed $confirmed")

                if (confirmed) {
                    // The status is saved before printing and before the confirmation thread
                    // starts, so the stored record already reads TO_CONFIRM while confirmation is
                    // in flight.
                    transactionStore.status =
                        TransactionStore.Status.TO_CONFIRM

                    //update transaction
                    controller.update(transactionStore)

                    controller.print(response, transactionStore, cardResponse, product)

                    //confirm transaction
                    thread {
                        controller.confirmation(
                            response,
                            transactionStore,
                            cardResponse
                        )
                    }
                } else {
                    //undo transaction
                    controller.undo(response, transactionStore, panEncrypted, cardResponse, chipResponse)
                }
            
    }
}
