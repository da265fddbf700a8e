/*
 * Starts the payment SDK's initialization for the given cnpjCpf and codProduto and reports the
 * result to one (success, message) callback. doActivation stores the callback, registers this
 * object for responses and then starts the manager. onSuccess and onFail later read that stored
 * lateinit callback, so doActivation must run before either of them fires.
 */
package br.com.melvavia.restaurante.paynet

import android.util.Log

import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.model.InitializationInfo

class Activation: ResponseCallback {

    private lateinit var callback:(Boolean, String ) -> Unit

    fun doActivation(cnpjCpf: String, codProduto: String, transactionManager: TransactionManager, result:(Boolean, String) -> Unit) {

        this.callback = result

        // Notifications go to notification, whose body is empty, so they are dropped.
        transactionManager.registerNotificationCallback { notificationEnum: NotificationEnum, data: Any? -> notification(notificationEnum, data) }
        transactionManager.registerResponseCallback(this)
        val initializationInfo = InitializationInfo(cnpjCpf, codProduto)
        initializationInfo.forceUpdate = false
        initializationInfo.keepAlive = true
        transactionManager.start(initializationInfo)
    }

    // Este método será invocado quando transação for realizada com sucesso
    override fun onSuccess() {
        Log.d("SAMPLE_LOG", "SUCESSO: Processo realizado corretamente")
        callback(true, "")
    }

    // Este método será invocado quando ocorrer uma falha durante a transação
    override fun onFail(message: String?) {
        Log.d("SAMPLE_LOG", "FALHA: $message" )
        // A null failure message is passed on as an empty string, so the callback always gets a
        // non-null String.
        callback(false, message ?: "")
    }

    private fun notification(ntEnum: NotificationEnum, data: Any?) {
    }
}
