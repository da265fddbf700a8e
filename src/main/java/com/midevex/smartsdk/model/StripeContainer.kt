/*
 * Holds what a pinpad card read produced, along with a CVV mode, a CVV and a PIN result that start
 * empty and are set afterwards.
 */
package com.midevex.smartsdk.model

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetPin

import com.midevex.smartsdk.common.CvvMode

class StripeContainer (typeCard: SaidaComandoGetCard.TipoCartaoLido, val isFallback: Boolean) {
    /**
     * This is true only for TARJA_SEM_CONTATO. typeCard itself is not kept as a property.
     */
    val isContactLess = typeCard == SaidaComandoGetCard.TipoCartaoLido.TARJA_SEM_CONTATO
    var cvvMode: CvvMode? = null
    var cvv: String? = null
    var pin: SaidaComandoGetPin? = null
}
