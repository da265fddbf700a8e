/*
 * Gives access to the application's shared TransactionManager. getUltimaTransacao reads the last
 * stored SDK transaction on a newly started thread, so its callback runs off the caller's thread
 * and may receive null.
 */
package br.com.melvavia.restaurante.paynet

import br.com.melvavia.restaurante.base.Helper

import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.repository.getDatabase

object Paynet {

    val manager: TransactionManager
        get() = Helper.app().transactionManager

    // Consulta a última transação em uma thread separada
    fun getUltimaTransacao(callback:(TransactionStore?) -> Unit) {
        Thread (Runnable {
            val context = Helper.app().applicationContext
            callback.invoke(getDatabase(context).transactionDao().getLastTransaction())
        }).start()

    }
}
