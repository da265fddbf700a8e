/*
 * Runs one pinpad session for a host app. Each start overload opens the Device, or reopens it. The
 * library then reports open and get-info completion, and that runs the stored startCallback, which
 * starts the matching controller on a fresh thread. Controllers report back through notify,
 * requestInformation, operationApproved and operationFailed, which pass the data to callbacks the
 * host registered. The host answers requests through response. Pinpad display messages arrive in
 * mensagemNotificacao, which maps them to NotificationEnum values and uses currentNotificationEnum
 * to drop repeats.
 */
package com.midevex.smartsdk

import android.content.Context
import android.util.Log
import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad
import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import br.com.talrezo.bibliotecapinpad.definicoes.LedsContactless
import br.com.talrezo.bibliotecapinpad.definicoes.Menu
import br.com.talrezo.bibliotecapinpad.definicoes.NotificacaoCapturaPin
import br.com.talrezo.bibliotecapinpad.definicoes.TipoNotificacao
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetInfo
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoOpen
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.google.gson.Gson
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.controller.CancellationController
import com.midevex.smartsdk.controller.ConnectionController
import com.midevex.smartsdk.controller.LogonController
import com.midevex.smartsdk.controller.TableController
import com.midevex.smartsdk.controller.TransactionController
import com.midevex.smartsdk.model.CancelationInfo
import com.midevex.smartsdk.model.Establishment
import com.midevex.smartsdk.model.InitializationInfo
import com.midevex.smartsdk.model.TableLoadInfo
import com.midevex.smartsdk.model.TransactionInfo
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.ppcomp.Device
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.util.Comm
import com.midevex.smartsdk.util.CommCfg
import com.midevex.smartsdk.util.ReprintUtil
import com.midevex.smartsdk.util.connectApn
import com.midevex.smartsdk.util.removeFile
import java.util.Locale
import kotlin.concurrent.thread

class TransactionManager(val context: Context) : InterfaceUsuarioPinpad, EntradaComandoOpen.OpenCallback, EntradaComandoGetInfo{

    /**
     * Receives the final outcome. The logon and table starts dereference it with !!, so it must be
     * registered before those controllers run.
     */
    var responseCallback : ResponseCallback? = null

    internal var device : Device? = Device()

    var menuCallback : Menu.MenuCallback? = null

    private var notificationCallback : ((notificationEnum : NotificationEnum, any : Any?) ->Unit)? = null
    fun registerNotificationCallback(callback : (NotificationEnum, Any?)->Unit){
        notificationCallback = callback
    }

    /**
     * abort sets this and start(TransactionInfo) clears it; no other shown code writes it.
     */
    var aborted = false

    /**
     * Holds the last notification sent or forced. mensagemNotificacao compares against it to skip
     * repeats, and requestInformation clears it so the first message after a host prompt is shown.
     */
    private var currentNotificationEnum : NotificationEnum? = null
    /**
     * response reads this to decide whether the host's answer goes to the menu callback or to
     * communicationCallback.
     */
    private var currentFlowEnum : FlowEnum ? = null
    private var flowCallback : ((flowEnum : FlowEnum, any : Any?) -> Unit)? = null
    fun registerFlowCallback(callback : (FlowEnum, Any?)->Unit){
        flowCallback = callback
    }

    fun registerResponseCallback(responseCallback: ResponseCallback){
        this.responseCallback = responseCallback
    }

    /**
     * Launches the controller thread. Each start overload sets it, and comandoGetInfoEncerrado
     * invokes it once the device is open and its info has been saved.
     */
    private var startCallback : (()->Unit)? = null

    /**
     * Records the enum even when no notification callback is registered, so duplicate filtering
     * still works.
     */
    fun notify(notificationEnum: NotificationEnum, any: Any? = null){
        currentNotificationEnum = notificationEnum
        notificationCallback?.let {
            it.invoke(notificationEnum, any)
        }
    }

    private var controllerThread : Thread? = null
    private var communicationCallback : ((data : Any) -> Unit)? = null

