/*
 * Builds a ConnectionRequest with management code "1" from the user and the pinpad info. The
 * user's NSU count and the APN TLV are always set, while the establishment and terminal are set
 * only outside MOCK builds.
 */
package com.midevex.smartsdk.rest

import android.content.Context

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo

import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.util.getApnTLV

class ConnectionFactory(val context: Context) {
    fun create(user: User, getInfo: SaidaComandoGetInfo): ConnectionRequest {
        return ConnectionRequest().apply {
            managementCode = "1"
            nsuRede = user.count(context)
            simcardData = getApnTLV(context)
            // Unlike the other factories, establishmentId is also skipped in MOCK builds. The
            // terminal keeps at most the last 16 characters of the pinpad serial.
            if (!BuildConfig.MOCK) {
                establishmentId = user.document
                terminalId =
                    if (getInfo.obtemNumeroSeriePinpad().trim().length > 16)
                        getInfo.obtemNumeroSeriePinpad()
                            .drop(getInfo.obtemNumeroSeriePinpad().trim().length - 16)
                    else
                        getInfo.obtemNumeroSeriePinpad()
            }
        }
    }
}
