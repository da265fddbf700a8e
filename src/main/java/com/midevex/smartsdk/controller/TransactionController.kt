/*
 * Drives a card payment on a pinpad device, from recovering the last stored transaction through
 * logon, amount entry, card reading, product and installment checks, the stripe or chip path, card
 * data encryption, sending, confirmation, printing and undo. Most steps run on a new thread or on
 * a device or UI callback, and hand over to the next step through small action or handler objects
 * that keep a reference back to the controller. The controller's state is held in transactionInfo,
 * transactionDAO and printed, so a start overload must run before any step that reads the DAO.
 * Top-level extensions read the service code, PAN and holder name from card responses.
 */
package com.midevex.smartsdk.controller

import android.os.Handler
import android.os.Looper
import android.util.Log

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoFinishChip
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip

import com.midevex.smartsdk.R
import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.common.CvvMode
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.model.CustomReceipt
import com.midevex.smartsdk.model.EcModel
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.QrCode
import com.midevex.smartsdk.model.StripeContainer
import com.midevex.smartsdk.model.TransactionInfo
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.model.getRateByInstallment
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.repository.dao.TransactionDAO
import com.midevex.smartsdk.rest.Amount
import com.midevex.smartsdk.rest.Api
import com.midevex.smartsdk.rest.ConfirmationFactory
import com.midevex.smartsdk.rest.ConfirmationRequest
import com.midevex.smartsdk.rest.ConfirmationResponse
import com.midevex.smartsdk.rest.calculateCredit
import com.midevex.smartsdk.rest.calculateDebit
import com.midevex.smartsdk.rest.calculateInstallment
import com.midevex.smartsdk.rest.toDecimal
import com.midevex.smartsdk.rest.TransactionResponse
import com.midevex.smartsdk.rest.UndoFactory
import com.midevex.smartsdk.util.Config
import com.midevex.smartsdk.util.PrinterUtil
import com.midevex.smartsdk.util.ReprintUtil
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.getFormattedDate
import com.midevex.smartsdk.util.getResponseCode
import com.midevex.smartsdk.util.requestEncryptBuffer
import com.midevex.smartsdk.util.requestFinishChip
import com.midevex.smartsdk.util.requestGetPin
import com.midevex.smartsdk.util.requestGoOnChip
import com.midevex.smartsdk.util.requestRemoveCard
import com.midevex.smartsdk.util.toHex

import java.math.BigDecimal
import java.util.Date

import kotlin.concurrent.thread
import android.content.Context
import com.midevex.smartsdk.model.ExtPrinter
import com.midevex.smartsdk.util.tag

/**
 * Each flow step receives this controller, so the steps share its fields. Callbacks arrive on
 * background threads, device callbacks or the main looper, and nothing here orders them across
 * threads.
 */
