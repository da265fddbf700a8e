/*
 * Funnels a TransactionManager's flow, notification and response callbacks into one two-argument
 * lambda, then starts a transaction. doTransaction first stores the lambda. It then registers flow
 * and notification listeners that pass each event's data along with its enum as the second
 * argument. Next it registers this object for responses, and only after all three registrations
 * does it call start. The final outcome arrives through onFail as (message, -1) or onSuccess as
 * (null, 0), so callers tell events apart by the second argument.
 */
package br.com.melvavia.restaurante.paynet

import android.util.Log
import androidx.fragment.app.Fragment
import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.model.TransactionInfo

class Transaction : Fragment(), ResponseCallback {

    /**
     * Assigned only in doTransaction, and onFail and onSuccess read it, so either response
     * arriving before doTransaction throws UninitializedPropertyAccessException.
     */
    lateinit var funCallback: (data: Any?, eType: Any?) -> Unit

    fun doTransaction(transactionManager: TransactionManager, callback: (data: Any?, eType: Any?) -> Unit) {
        funCallback = callback
        // These listeners capture the callback parameter itself rather than funCallback.
        transactionManager.registerFlowCallback { flowEnum, data ->
            this.flow(flowEnum, data) { data, eType -> callback(data, eType) }
        }
        transactionManager.registerNotificationCallback { notificationEnum, data ->
            this.notification(notificationEnum, data) { data, eType -> callback(data, eType) }
        }
        transactionManager.registerResponseCallback(this)

        val transactionInfo = TransactionInfo(true)
        transactionInfo.requestMultiEcCode = false
        // Called after every callback is registered, so events raised by start already have
        // receivers.
        transactionManager.start(transactionInfo)
    }

    override fun onFail(message: String?) {
        Log.d("Transaction","FALHA: $message")
        // -1 tags a failure, and the failure message becomes the data.
        funCallback(message, -1)
    }

    override fun onSuccess() {
        Log.d("Transaction","SUCESSO: Processo realizado corretamente")
        // 0 tags success with no data; unlike these numeric codes, flow and notification events
        // carry an enum as the second argument.
        funCallback(null, 0)
    }

    private fun flow(flowEnum: FlowEnum, data: Any?, callback: (data: Any?, eType: Any) -> Unit) {
        callback(data, flowEnum)
    }

    private fun notification(ntEnum: NotificationEnum, data: Any?, callback: (data: Any?, eType: Any) -> Unit) {
        callback(data, ntEnum)

    }

}
