package com.midevex.smartsdk.model

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoCheckEvent

/**
 * Contains specific information for an transaction request.
 *
 * @property checkEvent If true, enables interactive card events
 */
class TransactionInfo(val checkEvent: Boolean = false) {
    /**
     * Both flags start false and are set after construction.
     */
    var requestMultiEcCode = false
    var requestQrCode = false

    /**
     * Read-only and initialized to null, so every instance keeps it null.
     */
    val responseCallback: SaidaComandoCheckEvent? = null
}
