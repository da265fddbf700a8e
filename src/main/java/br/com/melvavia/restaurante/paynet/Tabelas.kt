/*
 * Requests a table load from the payment SDK and reports progress and outcome to one (data, code)
 * callback, in the same way as the cancellation flow. atualizar stores the callback in the
 * lateinit funCallback, forwards each flow and notification event as its data paired with the enum
 * value, registers itself for the final response and starts a TableLoadInfo built with false.
 * onSuccess sends (null, 0) and onFail sends (message, -1), and both need atualizar to have run
 * first.
 */
package br.com.melvavia.restaurante.paynet

import android.util.Log

import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.model.TableLoadInfo

class Tabelas: ResponseCallback {

    lateinit var funCallback: (data: Any?, code: Any?) -> Unit

    fun atualizar(transactionManager: TransactionManager, callback:(data: Any?, code: Any?) -> Unit) {

        this.funCallback = callback
        transactionManager.registerFlowCallback { flowEnum, data ->  flow(flowEnum, data) { data, eType -> callback.invoke(data, eType) } }
        transactionManager.registerNotificationCallback { notificationEnum, data -> notification(notificationEnum, data) { data, eType -> callback.invoke(data, eType)} }
        transactionManager.registerResponseCallback(this)

        val tableLoadInfo = TableLoadInfo(false)
        transactionManager.start(tableLoadInfo)
    }

    private fun flow(flowEnum: FlowEnum, data: Any?, callback: ( data: Any?, eType: Any) -> Unit) {
        callback.invoke(data, flowEnum)
    }

    private fun notification(ntEnum: NotificationEnum, data: Any?, callback: ( data: Any?, eType: Any) -> Unit) {
        callback.invoke(data, ntEnum)
    }

    // Este método será invocado quando transação for realizada com sucesso
    override fun onSuccess() {
        Log.d("SAMPLE_LOG", "SUCESSO: Processo realizado corretamente")
        funCallback.invoke(null, 0)
    }

    // Este método será invocado quando ocorrer uma falha durante a transação
    override fun onFail(message: String?) {
        Log.d("SAMPLE_LOG", "FALHA: $message" )
        funCallback.invoke(message, -1)
    }

}