    /**
     * Replaces any pending communicationCallback, so only the latest request's answer handler is
     * kept.
     */
    fun requestInformation(flowEnum: FlowEnum, any : Any? = null, function: ((Any) -> Unit)?){
        currentNotificationEnum = null
        currentFlowEnum = flowEnum
        communicationCallback = function
        flowCallback?.let {
            it.invoke(flowEnum, any)
        }
    }

    /**
     * For SELECT_APPLICATION the answer must be an Int menu index, or the cast throws. Other flows
     * pass the value unchanged to the handler given to requestInformation.
     */
    fun response(any : Any){
        if(currentFlowEnum == FlowEnum.SELECT_APPLICATION){
            menuCallback?.informaOpcaoSelecionada(any as Int)
        }else{
            communicationCallback?.let {
                it.invoke(any)
            }
        }
    }

    /**
     * If a session is already open, the old controller is interrupted and the device aborted and
     * closed. Only after close completes is a fresh Device created and opened, and startCallback
     * is set there, so the transaction starts after the new open and get-info sequence.
     */
    fun start(transactionInfo: TransactionInfo){
        aborted = false
        if(open){
            controllerThread?.interrupt()
            device?.abort()
            device?.close(object : EntradaComandoClose {
                override fun comandoCloseEncerrado() {
                    device = Device()
                    device?.open(EntradaComandoOpen(this@TransactionManager), this@TransactionManager)
                    startCallback = {
                        controllerThread = thread {
                            TransactionController(this@TransactionManager).start(transactionInfo)
                        }
                    }
                }
            })
        }else{
            device?.open(EntradaComandoOpen(this), this)
            startCallback = {
                controllerThread = thread {
                    TransactionController(this).start(transactionInfo)
                }
            }
        }
    }

    /**
     * Unlike the transaction start, this overload and the ones below interrupt any running
     * controller but reopen the current Device without closing it first.
     */
    fun start(cancelationInfo: CancelationInfo){
        controllerThread?.interrupt()
        device?.open(EntradaComandoOpen(this), this)
        startCallback = {
            controllerThread = thread {
                CancellationController(this).start()
            }
        }
    }

    fun start(initializationInfo: InitializationInfo){
        controllerThread?.interrupt()
        device?.open(EntradaComandoOpen(this), this)
        startCallback = {
            controllerThread = thread {
                // Throws on the controller thread if no ResponseCallback has been registered.
                LogonController(this).start(initializationInfo, responseCallback!!)
            }
        }
    }

    fun start(){
        controllerThread?.interrupt()
        device?.open(EntradaComandoOpen(this), this)
        startCallback = {
            controllerThread = thread {
                ConnectionController(this).start()
            }
        }
    }

    fun start(tableLoadInfo: TableLoadInfo){
        controllerThread?.interrupt()
        device?.open(EntradaComandoOpen(this), this)
        startCallback = {
            controllerThread = thread {
                TableController(this).start(tableLoadInfo, responseCallback!!)
            }
        }
    }

    fun operationApproved(){
        responseCallback?.onSuccess()
    }

    /**
     * The message is empty by default, as when the open command fails.
     */
    fun operationFailed(message: String = ""){
        responseCallback?.onFail(message)
    }

    fun selectApplication(position : Int){
        menuCallback?.informaOpcaoSelecionada(position)
    }

