/*
 * Maps the card read type, together with the online-PIN and fallback flags, to a three-digit entry
 * mode string, using "051" for unlisted types.
 */
package com.midevex.smartsdk.util

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard

fun SaidaComandoGetCard.convertEntryMode(
    isOnlinePin: Boolean,
    isFallback: Boolean
): String {
    return when (obtemTipoCartaoLido()) {
        SaidaComandoGetCard.TipoCartaoLido.MAGNETICO -> {
            // Fallback outranks the PIN flag, so a magnetic read with fallback yields "801" either
            // way.
            if (isFallback) "801" else if (!isOnlinePin) "028" else "021"
        }
        SaidaComandoGetCard.TipoCartaoLido.TARJA_SEM_CONTATO -> {
            "021"
        }
        SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO -> {
            if (isOnlinePin) "051" else "059"
        }
        SaidaComandoGetCard.TipoCartaoLido.EMV_SEM_CONTATO -> {
            if (isOnlinePin) "071" else "078"
        }
        else -> {
            "051"
        }
    }
}
