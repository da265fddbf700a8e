/*
 * Builds a LogonRequest with management code "2". The initialization info and pinpad info are
 * fixed at construction, while the user is loaded from storage on each create call. Version
 * details come from constants and the user's table version; the establishment and terminal are
 * filled only outside MOCK builds.
 */
package com.midevex.smartsdk.rest

import android.content.Context

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo

import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.model.InitializationInfo
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.util.getApnTLV
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TLVUtil

class LogonFactory(
    val context: Context,
    val initializationInfo: InitializationInfo,
    val getInfo: SaidaComandoGetInfo
) {
    fun create(): LogonRequest {
        // A missing stored user is replaced by User("", ""), so the calls below never see null.
        val user = load(context, User::class.java) ?: User("", "")
        return LogonRequest().apply {
            infoPointService = TLVUtil().infoPointService(context)
            // Tags "019" and "020" both carry the user's table version, falling back to "0.000".
            versionDetail = TLVParse()
                .add("009", "1.21")
                .add("010", "0.0.4.355")
                .add("019", user.tableVersion ?: "0.000")
                .add("020", user.tableVersion ?: "0.000").build()
            nsuRede = user.count(context)
            managementCode = "2"
            simcardData = getApnTLV(context)
            if (!BuildConfig.MOCK) {
                // The establishment comes from the initialization info, not from the stored user.
                establishmentId = initializationInfo.document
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