    /**
     * Branches are tested in order on the upper-cased text and the first match wins, so a message
     * containing both "SENHA" and "SELECIONADO:" takes the SENHA branch. For example, two
     * consecutive "RETIRE" messages notify REMOVE_CARD once, because the second finds
     * currentNotificationEnum already set to REMOVE_CARD.
     */
    override fun mensagemNotificacao(
        message: String?,
        tipoNotificacao: TipoNotificacao?
    ) {
        Log.e("MESSAGE", message.toString())
        message?.let {
            when{
                it.toUpperCase(Locale.getDefault()).contains("INSIRA") -> {
                    // When fallback is set, insert prompts become the magnetic-stripe notification
                    // with fixed text instead of the device message.
                    if(!fallback) {
                        notify(NotificationEnum.INSERT_CARD, message)
                    }else{
                        notify(NotificationEnum.FALLBACK_MAG, "Passe o cartão")
                    }
                }
                it.toUpperCase(Locale.getDefault()).contains("RETIRE")-> {
                    if(currentNotificationEnum != NotificationEnum.REMOVE_CARD) {
                        notify(NotificationEnum.REMOVE_CARD, message)
                    }
                }
                it.toUpperCase(Locale.getDefault()).contains("TABELAS")->{
                    if(currentNotificationEnum != NotificationEnum.SHOW_MESSAGE)
                        notify(NotificationEnum.SHOW_MESSAGE, "Atualizando tabelas")
                }
                it.toUpperCase(Locale.getDefault()).contains("SENHA")->{
                    // Only these phrases count as a PIN request; other SENHA messages are shown as
                    // plain text. Both paths force currentNotificationEnum even when notify was
                    // skipped for a blank message.
                    if(it.toUpperCase(Locale.getDefault()).contains("DIGITE A SENHA") || it.toUpperCase(Locale.getDefault()).contains("AGUARDE A SENHA") || it.toUpperCase(Locale.getDefault()).contains("SENHA:") || it.toUpperCase(Locale.getDefault()).contains("DIGITE SUA SENHA")) {
                        notify(NotificationEnum.PASSWORD_REQUEST, message)
                        currentNotificationEnum = NotificationEnum.PASSWORD_REQUEST
                    } else {
                        if(!it.isBlank()) {
                            notify(NotificationEnum.SHOW_MESSAGE, message)
                        }
                        currentNotificationEnum = NotificationEnum.SHOW_MESSAGE
                    }
                }
                it.toUpperCase(Locale.getDefault()).contains("SELECIONADO:")->{
                    // Shown only when the library tags the message DSP_SELECIONADO; otherwise it
                    // is dropped.
                    if(!it.isBlank() && tipoNotificacao == TipoNotificacao.DSP_SELECIONADO) {
                        notify(NotificationEnum.SHOW_MESSAGE, it)
                    }
                }
                else ->{
                    // Once SHOW_MESSAGE is current, later unmatched messages are suppressed until
                    // another notification or a requestInformation resets it. For example, after a
                    // "TABELAS" message, a generic message that follows is not shown.
                    if(currentNotificationEnum != NotificationEnum.SHOW_MESSAGE){
                        if(!it.isBlank()) {
                            notify(NotificationEnum.SHOW_MESSAGE, it)
                        }
                    }
                }
            }
        }
    }

    override fun ledsProcessamentoContactless(ledsContactless: LedsContactless?) {
    }

    /**
     * Calls the notification callback directly with the expected PIN digit count, bypassing
     * notify, so currentNotificationEnum stays unchanged.
     */
    override fun notificacaoCapturaPin(notificacaoCapturaPin: NotificacaoCapturaPin) {

        Log.e("notificacaoCapturaPin", "PinReceived: "+ Gson().toJson(notificacaoCapturaPin))
        notificationCallback?.let {
            it.invoke(NotificationEnum.PASSWORD_REQUEST, notificacaoCapturaPin.obtemQuantidadeDigitosPin())
        }

        notificacaoCapturaPin.obtemMensagemCapturaPin()
    }

    /**
     * Keeps the menu callback so response or selectApplication can return the chosen index to the
     * library. The handler is null because response routes SELECT_APPLICATION itself.
     */
    override fun menu(menu: Menu) {
        menuCallback = menu.obtemMenuCallback()
        requestInformation(FlowEnum.SELECT_APPLICATION, menu, null)
    }

    /**
     * Only an OK open moves on to getInfo. Any other code reports failure with an empty message,
     * and startCallback never runs.
     */
    override fun comandoOpenEncerrado(codigosRetorno: CodigosRetorno) {
        if(codigosRetorno == CodigosRetorno.OK) {
            open = true
            device?.getInfo(this)
        }else{
            operationFailed()
        }
    }

    /**
     * startCallback runs even when the info response is null; only a non-null response is saved
     * first.
     */
    override fun comandoGetInfoEncerrado(getInfoResponse: SaidaComandoGetInfo?) {
        getInfoResponse?.let {
            it.save(context)
        }

        startCallback?.invoke()
    }

    /**
     * Becomes true after a successful open. start(TransactionInfo) reads it to decide whether to
     * close and reopen first.
     */
    private var open = false