class TransactionController(
    override val transactionManager: TransactionManager
) : BaseController(transactionManager) {
    /**
     * Only start(TransactionInfo) sets this field, so reading it after start(function) alone
     * throws an uninitialised-property exception.
     */
    lateinit var transactionInfo: TransactionInfo
    /**
     * Both start overloads set this DAO, and every insert, update, delete and lookup below goes
     * through it.
     */
    lateinit var transactionDAO: TransactionDAO
    internal var qrCode: QrCode? = null
    internal var multiEc: EcModel? = null
    /**
     * Set only by printEstablishment. confirmation copies it into the stored transaction, so a
     * failed print leaves the record unprinted, and verifyTransaction will then reprint it on the
     * next start.
     */
    var printed: Boolean = false

    /**
     * Inicia uma transação da aplicação: verifica a última transação registrada e em seguida realiza o logon.
     */
    fun start(transactionInfo: TransactionInfo) {
        // This must be set before logon begins, because later steps may read transactionInfo.
        this.transactionInfo = transactionInfo
        database = getDatabase(context())
        transactionDAO = database!!.transactionDao()
        // Recovery of the previous transaction must finish before logon, which runs as the
        // continuation on the recovery thread.
        verifyTransaction { logon() }
    }

    /**
     * Verifica a última transação registrada e repassa **function** ao fluxo seguinte.
     */
    fun start(function: () -> Unit) {
        database = getDatabase(context())
        transactionDAO = database!!.transactionDao()
        Log.d("TRN", "Start verification...")

        // Unlike the other overload, this one leaves transactionInfo unset and passes the caller's
        // continuation, wrapped, in place of logon.
        verifyTransaction(StartAction(function))
    }

    internal fun logon() {
        // LogonResultCallback receives this controller and continues the flow after logon.
        LogonController(transactionManager).start(null, LogonResultCallback(this))
    }

    /**
     * Reports true only when the last stored transaction is APPROVED and has not been printed. An
     * empty table or any other status gives false. The callback runs on the worker thread.
     */
    fun hasPending(function: (Boolean) -> Unit) {
        thread {
            // This opens its own database handle, so it works even when start has not run.
            val last = getDatabase(context())!!.transactionDao().getLastTransaction()

            if(last == null) {
                function(false)
            } else {
                when (last.status) {
                    TransactionStore.Status.APPROVED -> {
                        function(!last.printed)
                    }
                    else -> function(false)
                }
            }
        }
    }

    /**
     * Runs on a worker thread and settles the last stored transaction before calling function.
     * Stale records are deleted, an unprinted approval is reprinted, a pending confirmation is
     * resent and the remaining statuses are undone. Each branch either calls function or passes it
     * on, so the flow continues in every case.
     */
    internal fun verifyTransaction(function: () -> Unit) {
        thread {
            val last = transactionDAO.getLastTransaction()

            if (last == null) {
                function()
                return@thread
            }

            when (last.status) {
                // An IN_PROGRESS record never reached approval, so it is deleted without being
                // undone. The delete runs on its own thread and is not awaited before function.
                TransactionStore.Status.IN_PROGRESS -> {
                    delete(last)

                    function()
                    return@thread
                }
                TransactionStore.Status.TO_DELETE -> {
                    delete(last)

                    function()
                    return@thread
                }
                TransactionStore.Status.APPROVED -> {
                    // An approved but unprinted transaction is reprinted first, and any pending
                    // undo is not checked on this pass.
                    if (!last.printed) {
                        Log.e("PRINT", "PrintSecond")
                        printSecond(last, function)
                        return@thread
                    }

                    // The undo table is consulted only after an approval that is already printed.
                    // Only its first entry is used.
                    val undos = database!!.undoDao().getAll()

                    if (undos.isNullOrEmpty()) {
                        function()
                        return@thread
                    }

                    // The NSU lookup takes priority over count. When no stored transaction has
                    // that NSU, the flow simply continues.
                    if (undos[0].nsu != null) {
                        val undo = transactionDAO.findByNsu(undos[0].nsu!!).firstOrNull()
                        if (undo == null) {
                            function()
                            return@thread
                        }
                        undo(undo, function)
                        return@thread
                    }

                    // The count lookup, like the NSU lookup, tolerates no match and simply
                    // continues the flow.
                    if (transactionDAO.findByCount(undos[0].count).isEmpty()) {
                        function()
                        return@thread
                    }

                    // The count query runs a second time here. The first result was only checked
                    // for emptiness.
                    val undo = transactionDAO.findByCount(undos[0].count)[0]
                    undo(undo, function)
                    return@thread
                }
                // A cancelled record needs no further action and is left in the table.
                TransactionStore.Status.CANCELLED -> {
                    function()
                    return@thread
                }
                TransactionStore.Status.TO_CONFIRM -> {
                    // This reloads the confirmation request that confirmation() saved before
                    // sending. The double-bang throws if no saved request exists.
                    val confirmation = load(context(), ConfirmationRequest::class.java)!!

                    confirmation(confirmation, last, function)
                    return@thread
                }
                else -> {
                    // os demais status são desfeitos abaixo
                }
            }
            // Statuses without their own branch fall through to an undo of the record.
            undo(last, function)
        }
    }

    /**
     * The boolean passed to function is true when printing succeeded, and it is also stored in
     * printed. With an external printer, the receipt built by buildCustomReceipt-style data is
     * handed to the host app, and its answer is cast to Boolean.
     */
    internal fun printEstablishment(function: (Boolean) -> Unit) {
        if (Config(context()).isExternalPrinter()) {
            val customReceipt = CustomReceipt().get(context())

            transactionManager.requestInformation(FlowEnum.PRINT_ESTABLISHMENT_RECEIPT, customReceipt) {
                printed = it as Boolean
                function(it)
            }
        } else {
            // The internal printer prints the establishment receipt text saved under
            // "transactionResponse.receiptEstablishment". The double-bang throws if nothing was
            // saved.
            PrinterUtil(context()).print(load(context(), String::class.java, "transactionResponse.receiptEstablishment")!!) {
                printed = it.isOk()
                function(it.isOk())
            }
        }
    }

    /**
     * ReprintEstablishmentHandler gets the print result together with the stored record, and
     * decides how to continue with function.
     */
    private fun printSecond(transactionStore: TransactionStore, function: () -> Unit) {
        printEstablishment(ReprintEstablishmentHandler(this, transactionStore, function))
    }

    /**
     * Resends a confirmation that was left TO_CONFIRM. ConfirmationHandler receives the answer
     * along with the record and the continuation.
     */
    private fun confirmation(request: ConfirmationRequest, transactionStore: TransactionStore, function: () -> Unit) {
        processing()

        val user = user
        // The api field is rebuilt from the user's password on each confirmation.
        api = Api(user!!.password)

        // The factory merges the saved request with the current user before sending it.
        api?.request(ConfirmationFactory(context()).create(request, user), ConfirmationHandler(this, transactionStore, function))
    }

    /**
     * The undo runs on a new thread, and TransactionUndoAction calls function when it is done.
     */
    fun undo(transactionStore: TransactionStore, function: () -> Unit) {
        thread(block = TransactionUndoAction(this, transactionStore, function))
    }

    /**
     * Fire-and-forget: callers do not wait for the row to be removed.
     */
    internal fun delete(transactionStore: TransactionStore) {
        thread {
            transactionDAO.delete(transactionStore)
        }
    }

    internal fun startTableLoad() {
        // The false argument is passed through to TableController.start, and TableLoadCallback
        // resumes this controller afterwards.
        TableController(transactionManager).start(false, TableLoadCallback(this))
    }

    internal fun requestQrCode() {
        // QrCodeRequestStep handles the host app's answer and is expected to fill qrCode.
        transactionManager.requestInformation(FlowEnum.REQUEST_QR_CODE, null, QrCodeRequestStep(this))
    }

    internal fun requestMultiEc() {
        // MultiEcRequestStep runs off the calling thread, and is expected to fill multiEc.
        thread(block = MultiEcRequestStep(this))
    }

    /**
     * Waits for the device to report a chip insertion or a magnetic swipe, then routes the result.
     * A swipe carries its card data, so the flow moves on directly; any other successful event
     * leads to a full getCard read.
     */
    internal fun checkEvent() {
        transactionManager.notify(NotificationEnum.CHECK_EVENT)
        transactionManager.device?.checkEvent(
            EntradaComandoCheckEvent(arrayListOf(
                EntradaComandoCheckEvent.Eventos.VERIFICA_INSERCAO_ICC,
                EntradaComandoCheckEvent.Eventos.VERIFICA_PASSAGEM_CARTAO_MAGNETICO)),
            object : EntradaComandoCheckEvent.CheckEventCallback {
                override fun eventoRecebido(responseCallback: SaidaComandoCheckEvent) {
                    Log.d("@CKE", "responseCallback = $responseCallback")
                    Log.d("@CKE", "responseCallback.obtemResultadoOperacao() = ${responseCallback.obtemResultadoOperacao()}")
                    Log.d("@CKE", "responseCallback.responseCallback.obtemEventoOcorrido() = ${responseCallback.obtemEventoOcorrido()}")

                    if (responseCallback.obtemResultadoOperacao() == CodigosRetorno.OK) {
                        if (responseCallback.obtemEventoOcorrido() == SaidaComandoCheckEvent.EventoOcorrido.CARTAO_MAG_LIDO) {
                            // A swipe is turned into a get-card response marked MAGNETICO, with no
                            // fallback, no amount yet and no product type.
                            handleGetCard(responseCallback.toGetCardResponse(), false, 0, Product.Type.NONE)
                            return
                        }
                        getCard()
                        return
                    }

                    // Abort and cancel are told apart only when the manager is marked aborted.
                    // Then a cancel goes back to amount entry and an abort ends the transaction.
                    // When the manager is not aborted, both go back to amount entry.
                    if (responseCallback.obtemResultadoOperacao() == CodigosRetorno.OPERACAO_ABORTADA ||
                        responseCallback.obtemResultadoOperacao() == CodigosRetorno.OPERACAO_CANCELADA) {

                        if (transactionManager.aborted) {
                            if (responseCallback.obtemResultadoOperacao() == CodigosRetorno.OPERACAO_CANCELADA) {
                                requestAmount()
                                return
                            }

                            transactionFailed()
                            return
                        }

                        requestAmount()
                        return
                    }

                    // A failed stripe read gets its own message, while every other result code
                    // ends with the generic failure text.
                    if (responseCallback.obtemResultadoOperacao() == CodigosRetorno.ERRO_LEITURA_CARTAO_MAG) {
                        transactionFailed(message = context().getString(R.string.mag_card_read_error))
                        return
                    }

                    transactionFailed()
                }
            })
    }

    /**
     * Asks the host app for the amount. When a card was already read, getCardResponse and products
     * must both be given, because products is force-unwrapped. Without a card, the flow goes on to
     * choosing a product type.
     */
    internal fun requestAmount(fallback: Boolean = false, getCardResponse: SaidaComandoGetCard? = null, products: List<Product>? = null) {
        transactionManager.requestInformation(FlowEnum.AMOUNT) {
            if (it.isCancel()) {
                transactionFailed(message = context().getString(R.string.operation_cancelled))
                return@requestInformation
            }

            // The answer is read through its string form, so any value that does not parse as a
            // whole number throws NumberFormatException here.
            val amount = it.toString().toLong()

            // The net amount is stored globally, before any client-mode surcharge that
            // changeAmount may add later.
            Amount.netAmount = amount

            getCardResponse?.let { card ->
                selectProduct(card, products!!, fallback, amount)
            } ?: selectTypes(amount)
        }
    }

    internal fun selectTypes(amount: Long) {
        // SelectTypesStep runs on a new thread and uses the amount to choose a product type.
        thread(block = SelectTypesStep(this, amount))
    }

    /**
     * The defaults describe a first read with no amount and no product type chosen. fallback marks
     * a retry after a chip read failed.
     */
    fun getCard(fallback: Boolean = false, amount: Long = 0, type: Product.Type = Product.Type.NONE) {
        thread(block = GetCardAction(this, fallback, type, amount))
    }

    internal fun handleGetCard(getCardResponse: SaidaComandoGetCard?, fallback: Boolean, amount: Long, type: Product.Type) {
        // HandleGetCardAction processes the read on its own thread, whether it came from getCard
        // or from a swipe in checkEvent.
        thread(block = HandleGetCardAction(this, getCardResponse, fallback, amount, type))
    }

    internal fun selectProduct(cardResponse: SaidaComandoGetCard, productsParameter: List<Product>, fallback: Boolean, amount: Long) {
        // SelectProductStep picks a product for the read card and then continues into
        // validateProduct.
        thread(block = SelectProductStep(this, cardResponse, productsParameter, amount, fallback))
    }

    /**
     * A CVV is asked for only on magnetic swipes whose product sets requestCvvMag. Every other
     * card goes straight on to the PIN step.
     */
    private fun requestCvv(amount: Long, product: Product, installment: Int, cardResponse: SaidaComandoGetCard, stripeContainer: StripeContainer) {
        if (product.requestCvvMag && cardResponse.obtemTipoCartaoLido() == SaidaComandoGetCard.TipoCartaoLido.MAGNETICO) {
            // When an empty CVV is allowed, the user first picks a CVV mode, and CvvModeHandler
            // continues from there.
            if (product.allowCvvEmpty) {
                transactionManager.requestInformation(FlowEnum.SELECT_CVV_MODE, null, CvvModeHandler(this, stripeContainer, amount, product, installment, cardResponse))
                return
            }

            transactionManager.requestInformation(FlowEnum.CVV) {
                if (it.isCancel()) {
                    transactionFailed(message = context().getString(R.string.operation_cancelled))
                    return@requestInformation
                }

                // The typed CVV is kept in the stripe container, and encryptCardData later packs
                // it into the TLV.
                stripeContainer.cvv = it.toString()

                requestPin(amount, product, installment, cardResponse, stripeContainer)
            }

            return
        }

        requestPin(amount, product, installment, cardResponse, stripeContainer)
    }

    /**
     * When the product asks for it, the user must type the last four PAN digits before the CVV
     * step.
     */
    private fun requestLastDigitsValidate(amount: Long, product: Product, installment: Int, cardResponse: SaidaComandoGetCard, stripeContainer: StripeContainer) {
        if (product.requestLastDigits) {
            transactionManager.requestInformation(FlowEnum.LAST_DIGITS) {
                if (it.isCancel()) {
                    transactionFailed(message = context().getString(R.string.operation_cancelled))
                    return@requestInformation
                }

                // Exactly four characters that end the PAN are accepted. For example, a PAN ending
                // 1234 accepts "1234", but rejects "234" and "4321".
                if (it.toString().length != 4 || !cardResponse.getPan().endsWith(it.toString())) {
                    transactionFailed(message = "Os números não conferem")
                    return@requestInformation
                }

                requestCvv(amount, product, installment, cardResponse, stripeContainer)
            }

            return
        }

        requestCvv(amount, product, installment, cardResponse, stripeContainer)
    }

    internal fun requestPin(amount: Long, product: Product, installment: Int, cardResponse: SaidaComandoGetCard, stripeContainer: StripeContainer) {
        // The PIN is asked for when the product always requires one, or when it follows the
        // service code and the stripe's service code calls for a PIN (see needMagPin).
        if (product.requestPin || (product.followServiceCode && cardResponse.needMagPin())) {
            transactionManager.device.requestGetPin(cardResponse, product) {
                stripeContainer.pin = it

                // A null or non-OK PIN result ends the transaction with the device's code.
                if (it == null || !it.getResponseCode().isOk()) {
                    transactionFailed(it.getResponseCode())
                    return@requestGetPin
                }

                processing()

                stripeContainer.pin = it

                // The PIN sits in the stripe container, and the flow moves on to encryption.
                encryptCardData(product, amount, installment, cardResponse, containerStripe = stripeContainer)
            }

            return
        }

        processing()

        encryptCardData(product, amount, installment, cardResponse, containerStripe = stripeContainer)
    }

    /**
     * Asks for an installment count within product.installmentRange, then checks the
     * per-installment amount against the product's installment amount limits.
     */
    private fun requestInstallment(product: Product, amount: Long, cardResponse: SaidaComandoGetCard, fallback: Boolean) {
        transactionManager.requestInformation(FlowEnum.SELECT_INSTALLMENT, product.installmentRange) {
            // Any answer that is not an Int is treated as a cancel.
            if (it.isCancel() || it !is Int) {
                transactionFailed(message = context().getString(R.string.operation_cancelled))
                return@requestInformation
            }

            val minValue = product.amountInstallmentRange.initialAmountInstallment ?: 0L
            val maxValue = product.amountInstallmentRange.finalAmountInstallment ?: 999999999999

            // The split uses integer division. For example, 10000 over 3 installments gives 3333,
            // and that value is checked against the min and max. A zero count would throw
            // ArithmeticException.
            if (BigDecimal(amount / it.toLong()) < BigDecimal(minValue)) {
                transactionFailed(message = context().getString(R.string.invalid_amount_min))
                return@requestInformation
            }

            if (BigDecimal(amount / it.toLong()) > BigDecimal(maxValue)) {
                transactionFailed(message = context().getString(R.string.invalid_amount_max))
                return@requestInformation
            }

            chooseFlow(amount, product, it, cardResponse, fallback)
        }
    }

    /**
     * Checks the amount against the product's range, where a missing minimum is 0 and a missing
     * maximum is 999999999999. A credit product whose minimum installment count is above 1 also
     * asks for installments. Everything else continues with a single installment.
     */
    internal fun validateProduct(product: Product, amount: Long, cardResponse: SaidaComandoGetCard, fallback: Boolean) {
        val minValue = product.amountRange.initialAmount ?: 0L
        val maxValue = product.amountRange.finalAmount ?: 999999999999

        if (BigDecimal(amount) < BigDecimal(minValue)) {
            transactionFailed(message = context().getString(R.string.invalid_amount_min))
            return
        }

        if (BigDecimal(amount) > BigDecimal(maxValue)) {
            transactionFailed(message = context().getString(R.string.invalid_amount_max))
            return
        }

        if (product.type == Product.Type.CREDIT) {
            val minInstallment = product.installmentRange.initialInstallment ?: 0

            // A credit product with a minimum of 0 or 1 installments skips the prompt, and runs as
            // one installment.
            if (minInstallment > 1) {
                requestInstallment(product, amount, cardResponse, fallback)
                return
            }
        }

        chooseFlow(amount, product, cardResponse = cardResponse, fallback = fallback)
    }

    /**
     * The amount is adjusted first, and the adjusted value goes down the chosen path. Magnetic and
     * contactless stripe cards take the stripe path: last digits, then CVV, then PIN, then
     * encryption. All other card types go through goOnChip.
     */
    private fun chooseFlow(amount: Long, product: Product, installment: Int = 1, cardResponse: SaidaComandoGetCard, fallback: Boolean) {
        changeAmount(amount, product, installment) {
            if (cardResponse.obtemTipoCartaoLido() == SaidaComandoGetCard.TipoCartaoLido.MAGNETICO || cardResponse.obtemTipoCartaoLido() == SaidaComandoGetCard.TipoCartaoLido.TARJA_SEM_CONTATO) {
                // Each stripe transaction gets a fresh StripeContainer that records the read type
                // and the fallback flag.
                requestLastDigitsValidate(it, product, installment, cardResponse, StripeContainer(cardResponse.obtemTipoCartaoLido(), fallback))
                return@changeAmount
            }

            goOnChip(it, product, installment, cardResponse)
        }
    }

    private fun changeAmount(amount: Long, product: Product, installment: Int, function: (Long) -> Unit) {
        // Only products with one of the three listed process codes and a non-empty rate list have
        // their amount recalculated. This needs product.fee, and a rate for the installment count,
        // or the double-bang throws.
        if (isClientMode(product.processCode) && !product.rates.isNullOrEmpty()) {
            var changed: Long

            if (product.type == Product.Type.CREDIT) {
                if (installment > 1) {
                    // More than one installment uses the installment formula with that count's
                    // MDR. A single credit payment and any debit payment use the rate for
                    // installment 1.
                    changed = calculateInstallment(context(), amount, product.fee!!, product.getRateByInstallment(installment)!!.mdr.toInt(), installment)
                } else {
                    changed = calculateCredit(context(), amount, product.fee!!, product.getRateByInstallment(1)!!.mdr.toInt())
                }
            } else {
                changed = calculateDebit(context(), amount, product.fee!!, product.getRateByInstallment(1)!!.mdr.toInt())
            }

            // The host app is told the new amount before the flow continues with it.
            transactionManager.notify(NotificationEnum.AMOUNT_UPDATE, changed)

            function(changed)
            return
        }

        function(amount)
    }

    /**
     * Only these three process codes return true, and a null code returns false.
     */
    private fun isClientMode(processCode: String?): Boolean {
        return when (processCode) {
            "003010" -> true
            "002010" -> true
            "003300" -> true
            else -> false
        }
    }

    internal fun removeCard(function: () -> Unit) {
        // The continuation runs only after the device reports that the card was removed.
        transactionManager.device.requestRemoveCard {
            function()
        }
    }

    /**
     * Tells the host app about the rejection at once. The message is the explicit text, or else
     * the string for responseCode, or else ERRO_INTERNO when both are null.
     */
    fun transactionFailed(responseCode: BcResponseEnum? = null, message: String? = null, removeCard: Boolean = true) {
        transactionManager.notify(NotificationEnum.TRANSACTION_REJECTED, message ?: context().getString(responseCode?.id ?: BcResponseEnum.ERRO_INTERNO.id))

        // Cleanup, and the card removal when removeCard is set, run in TransactionFailedAction on
        // the main thread 2.5 seconds later.
        Handler(Looper.getMainLooper()).postDelayed(TransactionFailedAction(this, removeCard, responseCode, message), 2500)
    }

    /**
     * The contactless flag is true only for EMV contactless reads, and GoOnChipHandler continues
     * with the chip result.
     */
    fun goOnChip(amount: Long, product: Product, installment: Int = 1, cardResponse: SaidaComandoGetCard) {
        transactionManager.device.requestGoOnChip(
            amount,
            product,
            cardResponse.obtemTipoCartaoLido() == SaidaComandoGetCard.TipoCartaoLido.EMV_SEM_CONTATO,
            GoOnChipHandler(this, cardResponse, amount, product, installment)
        )
    }

    /**
     * When chip is null, this reports a chip rejection.
     */
    internal fun sendAdvice(amount: Long, product: Product, goOnChipResponse: SaidaComandoGoOnChip, user: User, cardResponse: SaidaComandoGetCard, installment: Int, panEncrypted: SaidaComandoEncryptBuffer? = null, transactionResponse: TransactionResponse? = null, chip: SaidaComandoFinishChip? = null) {

        if (chip == null) {
            transactionFailed(message = context().getString(R.string.chip_rejected))
            return
        }
    }

    /**
     * Packs PAN, both tracks, the expiry and the CVV into a TLV string. That string is padded and
     * hex-encoded, then sent to the device for encryption, and EncryptCardDataHandler continues
     * with the encrypted buffer.
     */
    fun encryptCardData(product: Product, amount: Long, installment: Int, cardResponse: SaidaComandoGetCard, goOnChipResponse: SaidaComandoGoOnChip? = null, containerStripe: StripeContainer? = null) {
        var cvv = ""

            // The CVV mode overrides a typed CVV: EMPTY sends "1", NONE sends "0", and otherwise
            // the typed CVV is sent, or an empty string.
            when(containerStripe?.cvvMode) {
                CvvMode.EMPTY -> cvv = "1"
                CvvMode.NONE -> cvv = "0"
                else -> cvv = containerStripe?.cvv?.toString() ?: ""
            }

        // DTV takes the first four characters after "=" in track 2. For a track 2 of
        // "1234=2512201000", that is "2512". A track without "=", or with fewer than four
        // characters after it, gives an empty value.
        val data = TLVParse()
            .add("PAN",cardResponse.getPan() ?: "")
            .add("TR1", cardResponse.obtemDadosCartao().obtemTrilha1()?.trim() ?: "")
            .add("TR2", cardResponse.obtemDadosCartao().obtemTrilha2()?.trim() ?: "")
            .add(
                "DTV",
                (cardResponse.obtemDadosCartao().obtemTrilha2()?.trim()?.split("=")?.getOrNull(1)?.takeIf { it.length >= 4 }?.substring(0,4)) ?: ""
            )
            .add("CVV", cvv)
            .build()

        // completa com 'F' até um múltiplo de 8 caracteres antes de cifrar
        var hex = data.padEnd(data.length + if(data.length%8 != 0){8 - data.length%8}else{0}, 'F').toByteArray().toHex()!!

        // The padded string's bytes are sent as hex. For example, 13 characters gain 3 'F's to
        // reach 16, while 16 characters gain none.
        this.transactionManager.device?.requestEncryptBuffer(
            hex,
            EncryptCardDataHandler(this, product, amount, installment, cardResponse, goOnChipResponse, containerStripe)
        )
    }

    fun sendTransaction(
        product: Product,
        amount: Long,
        installment: Int,
        panEncrypted: SaidaComandoEncryptBuffer,
        cardResponse: SaidaComandoGetCard,
        goOnChipResponse: SaidaComandoGoOnChip?,
        containerStripe: StripeContainer?,
        function: (TransactionResponse?) -> Unit
    ) {
        // SendTransactionAction runs on its own thread and gives the acquirer response, or null,
        // to function.
        thread(block = SendTransactionAction(this, product, amount, installment, goOnChipResponse, panEncrypted, cardResponse, containerStripe, function))
    }

    internal fun insert(transactionStore: TransactionStore) {
        // Fire-and-forget insert, so callers do not wait for the row.
        thread {
            transactionDAO.insert(transactionStore)
        }
    }

    fun finishChip(response: TransactionResponse?, function: (SaidaComandoFinishChip?) -> Unit) {
        // FinishChipHandler passes the device's finish-chip result to function.
        transactionManager.device.requestFinishChip(response, FinishChipHandler(function))
    }

    /**
     * Saves the merchant and customer receipts for reprint, reports approval, and then prints the
     * establishment copy after 0.5 s on the main thread. For the three client-mode process codes,
     * an interest and MDR line is inserted into both receipts first.
     */
    internal fun print(response: TransactionResponse, transactionStore: TransactionStore, cardResponse: SaidaComandoGetCard, product: Product) {
        var merchantReceipt = response.payload.acquirerMessage
        var customerReceipt = response.payload.acquirerMessageTwo

        if (product.processCode == "003300" || product.processCode == "002010" || product.processCode == "003010") {
            // The MDR comes from the rate that matches the stored installment count, or "0,00"
            // when no rate matches. This needs product.rates to be non-null.
            val mdr = product.rates!!.find { it.installment == transactionStore.installments }?.mdr?.toDecimal()?.toString() ?: "0,00"
            val jurosDecimal = product.fee?.toDecimal().toString().replace(".", ",")

            // Each value is padded or cut to four characters. For example, a fee of "12,345"
            // prints as "12,3".
            val footprint = String.format("@Juros: %4.4s%%    MDR: %4.4s%%", jurosDecimal, mdr.replace(".", ","))

            // insere juros e MDR antes do marcador "CV:" do comprovante
            var cvMarkerIndex = response.payload.acquirerMessage!!.indexOf("@@CV:", 0, true)

            // Markers are searched case-insensitively in this order: "@@CV:", then "@CV:", then "@
            // CV:". The first one found wins.
            if (cvMarkerIndex == -1) {
                cvMarkerIndex = response.payload.acquirerMessage!!.indexOf("@CV:", 0, true)
            }

            if (cvMarkerIndex == -1) {
                cvMarkerIndex = response.payload.acquirerMessage!!.indexOf("@ CV:", 0, true)
            }

            // The footprint is inserted only when a marker is found after position 0. For example,
            // "ABC@CV:9" becomes "ABC" + footprint + "@CV:9". A message that starts with the
            // marker is kept unchanged.
            if (cvMarkerIndex > 0 ) {
                merchantReceipt = response.payload.acquirerMessage!!.substring(IntRange(0, cvMarkerIndex - 1)) + footprint + response.payload.acquirerMessage!!.substring(cvMarkerIndex until response.payload.acquirerMessage!!.length)
            }

            // The customer receipt goes through the same marker search. It must be non-null here
            // as well.
            var cvMarkerIndex2 = response.payload.acquirerMessageTwo!!.indexOf("@@CV:", 0, true)

            if (cvMarkerIndex2 == -1) {
                cvMarkerIndex2 = response.payload.acquirerMessageTwo!!.indexOf("@CV:", 0, true)
            }

            if (cvMarkerIndex2 == -1) {
                cvMarkerIndex2 = response.payload.acquirerMessageTwo!!.indexOf("@ CV:", 0, true)
            }


            if (cvMarkerIndex2 > 0 ) {
                customerReceipt = response.payload.acquirerMessageTwo!!.substring(IntRange(0, cvMarkerIndex2 - 1)) + footprint + response.payload.acquirerMessageTwo!!.substring(cvMarkerIndex2 until response.payload.acquirerMessageTwo!!.length)
            }
        }

        Log.d("TransactionController", "print.merchantReceipt: $merchantReceipt")
        Log.d("TransactionController", "print.customerReceipt: $customerReceipt")

        // Both receipts are saved before printing starts, so a reprint can still find them if
        // printing fails.
        ReprintUtil(context())
            .saveTransactionMerchantReceipt(merchantReceipt)
            .saveTransactionCustomerReceipt(customerReceipt)

        transactionManager.notify(NotificationEnum.TRANSACTION_APPROVED, null)

        // PrintEstablishmentAction receives the customer receipt, so it can go on to the customer
        // copy.
        Handler(Looper.getMainLooper()).postDelayed(PrintEstablishmentAction(this, transactionStore, customerReceipt, cardResponse), 500)
    }

    /**
     * Confirms an approved transaction with the acquirer, then stores the outcome in the record.
     * The result is APPROVED on a good answer, or TO_CONFIRM when the answer is missing or marked
     * as an error, and verifyTransaction resends it later. It needs user, info and api to have
     * been set by earlier steps.
     */
    fun confirmation(response: TransactionResponse, transactionStore: TransactionStore, cardResponse: SaidaComandoGetCard, function: ((ConfirmationResponse?) -> Unit)? = null
    ) {
        val request = ConfirmationFactory(context()).create(user!!, info!!, transactionStore)

        // The request is saved before it is sent, so verifyTransaction can reload it when the
        // record stays TO_CONFIRM.
        request.save(context())

        api!!.request(request) {
            // A "P9" answer counts as approved, but it also saves "true" under
            // "transactionResendData".
            if (it != null && it.payload.responseCode == "P9") {
                "true".save(context(), "transactionResendData")

                transactionStore.status = TransactionStore.Status.APPROVED
                transactionStore.date = Date().getFormattedDate()
                Log.e("PRINT", "Save printed1: $printed")
                transactionStore.printed = printed

                function?.invoke(it)
            } else if (it != null && !it.error) {
                transactionStore.status = TransactionStore.Status.APPROVED
                transactionStore.date = Date().getFormattedDate()
                Log.e("PRINT", "Save printed2: $printed")
                transactionStore.printed = printed

                function?.invoke(it)
            } else {
                transactionStore.date = Date().getFormattedDate()
                transactionStore.printed = printed
                transactionStore.status = TransactionStore.Status.TO_CONFIRM

                function?.invoke(it)
            }

            Log.e("PRINT", "Before Update: $printed")
            // The update runs on its own thread, after function has already been called.
            update(transactionStore)
            Log.e("PRINT", "After Update: $printed")
        }
    }

    internal fun update(transactionStore: TransactionStore) {
        // Fire-and-forget update, so callers do not wait for the row.
        thread {
            transactionDAO.update(transactionStore)
        }
    }

    internal fun transactionApproved(customerReceipt: String?, transactionStore: TransactionStore, cardResponse: SaidaComandoGetCard) {
        // Only the customer receipt is passed on. TransactionApprovedAction runs once the card is
        // removed.
        removeCard(TransactionApprovedAction(this, customerReceipt))
    }

    internal fun printCustomer(customerReceipt: String, function: () -> Unit) {
        // PrintCustomerAction prints the customer receipt on a new thread and then calls function.
        thread(block = PrintCustomerAction(this, function, customerReceipt))
    }

    /**
     * Builds an undo request from the encrypted card data and the stored record. If a request is
     * built, the record is marked TO_UNDO and persisted, and the undo is sent on a new thread. A
     * null request ends the transaction as failed.
     */
    internal fun undo(response: TransactionResponse?, transactionStore: TransactionStore, encryptBuffer: SaidaComandoEncryptBuffer, cardResponse: SaidaComandoGetCard, chip: SaidaComandoFinishChip? = null) {
        val request = UndoFactory(context()).create(
            encryptBuffer,
            cardResponse,
            user!!,
            info!!,
            transactionStore
        )

        if (request != null) {
            transactionStore.status = TransactionStore.Status.TO_UNDO

            thread(block = TransactionUndoPersistAction(this, transactionStore, request, chip))
            return
        } else {
            transactionFailed()
        }
    }
}

