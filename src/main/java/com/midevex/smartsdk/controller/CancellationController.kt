/*
 * Cancels one of today's stored card transactions, then prints receipts and reports through the
 * callback. start loads today's transactions and selectType asks the host for a product type.
 * getCard waits for a card and reads it, and cardRead narrows the list by PAN and by the card's
 * application type before the host picks one. The chosen transaction's card data is encrypted on
 * the device and sent to the Api as a cancellation. On success the transaction is stored as
 * CANCELLED, and receipts are saved, printed and confirmed. Each step runs from the previous
 * step's callback, and failures go through cancellationFailed, which closes the device and calls
 * onFail.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard.TipoCartaoLido
import com.midevex.smartsdk.model.Product.Type
import com.midevex.smartsdk.model.TransactionStore
import android.os.Handler
import android.os.Looper
import android.util.Log
import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.R
import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.rest.Api
import com.midevex.smartsdk.rest.CancellationFactory
import com.midevex.smartsdk.rest.CancellationResponse
import com.midevex.smartsdk.rest.ConfirmationFactory
import com.midevex.smartsdk.util.Config
import com.midevex.smartsdk.util.PrinterUtil
import com.midevex.smartsdk.util.ReprintUtil
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.getFormattedDate
import com.midevex.smartsdk.util.getResponseCode
import com.midevex.smartsdk.util.requestEncryptBuffer
import com.midevex.smartsdk.util.requestGetCard
import com.midevex.smartsdk.util.requestRemoveCard
import com.midevex.smartsdk.util.toHex
import java.util.Date
import kotlin.concurrent.thread

/**
 * Keeps entries read with exactly typeCard. When typeCard is either EMV kind, it also keeps
 * entries read as MAGNETICO or TARJA_SEM_CONTATO. Example: searching with EMV_COM_CONTATO keeps
 * MAGNETICO and EMV_COM_CONTATO entries and drops EMV_SEM_CONTATO ones.
 */
fun List<TransactionStore>.filter(typeCard: TipoCartaoLido): ArrayList<TransactionStore> {

    val arrayList = ArrayList<TransactionStore>()

    forEach {
        when {
            it.typeCard == typeCard -> arrayList.add(it)
            it.typeCard == TipoCartaoLido.MAGNETICO ||
                    it.typeCard == TipoCartaoLido.TARJA_SEM_CONTATO -> {
                when {
                    typeCard == TipoCartaoLido.EMV_COM_CONTATO ||
                            typeCard == TipoCartaoLido.EMV_SEM_CONTATO -> arrayList.add(it)
                }
            }
        }
    }

    return arrayList
}

/**
 * These overloads are chosen by argument type, not by a lambda, so they sit beside the standard
 * filter. Each returns a new list and leaves the receiver unchanged.
 */
fun List<TransactionStore>.filter(type: Type): ArrayList<TransactionStore> {

    val arrayList = ArrayList<TransactionStore>()

    forEach {
        if (it.type == type) {
            arrayList.add(it)
        }
    }
    return arrayList
}

/**
 * Exact string match on the stored PAN; no partial or masked matching.
 */
fun List<TransactionStore>.filter(pan: String): ArrayList<TransactionStore> {

    val arrayList = ArrayList<TransactionStore>()

    forEach {
        if (it.pan == pan) {
            arrayList.add(it)
        }
    }

    return arrayList
}

class CancellationController(override val transactionManager: TransactionManager) : BaseController(transactionManager) {

    /**
     * Set in start's thread to today's transactions and then narrowed by cardRead. It is lateinit,
     * so reading it before that thread assigns it throws.
     */
    lateinit var transactions: List<TransactionStore>

    /**
     * responseCallback is copied before the thread starts so that cancellationApproved can report
     * success through the field. The database query runs off the caller's thread.
     */
    fun start() {
        responseCallback = transactionManager.responseCallback
        thread {
            // Only transactions stored under today's date, as getFormattedDate formats it, can be
            // cancelled.
            val list = getDatabase(transactionManager.context).transactionDao().findByDate(Date().getFormattedDate())
            transactions = list
            if (list.isEmpty()) {
                cancellationFailed(message = transactionManager.context.getString(R.string.none_transaction_found))
            } else {
                selectType()
            }
        }
    }

    /**
     * Offers the types derived from the product table. A cancel, or an answer that is not a
     * Product.Type, ends the operation.
     */
    private fun selectType() {
        thread {
            database = getDatabase(context())
            transactionManager.requestInformation(FlowEnum.SELECT_TYPES, (database?.productDao()?.getAll()).types()) {
                if (it.isCancel() || it !is Product.Type) {
                    cancellationFailed(message = context().getString(R.string.operation_cancelled))
                } else {
                    getCard(it)
                }
            }
        }
    }

