/*
 * Checks the stored user's credentials with the server. It shows a progress message, sends a
 * connection request through Api, and shows approval or rejection. 1500 ms later it calls
 * operationApproved or operationFailed.
 */
package com.midevex.smartsdk.controller

import android.os.Handler
import com.midevex.smartsdk.R
import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.NotificationEnum.SHOW_MESSAGE
import com.midevex.smartsdk.common.NotificationEnum.TRANSACTION_APPROVED
import com.midevex.smartsdk.common.NotificationEnum.TRANSACTION_REJECTED
import com.midevex.smartsdk.rest.Api
import com.midevex.smartsdk.rest.ConnectionFactory

/**
 * Responsável por verificar credenciais do usuário
 * Ao receber resposta irá sempre finalizar a operação
 */

class ConnectionController(
        override val transactionManager: TransactionManager
) : BaseController(transactionManager) {

    fun start() {

        transactionManager.notify(SHOW_MESSAGE, context().getString(R.string.verify_connection))

        api = Api(user!!.password)

        api!!.request(ConnectionFactory(transactionManager.context).create(user!!, info!!)) { response ->

            when {
                // error != false is also true when the response, its payload or error itself is
                // null. Only an explicit false counts as success.
                response?.payload?.error != false -> {
                    transactionManager.notify(TRANSACTION_REJECTED,
                            context().getString(R.string.fail_connection))
                }
                else -> {
                    transactionManager.notify(TRANSACTION_APPROVED,
                            context().getString(R.string.connection_success))

                }
            }

            // Handler() binds to the current thread's Looper, so the Api callback must run on a
            // thread that has one.
            Handler().postDelayed({
                when {
                    response?.payload?.error != false ->
                        transactionManager.operationFailed(context().getString(R.string.fail_connection))
                    else -> transactionManager.operationApproved()
                }
            }, 1500)

        }
    }
}