/**
 * Turns a swipe event into a get-card response, copying the card data when present and the result
 * code, and always marking the read as MAGNETICO.
 */
private fun SaidaComandoCheckEvent.toGetCardResponse(): SaidaComandoGetCard {
    val response = SaidaComandoGetCard()
    this.obtemDadosCartao()?.let {
        response.informaDadosCartao(it)
    }
    response.informaResultadoOperacao(obtemResultadoOperacao())
    response.informaTipoCartaoLido(SaidaComandoGetCard.TipoCartaoLido.MAGNETICO)
    return response
}

/**
 * Returns the distinct product types, skipping products with no type. A null list gives null. The
 * order comes from a HashSet, so it is not the list order.
 */
fun List<Product>?.types() : ArrayList<Product.Type>?{
    if(this == null) return null
    val uniqueValue = HashSet<Product.Type>()
    forEach { product ->
        product.type?.let { uniqueValue.add(it) }
    }
    return ArrayList(uniqueValue)
}

/**
 * The first service-code digit decides the result: "2" or "6" gives true. A missing service code
 * reads as "0", which gives false.
 */
fun SaidaComandoGetCard.hasChip(): Boolean{
    val firstDigit = serviceCode().substring(0, 1)
    return firstDigit == "2" || firstDigit == "6"
}

