/*
 * Base for controllers that run one operation through a TransactionManager. It gives them its
 * Context, Api and Database slots that subclasses fill, and the stored User and device info.
 */
package com.midevex.smartsdk.controller

import android.content.Context
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.R
import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.Database
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.rest.Api

/**
 * Classe base do controller com as configurações da transação
 */
open class BaseController(
        open val transactionManager: TransactionManager
) {

    fun context(): Context = transactionManager.context

    var api: Api? = null

    var database: Database? = null

    var responseCallback: ResponseCallback? = null

    /**
     * Reloaded from storage on every read and never cached. Controllers use user!! and info!!, so
     * both must be stored before an operation starts.
     */
    val user: User? get() = load(context(), User::class.java)

    val info: SaidaComandoGetInfo? get() = load(context(), SaidaComandoGetInfo::class.java)

    /**
     * Informa o estado de processamento da operação
     */

    fun processing() {
        transactionManager.notify(NotificationEnum.SHOW_MESSAGE,
                context().getString(R.string.processing))
    }

}
