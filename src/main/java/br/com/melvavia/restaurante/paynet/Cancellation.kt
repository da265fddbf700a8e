/*
 * Runs a cancellation through the payment SDK and sends every event to one (data, code) callback.
 * doCancellation registers handlers that pass raw flow and notification data along, with the
 * FlowEnum or NotificationEnum value as the code. It then registers itself for the final response
 * and starts an empty CancelationInfo. Success arrives as (null, 0) and failure as (message, -1),
 * so callers tell final results from progress events by the type of the code.
 */
package br.com.melvavia.restaurante.paynet

import android.util.Log

import androidx.fragment.app.Fragment

import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.model.CancelationInfo

class Cancellation : Fragment(), ResponseCallback {

    lateinit var funCallback: (data: Any?, code: Any?) -> Unit

    fun doCancellation(transactionManager: TransactionManager, callback:(data: Any?, code: Any?) -> Unit) {
        this.funCallback = callback
        // These lambdas call the callback parameter directly, while onSuccess and onFail use
        // funCallback, which holds the same function unless it is reassigned.
        transactionManager.registerFlowCallback { flowEnum, data -> flow(flowEnum, data) { data, eType -> callback.invoke(data, eType )} }
        transactionManager.registerNotificationCallback { notificationEnum, data -> notification(notificationEnum, data) { data, eType -> callback.invoke(data, eType )}}
        transactionManager.registerResponseCallback(this)

        val cancelationInfo = CancelationInfo()
        transactionManager.start(cancelationInfo)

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

    private fun flow(flowEnum: FlowEnum, data: Any?, callback: ( data: Any?, eType: Any) -> Unit) {
        callback.invoke(data, flowEnum)
    }

    private fun notification(ntEnum: NotificationEnum, data: Any?, callback: ( data: Any?, eType: Any) -> Unit) {
        callback.invoke(data, ntEnum)
    }
}