    /**
     * Set from outside; only the insert-card branch of mensagemNotificacao reads it.
     */
    var fallback = false

    /**
     * The callbacks are cleared before the controller is stopped, so anything it reports
     * afterwards reaches no host listener. menuCallback and communicationCallback are kept.
     * Exceptions from the device calls are swallowed.
     */
    fun abort(){
        try {
            aborted = true
            responseCallback = null
            notificationCallback = null
            flowCallback = null
            controllerThread?.interrupt()
            device?.abort()
            device?.close(AbortCloseListener)
        }catch (e : Exception){}
    }

    fun resetDevice(){
        // The work runs on a new thread, so the caller returns before data is cleared. It aborts
        // first, then blanks the four stored receipts, empties the transaction, product, multiEc
        // and tables DAOs, and saves an empty User and a default Establishment.
        Thread{
            abort()

            ReprintUtil(context)
                .saveCancellationCustomerReceipt("")
                .saveCancellationMerchantReceipt("")
                .saveTransactionCustomerReceipt("")
                .saveTransactionMerchantReceipt("")

            getDatabase(context).apply {
                transactionDao().deleteAll()
                productDao().deleteAll()
                multiEcDao().deleteAll()
                tablesDao().deleteAll()
            }

            (User( "","")).save(context)

            (Establishment()).save(context)

            "javaClass.canonicalName".removeFile(context)
        }.start()
    }

    /**
     * Aborts only the current device command; the callbacks, the controller thread and the open
     * flag stay as they are.
     */
    fun stopCheckEvent(){
        device?.abort()
    }

    fun stopRequestCard(){
        device?.abort()
    }

    /**
     * Delegates to a new TransactionController, which reports through function whether pending
     * transactions exist.
     */
    fun verifyTransactions(function: (Boolean) -> Unit){
        TransactionController(this).hasPending(function)
    }


    /**
     * Asks the user to pick a mobile provider; the chosen one sets the server URL and connects its APN.
     */
    fun selectMobileCommProvider() {
        val paynetList = arrayListOf(
                CommCfg("grupocard", "apn.card", "vivo", "vivo", "https://gateway.example:8066"),
                CommCfg("link-solutions", "linksolutions.br", "link", "link", "https://switch.example:8065/"),
                CommCfg("allcom", "allcom.br", "allcom", "0000", "https://switch.example:8065/")
        )

        val testList = arrayListOf(
            CommCfg("grupocard", "apn.card", "vivo", "vivo", "https://gateway.example:8065"),
            CommCfg("tns", "tnsi.com", "tns", "tns", "172.31.255.10:7760"),
            CommCfg("link-solutions", "linksolutions.br", "link", "link", "https://switch.example:8065/"),
            CommCfg("allcom", "allcom.br", "allcom", "0000", "https://switch.example:8065/")
        )

        // BuildConfig.MOCK selects the four-entry test list, otherwise the three-entry list is
        // used. providers holds the ids in the same order, so an index from the host maps straight
        // back to gprsList.
        val gprsList = if (BuildConfig.MOCK) testList else paynetList
        val providers = ArrayList<String>()
        for( gprsCfg in gprsList){
            providers.add(gprsCfg.id)
        }

        requestInformation(FlowEnum.SELECT_GPRS_PROVIDER, providers) {any ->
            if(any is Int){
                // For example, with the three-entry list, answer 1 selects "link-solutions", sets
                // Comm.url from it and connects its APN. operationApproved fires when connectApn
                // calls back, whatever its two arguments are. Answer 5 falls to the else branch,
                // which only resets the URL and sends no response, and non-Int answers are
                // ignored.
                if(any >= 0 && any <providers.size) {
                    val cfg = gprsList[any]
                    Log.d("LOG", "update url to '${cfg.url}' - index [$any]")
                    Comm.url = cfg.url
                    connectApn(
                        context,
                        cfg.id,
                        cfg.apn,
                        cfg.user,
                        cfg.pwd
                    ) { _, _ ->
                        operationApproved()
                    }
                }
                else{
                    Comm.url = "https://switch.example:8065/"
                }
            }
        }
    }
}