/**
 * Looks only at the third service-code digit. For example, "206" gives "6", which is true, and
 * "201" gives "1", which is false. A missing code reads as "0", and drop(2) leaves "", which is
 * false.
 */
private fun SaidaComandoGetCard.needMagPin(): Boolean{
    val serviceCode = serviceCode()
    Log.e("SERVICE", "code $serviceCode")
    val lastDigits = serviceCode.drop(2)
    return lastDigits in setOf("0", "3", "5", "6", "7")
}

// Service code: the three digits after the expiry date in track 2, or "0" when missing
fun SaidaComandoGetCard?.serviceCode(): String{
    // A null response or an absent track 2 both give "0".
    val serviceCode = this?.obtemDadosCartao()?.obtemTrilha2() ?: return "0"
    val split = serviceCode.split(Regex("="))
    // Four characters are skipped after "=", then three are taken. For example, "1234=2512201000"
    // gives "201". Fewer than seven characters after "=", or no "=" at all, gives "0".
    return if(split.size < 2 || split[1].length < 7) "0" else
        split[1].substring(4, 7)
}

/**
 * This works on Any, so the host app's answers of any type can be tested against the cancel code.
 */
fun Any.isCancel() = this == BcResponseEnum.OPERACAO_CANCELADA

fun BcResponseEnum.isOk() = this == BcResponseEnum.OK