    /**
     * Waits for a contactless approach, a magnetic swipe or a chip insertion. A swipe event
     * already carries the card data, so a SaidaComandoGetCard is built from it. Any other event
     * goes to requestGetCard for a full read.
     */
    private fun getCard(type: Product.Type) {
        transactionManager.notify(NotificationEnum.INSERT_CARD, "Aproxime, Insira ou passe o cartão")

        transactionManager.device?.checkEvent(
            EntradaComandoCheckEvent(
                listOf(
                    EntradaComandoCheckEvent.Eventos.VERIFICA_APROXIMACAO_CTLS,
                    EntradaComandoCheckEvent.Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO,
                    EntradaComandoCheckEvent.Eventos.VERIFICA_INSERCAO_ICC
                )
            ),
            object : EntradaComandoCheckEvent.CheckEventCallback {
                override fun eventoRecebido(event: SaidaComandoCheckEvent) {
                    // Only a cancelled wait ends the flow here; every other result goes on to the
                    // event check.
                    if (event.obtemResultadoOperacao() == CodigosRetorno.OPERACAO_CANCELADA) {
                        cancellationFailed(event.obtemResultadoOperacao().getResponseCode())
                    } else {
                        if (event.obtemEventoOcorrido() == SaidaComandoCheckEvent.EventoOcorrido.CARTAO_MAG_LIDO) {
                            // Magnetic stripe read: build the card response by hand, with the selected type as AID
                            val response = SaidaComandoGetCard()
                            response.informaDadosCartao(event.obtemDadosCartao()!!)
                            response.informaResultadoOperacao(CodigosRetorno.OK)
                            response.informaTipoCartaoLido(SaidaComandoGetCard.TipoCartaoLido.MAGNETICO)
                            // The AID entry gets application type 2 for DEBIT and 1 otherwise.
                            // cardRead later maps 2 back to DEBIT and 1 to CREDIT.
                            response.informaInformacaoTabelaAIDs(arrayListOf(SaidaComandoGetCard.InformacaoTabelaAID().apply { informaTipoAplicacao(if (type == Product.Type.DEBIT) 2 else 1) }))
                            cardRead(response)
                        } else {
                            // The sixth argument is true only when the event was a contactless
                            // detection. The 1L and the other flags stay the same for every read.
                            transactionManager.device.requestGetCard(
                                transactionManager.context,
                                1L,
                                type,
                                false,
                                true,
                                event.obtemEventoOcorrido() == SaidaComandoCheckEvent.EventoOcorrido.CARTAO_CTLS_DETECTADO,
                                true
                            ) { cardData: SaidaComandoGetCard? ->
                                val statusCode = cardData.getResponseCode()
                                if (statusCode == BcResponseEnum.OK) {
                                    // The !! assumes an OK code never comes with a null cardData.
                                    cardRead(cardData!!)
                                } else {
                                    cancellationFailed(statusCode)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Shows the rejection at once, then after 1500 ms on the main thread waits for card removal,
     * closes the device and calls onFail. On screen, message wins; for onFail, responseCode wins
     * when both are given. At least one must be non-null, or the on-screen lookup throws.
     */
    private fun cancellationFailed(
        responseCode: BcResponseEnum? = null,
        message: String? = null
    ) {
        transactionManager.notify(
            NotificationEnum.TRANSACTION_REJECTED,
            message ?: transactionManager.context.getString(responseCode!!.id)
        )
        Handler(Looper.getMainLooper()).postDelayed({
            removeCard {
                transactionManager.device?.close(object : EntradaComandoClose {
                    override fun comandoCloseEncerrado() {
                        if (responseCode != null) {
                            transactionManager.responseCallback?.onFail(transactionManager.context.getString(responseCode.id))
                        } else {
                            transactionManager.responseCallback?.onFail(message)
                        }
                    }
                })
            }
        }, 1500)
    }

    /**
     * Runs function from requestRemoveCard's callback, so closing waits for the removal step.
     */
    private fun removeCard(function: () -> Unit) {
        transactionManager.device.requestRemoveCard {
            function()
        }
    }

    /**
     * Narrows by PAN first, then by the application type of the first AID entry: 1 or 11 give
     * CREDIT, anything else DEBIT. Example: a swipe built in getCard for DEBIT has type 2, so only
     * DEBIT transactions remain. Each empty result fails with its own message, so the user learns
     * whether the card or the type did not match.
     */
    private fun cardRead(cardResponse: SaidaComandoGetCard) {
        transactions = transactions.filter(cardResponse.getPan())
        if (transactions.isEmpty()) {
            cancellationFailed(message = transactionManager.context.getString(R.string.none_transaction_for_this_card))
        } else {
            Log.d("teste123", cardResponse.obtemTipoCartaoLido().name)
            // The AID table must exist and its first entry must be non-null. A null table or null
            // entry throws a null-pointer error, and an empty table throws an index error.
            transactions = transactions.filter(if (cardResponse.obtemInformacaoTabelaAIDs()!![0]!!.obtemTipoAplicacao() == 1) {
                Product.Type.CREDIT
            } else {
                if (cardResponse.obtemInformacaoTabelaAIDs()!![0]!!.obtemTipoAplicacao() == 11) Product.Type.CREDIT else Product.Type.DEBIT
            })

            if (transactions.isEmpty()) {
                cancellationFailed(message = transactionManager.context.getString(R.string.none_transaction_for_this_type))
            } else {
                showTransactions(cardResponse)
            }
        }
    }

    /**
     * Shows the candidates in reverse of their list order. The answer is cast to TransactionStore,
     * so the host must return one of these items or a cancel.
     */
    private fun showTransactions(cardResponse: SaidaComandoGetCard) {
        transactionManager.requestInformation(FlowEnum.SELECT_TRANSACTION, transactions.reversed()) {
            if (it.isCancel()) {
                cancellationFailed(message = transactionManager.context.getString(R.string.operation_cancelled))
            } else {
                transactionManager.notify(
                    NotificationEnum.SHOW_MESSAGE,
                    transactionManager.context.getString(R.string.processing)
                )
                encryptCard((it as TransactionStore), cardResponse)
            }
        }
    }

    /**
     * Builds a TLV string of PAN, both tracks, DTV and an empty CVV, then pads and hex-encodes it
     * for requestEncryptBuffer. DTV is the first four characters after '=' in track 2. Example:
     * track 2 "1234=25121" gives DTV "2512", and a part after '=' shorter than four characters
     * gives an empty DTV.
     */
    private fun encryptCard(
        transactionStore: TransactionStore,
        cardResponse: SaidaComandoGetCard
    ) {
        val builder = TLVParse()
            .add("PAN", cardResponse.getPan())
            .add("TR1", cardResponse.obtemDadosCartao().obtemTrilha1()?.trim() ?: "")
            .add("TR2", cardResponse.obtemDadosCartao().obtemTrilha2()?.trim() ?: "")
            .add("DTV", cardResponse.obtemDadosCartao().obtemTrilha2()?.trim()?.split("=")?.getOrNull(1)?.takeIf { it.length >= 4 }?.substring(0, 4) ?: "")
            .add("CVV", "")
            .build()

        // Pad with 'F' up to a multiple of 8 characters before encrypting
        val secondTime = builder.padEnd(if (builder.length % 8 != 0) (builder.length + (8 - (builder.length % 8))) else builder.length, 'F')
        // Example for the padding above: 21 characters become 24 with three trailing F, while 16
        // stay 16. The padded text's bytes are what get hex-encoded.
        val hex = secondTime.toByteArray().toHex()!!

        val device = transactionManager.device
        if (device != null) {
            device.requestEncryptBuffer(hex) {
                val responseCode = it.getResponseCode()
                if (responseCode.isOk()) {
                    // The encrypted buffer is passed on as panEncrypted for the cancellation
                    // request.
                    cancelTransaction(transactionStore, cardResponse, it!!)
                } else {
                    cancellationFailed(responseCode)
                }
            }
        }
    }

    /**
     * Creates the Api with the stored user's password. The request is built from the encrypted
     * data, the card read, the user, the device info and the chosen transaction. The flow moves on
     * only if a response comes back without error, and a null response also counts as failure.
     */
    private fun cancelTransaction(
        transactionStore: TransactionStore,
        cardResponse: SaidaComandoGetCard,
        panEncrypted: SaidaComandoEncryptBuffer
    ) {
        api = Api(user!!.password)

        val request = CancellationFactory(transactionManager.context).create(
            panEncrypted,
            cardResponse,
            user!!,
            info!!,
            transactionStore
        )

        api!!.requestCancellation(request) {
            if (it == null || it.error) {
                cancellationFailed(message = transactionManager.context.getString(R.string.cancellation_fail_try_again))
            } else {
                confirmation(transactionStore, it)
            }
        }
    }

    /**
     * The database work runs on its own thread while print starts at once, so the two overlap.
     * Printing reads the response payload directly, not the receipts saved here.
     */
    private fun confirmation(
        transactionStore: TransactionStore,
        cancellationResponse: CancellationResponse
    ) {
        thread {
            val reprintUtil = ReprintUtil(context())
            val dao = getDatabase(transactionManager.context).transactionDao()

            // Delete and reinsert with status CANCELLED, then compare with the last transaction.
            // If the cancelled sale was the latest, its saved merchant and customer receipts are
            // reset to empty strings.
            dao.delete(transactionStore)
            transactionStore.status = TransactionStore.Status.CANCELLED
            dao.insert(transactionStore)

            val lastTransaction = dao.getLastTransaction()
            if (lastTransaction?.nsu == transactionStore.nsu) {
                reprintUtil.saveTransactionMerchantReceipt("")
                reprintUtil.saveTransactionCustomerReceipt("")
            }

            // The NSU is replaced with the acquirer's cancellation NSU only after the
            // last-transaction check, which must still compare the sale's NSU.
            transactionStore.nsu = cancellationResponse.payload.acquirerNsu
            dao.update(transactionStore)

            reprintUtil.saveCancellationCustomerReceipt(cancellationResponse.payload.acquirerMessageTwo)
            reprintUtil.saveCancellationMerchantReceipt(cancellationResponse.payload.acquirerMessage)
        }

        print(transactionStore, cancellationResponse)
    }

    /**
     * Reports approval and sends the confirmation on a separate thread. After 500 ms it prints the
     * merchant receipt, waits for card removal, then offers the customer receipt before closing.
     * With an external printer, the stored transaction goes to the host; otherwise the acquirer's
     * merchant text is printed locally.
     */
    private fun print(transactionStore: TransactionStore, cancellationResponse: CancellationResponse) {
        transactionManager.notify(
            NotificationEnum.TRANSACTION_APPROVED,
            null
        )

        confirmCancellation(transactionStore, cancellationResponse)

        Handler(Looper.getMainLooper()).postDelayed({
            printEstablishment(if (Config(context()).isExternalPrinter()) transactionStore else cancellationResponse.payload.acquirerMessage!!) {
                transactionManager.device.requestRemoveCard {
                    printCustomer(cancellationResponse, transactionStore) {
                        cancellationApproved(transactionStore, cancellationResponse)
                    }
                }
            }
        }, 500)
    }

    private fun confirmCancellation(transactionStore: TransactionStore, cancellationResponse: CancellationResponse) {
        thread {
            val request = ConfirmationFactory(context()).create(user!!, info!!, transactionStore)
            // The confirmation result is ignored. It uses api, so it must run after
            // cancelTransaction has set api.
            api!!.requestCancelConfirmation(request) { }
        }
    }

    /**
     * cancelData is either a TransactionStore, handed to the host with
     * PRINT_ESTABLISHMENT_RECEIPT, or a receipt String for PrinterUtil. isExternalPrinter picks
     * the branch here, and print picks the argument with the same check, so the two must agree.
     */
    private fun printEstablishment(cancelData: Any?, function: () -> Unit) {
        var store: TransactionStore? = null
        val receipt: String
        if (cancelData is TransactionStore) {
            store = cancelData
            receipt = ""
        } else {
            receipt = cancelData as String
        }
        if (Config(context()).isExternalPrinter()) {
            transactionManager.requestInformation(FlowEnum.PRINT_ESTABLISHMENT_RECEIPT, store) { function() }
        } else {
            PrinterUtil(transactionManager.context).print(receipt) {
                function()
            }
        }
    }

    /**
     * Asks the host whether to print the customer copy; cancel or false skips printing. Every
     * branch calls function, so the flow reaches cancellationApproved either way.
     */
    private fun printCustomer(
        cancellationResponse: CancellationResponse,
        transactionStore: TransactionStore,
        function: () -> Unit
    ) {
        thread {
            transactionManager.requestInformation(
                FlowEnum.PRINT_CUSTOMER_RECEIPT,
                transactionStore
            ) {
                if (!it.isCancel() && it != false) {
                    if (Config(context()).isExternalPrinter()) {
                        function()
                    } else {
                        PrinterUtil(transactionManager.context)
                            .print(
                                cancellationResponse.payload.acquirerMessageTwo!!
                            ) {
                                function()
                            }
                    }
                } else {
                    function()
                }
            }
        }
    }

    /**
     * Reports success only after the device's close completes.
     */
    private fun cancellationApproved(
        transactionStore: TransactionStore,
        cancellationResponse: CancellationResponse
    ) {
        transactionManager.device?.close(object : EntradaComandoClose {
            override fun comandoCloseEncerrado() {
                responseCallback?.onSuccess()
            }
        })
    }
}
