/*
 * Logs the terminal on against the remote API, then stores the establishment name and the user's
 * credentials and table version locally. start decides whether a logon is needed at all. logon
 * saves the receipt logo, resets table versions when forced, sends the request, saves the results,
 * closes the device and reports through the stored responseCallback. startRateTableUpdate repeats
 * the logon request with the stored user's credentials and, on success, loads the rate tables
 * without reporting to any callback.
 */
package com.midevex.smartsdk.controller

import android.os.Handler
import android.os.Looper
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.R
import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.model.Establishment
import com.midevex.smartsdk.model.InitializationInfo
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.rest.Api
import com.midevex.smartsdk.rest.LogonFactory
import com.midevex.smartsdk.util.TLVUtil
import com.midevex.smartsdk.util.getFormattedDate
import java.util.Date

internal class LogonController(override val transactionManager: TransactionManager) :
    BaseController(transactionManager) {

    fun start(initializationInfo: InitializationInfo?, responseCallback: ResponseCallback) {
        // The callback is kept in the inherited field because logon's asynchronous response and
        // device-close handlers report through it later.
        this.responseCallback = responseCallback
        val user = load(transactionManager.context, User::class.java)
        // A stored user with a non-empty document counts as already logged on, but only when no
        // initializationInfo is passed; passing one always forces a new logon.
        if (user != null && user.document.isNotEmpty() && initializationInfo == null) {
            responseCallback.onSuccess()
            return
        }
        val getInfo = load(transactionManager.context, SaidaComandoGetInfo::class.java)
        // Both the pinpad info saved earlier and the initialization info are needed to build the
        // logon request.
        if (getInfo == null || initializationInfo == null) {
            responseCallback.onFail(context().getString(R.string.empty_initialization))
            return
        }

        logon(initializationInfo, getInfo)
    }

    fun startRateTableUpdate() {
        val getInfo = load(transactionManager.context, SaidaComandoGetInfo::class.java)
        // Needs a user stored by an earlier logon; its document and password are reused, with
        // forceUpdate set.
        val user = load(transactionManager.context, User::class.java)!!
        val initializationInfo = InitializationInfo(user.document, user.password)
        initializationInfo.forceUpdate = true

        // The progress message is posted to the main thread one second later, whether or not a
        // request is sent.
        Handler(Looper.getMainLooper()).postDelayed({
            transactionManager.notify(
                NotificationEnum.SHOW_MESSAGE,
                "Atualizando Tabelas de Juros e Taxas"
            )
        }, 1000)
        // Without stored pinpad info no request is made and nothing further happens.
        getInfo?.let { info ->
            api = Api(initializationInfo.password)
            api!!.request(LogonFactory(transactionManager.context, initializationInfo, info).create()) { logonResponse ->
                logonResponse?.also {
                    // On an error payload or a null response nothing is saved and no one is
                    // notified.
                    if (!it.payload.error) {
                        val establishment = Establishment()
                        // The establishment name is the second '#'-separated field of the acquirer message
                        establishment.name =
                            it.payload.acquirerMessage?.split("#")?.getOrNull(1)?.trim() ?: ""
                        establishment.save(transactionManager.context)
                        val storedUser = load(transactionManager.context, User::class.java)!!

                        storedUser.run {
                            document = initializationInfo.document
                            password = initializationInfo.password
                            logonDate = Date().getFormattedDate("dd/MM/yy HH:mm")
                            logonTableVersion =
                                TLVUtil().get("019", it.payload.versionDetail)
                            // Unlike logon, this path also records the pinpad serial number.
                            serialNumber = info.obtemNumeroSeriePinpad()
                        }

                        storedUser.save(transactionManager.context)

                        // Rate tables load only after the updated user has been saved.
                        TableController(transactionManager).rateTableLoad()
                    }
                }
            }
        }
    }

    private fun logon(initializationInfo: InitializationInfo, getInfo: SaidaComandoGetInfo) {


        initializationInfo.logoReceipt?.let {
            // The logo is saved under the key "receiptLogo" whenever present, before any network
            // call.
            it.save(context(), "receiptLogo")
        }

        // A forced update needs a stored user; both of its table versions are reset to "0.000"
        // before the request.
        if (initializationInfo.forceUpdate) {
            val user = load(context(), User::class.java)!!.apply {
                logonTableVersion = "0.000"
                tableVersion = "0.000"
            }
            user.save(context())
        }

        processing()

        api = Api(initializationInfo.password)

        api!!.request(LogonFactory(transactionManager.context, initializationInfo, getInfo).create()) { logonResponse ->
            if (logonResponse != null && !logonResponse.payload.error) {
                val establishment = Establishment()
                // A null acquirer message, or one with no '#', gives an empty name.
                establishment.name =
                    logonResponse.payload.acquirerMessage?.split("#")?.getOrNull(1)?.trim() ?: ""
                establishment.save(transactionManager.context)

                // On a first logon no user is stored yet, so one is built from the initialization
                // credentials.
                val user = load(transactionManager.context, User::class.java) ?: User(initializationInfo.document, initializationInfo.password)

                user.run {
                    document = initializationInfo.document
                    password = initializationInfo.password
                    logonDate = Date().getFormattedDate("dd/MM/yy HH:mm")
                    logonTableVersion =
                        TLVUtil().get("019", logonResponse.payload.versionDetail)
                }

                user.save(transactionManager.context)

                // The result is reported inside the device-close callback on both outcomes, so
                // reporting depends on a device being present.
                transactionManager.device?.close(EntradaComandoClose {
                    // With keepAlive, tables are loaded next and the logon result becomes the
                    // table load's result.
                    if (initializationInfo.keepAlive) {
                        TableController(transactionManager).start(
                            true,
                            object : ResponseCallback {
                                override fun onSuccess() {
                                    responseCallback?.onSuccess()
                                }

                                override fun onFail(message: String?) {
                                    // Clearing the document makes the next start call skip its
                                    // already-logged-on shortcut.
                                    user.document = ""
                                    user.save(context())
                                    responseCallback?.onFail(message)
                                }
                            }
                        )
                    } else
                        responseCallback?.onSuccess()
                })

            } else {
                transactionManager.device?.close(EntradaComandoClose {
                    // The message is the acquirer message, then the response message, then a
                    // generic connection-failure string; a null response falls through to that
                    // string.
                    responseCallback?.onFail(
                        logonResponse?.payload?.acquirerMessage
                            ?: logonResponse?.message ?: context().getString(R.string.connection_fail_try_again)
                    )
                })
            }
        }
    }
}