/**
 * True for the six card or chip error codes listed, and false for every other code.
 */
fun BcResponseEnum.isFallback() =
    this == BcResponseEnum.ERRO_FALLBACK ||
            this == BcResponseEnum.CARTAO_SEM_APLICACAO ||
            this == BcResponseEnum.CARTAO_MUDO ||
            this == BcResponseEnum.CARTAO_COM_PROBLEMAS ||
            this == BcResponseEnum.CARTAO_COM_DADOS_INVALIDOS ||
            this == BcResponseEnum.CTLSS_SEM_APLICACAO

/**
 * Prefers the PAN the device reports. When that is blank, it uses the part of track 2 before "=",
 * and when both are missing it returns "". The logs show only the last four digits.
 */
fun SaidaComandoGetCard.getPan() : String{
    var pan = obtemDadosCartao().obtemPan()
    Log.e("PAN", "Pan: ****${pan?.takeLast(4)}")
    var panHandle = obtemDadosCartao().obtemTrilha2()?.replace("=", "=")?.replace("\\u003d", "=")?.split("=")?.get(0)
    Log.e("PAN", "Pan trilha handle: ****${panHandle?.takeLast(4)}")
    // A blank device PAN falls back to the track value, and a blank track value gives "".
    pan = if(pan.isNullOrBlank()) {
        if (panHandle.isNullOrBlank()) "" else panHandle
    } else pan
    Log.e("PAN", "Result get pan: ****${pan.takeLast(4)}")
    return pan
}

