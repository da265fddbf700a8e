/*
 * Runs one card sale: it records a pending transaction, sends it to the host, then settles it
 * according to the reply. A TransactionStore is inserted as IN_PROGRESS before the request and is
 * updated once the reply arrives. The flow then splits into a stripe path (containerStripe set)
 * and a chip path, where finishChip must run before the result is known. Approved sales are either
 * printed and confirmed on a background thread, or handed to the transaction manager for external
 * confirmation; other outcomes are undone, reported as failed, or passed to the optional callback.
 */
package com.midevex.smartsdk.controller

import android.util.Log
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.CustomReceipt
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.StripeContainer
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.rest.Api
import com.midevex.smartsdk.rest.TransactionFactory
import com.midevex.smartsdk.rest.TransactionResponse
import com.midevex.smartsdk.util.Config
import com.midevex.smartsdk.util.formatHex
import com.midevex.smartsdk.util.getFormattedDate
import com.midevex.smartsdk.util.toHex
import java.util.Date
import kotlin.concurrent.thread

/**
 * The instance is itself a no-argument action, so it can be queued and invoked later.
 */
class SendTransactionAction(private val controller: TransactionController,
                            private val product: Product,
                            private val amount: Long,
                            private val installment: Int,
                            private val goOnChipResponse: SaidaComandoGoOnChip?,
                            private val panEncrypted: SaidaComandoEncryptBuffer,
                            private val cardResponse: SaidaComandoGetCard,
                            private val containerStripe: StripeContainer?,
                            private val function: ((TransactionResponse?) -> Unit)?): () -> Unit {
    override fun invoke() {
        val user = controller.user!!
        val previousData = controller.transactionDAO.getLastTransaction()
        val countUpdate = user.count(context = controller.context())
        val transactionStore = TransactionStore(countUpdate)
        transactionStore.status = TransactionStore.Status.IN_PROGRESS
        transactionStore.id = Date().time.toInt()
        transactionStore.type = product.type
        transactionStore.labelName = product.labelName
        transactionStore.amount = amount
        transactionStore.installments = installment
        transactionStore.processCode = product.processCode
        transactionStore.idProduct = product.idP
        // Inserting before the network call means a record exists even if the request never
        // returns.
        controller.insert(transactionStore)
        controller.api = Api(password = controller.user!!.password)
        // The chip overload is chosen whenever goOnChipResponse is present; otherwise
        // containerStripe must be non-null, or the `!!` throws before any request is sent.
        val transactionRequest = if (goOnChipResponse != null) TransactionFactory(controller.context()).create(amount, panEncrypted, cardResponse, goOnChipResponse, installment, product, user, controller.info!!, controller.qrCode, controller.multiEc, previousData) else
            TransactionFactory(controller.context()).create(amount, panEncrypted, cardResponse, containerStripe!!, installment, product, user, controller.info!!, controller.qrCode, controller.multiEc, previousData)

        controller.api!!.request(transactionRequest) {
            transactionStore.let { tStore ->

                tStore.amount = amount
                // Example: a reply with error=false becomes TO_CONFIRM, no reply becomes TO_UNDO,
                // and any other reply becomes TO_DELETE, including one whose error is null.
                tStore.status = if (it?.error == false) TransactionStore.Status.TO_CONFIRM
                else if (it == null) TransactionStore.Status.TO_UNDO
                else TransactionStore.Status.TO_DELETE

                tStore.nsu = it?.payload?.acquirerNsu
                tStore.nsuExternal = it?.payload?.additionalDataAuthorizerTwo
                val pan = cardResponse.getPan()
                // The multi-EC document takes precedence only when multiEc exists and isMultiEc is
                // true, and the same value is written into the response as establishmentId.
                val document = if (controller.multiEc != null && controller.multiEc!!.isMultiEc) {
                    controller.multiEc!!.document
                } else {
                    user.document
                }

                tStore.document = document
                it?.establishmentId = document
                tStore.pan = pan
                // Keeps maskInitialLength leading and maskFinalLength trailing digits and fills
                // the middle with X; for a 16-digit PAN with 6 and 4, that gives six digits, six X
                // and four digits.
                tStore.panMasked = pan.substring(0, product.maskInitialLength) + "".padStart(pan.length - product.maskFinalLength - product.maskInitialLength, 'X') + pan.substring(pan.length - product.maskFinalLength)
                tStore.count = controller.user?.count.toString()
                tStore.nsuRede = transactionRequest.nsuRede
                tStore.timestamp = it?.payload?.date
                tStore.dateRequest = transactionRequest.date
                tStore.typeCard = cardResponse.obtemTipoCartaoLido()
                tStore.brand = product.brand
                tStore.hour = Date().getFormattedDate("HH:mm:ss")
                tStore.date = Date().getFormattedDate()
                tStore.obtemDadosCartao = cardResponse.obtemDadosCartao().obtemPanSequenceNumber().toString()
                tStore.obtemKSN = panEncrypted.obtemKSN().formatHex()
                tStore.obtemDadosCriptografados = panEncrypted.obtemDadosCriptografados().formatHex()
                controller.update(tStore)


                // The stripe path decides purely on the status set above, because it has no chip
                // second pass.
                if (containerStripe != null) {
                    //When stripe transactions
                    if (tStore.status == TransactionStore.Status.TO_CONFIRM) {
                        "false".save(controller.context(), "transactionResendData")
                        buildCustomReceipt(context = controller.context(), response = it!!, transactionStore = tStore, cardResponse = cardResponse, product = product)

                        // With external confirmation, the store is saved as TO_PROGRESS_UNDO and
                        // SendTransactionStep continues the flow later; otherwise the receipt is
                        // printed and confirmation runs off the callback thread.
                        if (Config(controller.context()).isExternalConfirm()) {
                            tStore.status = TransactionStore.Status.TO_PROGRESS_UNDO
                            controller.update(tStore)
                            controller.transactionManager.requestInformation(FlowEnum.CONFIRM_EXTERNAL, CustomReceipt().get(controller.context()), SendTransactionStep(controller, it, tStore, cardResponse, product, panEncrypted))
                        } else {
                            controller.print(response = it, transactionStore = tStore, cardResponse = cardResponse, product = product)
                            thread {
                                controller.confirmation(response = it, transactionStore = tStore, cardResponse= cardResponse)
                            }
                        }

                    } else if (tStore.status == TransactionStore.Status.TO_UNDO) {
                        // A missing reply is undone first; only response code "E2" with a callback
                        // supplied goes to the callback, and everything else is reported with the
                        // acquirer message.
                        controller.undo(response = it, transactionStore = tStore, encryptBuffer = panEncrypted, cardResponse = cardResponse)
                        if (it?.payload?.responseCode == "E2" && function != null)
                            function.invoke(it)
                        else
                            controller.transactionFailed(message = it?.payload?.acquirerMessage)
                    } else {
                        if (it?.payload?.responseCode == "E2" && function != null)
                            function.invoke(it)
                        else
                            controller.transactionFailed(message = it?.payload?.acquirerMessage)
                    }

                } else {
                    //When EMV transactions
                    Log.e("FNC", "Finish chip call")

                    // Approval on the chip path needs both a host reply and the chip's own
                    // approval from finishChip, so a host-approved sale can still be reversed
                    // here.
                    controller.finishChip(response = it) { chipResponse ->
                        if (it != null && chipResponse != null && chipResponse.transacaoAprovada()) {
                            // EMV data from the chip result is stored as hex before the receipt is
                            // built, so the saved record holds it.
                            tStore.emvData = chipResponse.obtemDadosEMV()?.toHex()
                            controller.update(tStore)
                            buildCustomReceipt(context = controller.context(), response = it, transactionStore = tStore, cardResponse = cardResponse, product = product)

                            if (Config(controller.context()).isExternalConfirm()) {
                                // Unlike the stripe path, the store is parked as TO_UNDO while
                                // SendTransactionConfirmStep waits for the external decision.
                                tStore.status = TransactionStore.Status.TO_UNDO
                                controller.update(tStore)
                                controller.transactionManager.requestInformation(FlowEnum.CONFIRM_EXTERNAL, CustomReceipt().get(controller.context()), SendTransactionConfirmStep(controller, tStore, it, cardResponse, product, panEncrypted, chipResponse))
                            } else {
                                controller.print(response = it, transactionStore = tStore, cardResponse = cardResponse, product = product)
                                thread {
                                    controller.confirmation(response = it, transactionStore = tStore, cardResponse= cardResponse)
                                }
                            }

                        } else if (tStore.status == TransactionStore.Status.TO_DELETE) {
                            if (it?.payload?.responseCode == "E2" && function != null)
                                function.invoke(it)
                            else
                                controller.transactionFailed(message = it?.payload?.acquirerMessage)
                        } else {
                            // This branch covers a missing reply or a chip decline after host
                            // approval. goOnChipResponse cannot be null here, since a null value
                            // would have forced the stripe overload at request time, which makes
                            // containerStripe non-null.
                            controller.sendAdvice(
                                    amount = amount,
                                    product = product,
                                    goOnChipResponse = goOnChipResponse!!,
                                    user = user,
                                    cardResponse = cardResponse,
                                    installment = installment,
                                    panEncrypted = panEncrypted,
                                    transactionResponse = it,
                                    chip = chipResponse
                            )
                            controller.undo(response = it, transactionStore = tStore, encryptBuffer = panEncrypted, cardResponse = cardResponse, chip = chipResponse)
                        }
                    }
                }
            }
        }
    }
}