/**
 * Prefers the device's holder name. When that is blank after trimming, it uses the second
 * "^"-separated field of track 1, trimmed.
 */
fun SaidaComandoGetCard.getCardHolderName() : String?{
    var name = obtemDadosCartao().obtemNomePortador()
    Log.e("HOLDER", "Holder present: ${!name.isNullOrBlank()}")
    // A track 1 with no "^" makes get(1) throw, and that is caught and turned into null.
    var nameHandle = try{
        obtemDadosCartao().obtemTrilha1()?.split("^")?.get(1)?.trim()
    }catch (e: Exception){
        null
    }
    Log.e("HOLDER", "Holder stripe present: ${!nameHandle.isNullOrBlank()}")
    name = if(name?.trim().isNullOrBlank()) nameHandle else name
    Log.e("HOLDER", "Result getCardHolder present: ${!name.isNullOrBlank()}")
    return name
}

/**
 * Gathers EMV tags, card, store, product and response data into an ExtPrinter record, and saves it
 * for the external-printer receipt. Missing values become empty strings, 0 or 1.
 */
fun buildCustomReceipt(context: Context,
                       response: TransactionResponse?,
                       transactionStore: TransactionStore,
                       cardResponse: SaidaComandoGetCard,
                       product: Product){

    // MDR is looked up only for the three client-mode process codes, and stays an empty string for
    // every other product.
    val withParc = (product.processCode=="003300") || (product.processCode=="002010") || (product.processCode=="003010")

    // A matching rate is needed for the stored installment count, or else MDR is "". For these
    // codes, product.rates must be non-null.
    val mdr = if (withParc) product.rates!!.find { rate ->
        rate.installment == transactionStore.installments
    }?.let { rate ->
        rate.mdr.toDecimal().toString()
    }?: "" else ""

    val extPrinter = ExtPrinter().apply {
        // Values come from EMV tags 84 (AID), 9F36 (ATC) and 9F26 (application cryptogram) in the
        // stored EMV data.
        aid = transactionStore.emvData?.tag("84")?: ""
        atc = transactionStore.emvData?.tag("9F36")?: ""
        pan = transactionStore.pan?: ""
        pan = transactionStore.panMasked?: ""
        appCrypt = transactionStore.emvData?.tag("9F26")?: ""
        appLabel = cardResponse.obtemDadosCartao().obtemNomeAplicacao() ?: ""
        cardholderName = cardResponse.obtemDadosCartao().obtemNomePortador() ?: ""
        nsu = response?.payload?.acquirerNsu ?: ""
        date = transactionStore.date?: ""
        hour = transactionStore.hour?: ""
        type = (transactionStore.type?: Product.Type.NONE).name 
        fee = product.fee?.toDecimal().toString().replace(".", ",")
        this.mdr = mdr.replace(".", ",")
        this.brand = transactionStore.brand?: ""
        amount = (transactionStore.amount?: 0L).toString()
        document = transactionStore.document?: ""
        productId = transactionStore.idProduct?: ""
        processCode = transactionStore.processCode?: ""
        installments = (transactionStore.installments?: 1).toString()
        authorization = response?.payload?.authorizeCode?: ""
    }
    // The record is saved so the host app can build the receipt from it.
    extPrinter.save(context)

    Log.d("Mag@@@", "Info to custom receipt saved: product ${extPrinter.productId}, process ${extPrinter.processCode}")
}
