/*
 * Builds a table-download TableRequest with management code 61 from the user, the context and the
 * pinpad info. Outside mock builds, the user's document and the pinpad serial replace the default
 * establishment and terminal ids.
 */
package com.midevex.smartsdk.rest

import android.content.Context
import android.util.Log
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TLVUtil
import com.midevex.smartsdk.util.getApnTLV

class TableFactory(val context: Context) {

    fun create(
        user: User, getInfo: SaidaComandoGetInfo, forceUpdate: Boolean, ctls: Boolean = false
    ): TableRequest {

        val request = TableRequest()
        // The setter pads this to "061".
        request.managementCode = "61"
        request.infoPointService = TLVUtil().infoPointService(context)
        request.nsuRede = user.count(context)
        val parse = TLVParse()

        // A forced update, or a user with no stored version, sends "0.000" under tag 019, and tag
        // 020 always gets "0.000".
        val tableVersion = if (forceUpdate) "0.000" else user.tableVersion ?: "0.000"
        request.versionDetail =
            parse.add("019", tableVersion).add("020", "0.000")
                .build()
        Log.e("TAG", "VERSION DETAIL ${request.versionDetail}")
        request.simcardData = getApnTLV(context)

        if (!BuildConfig.MOCK) {

            // A 20-character serial drops 4 characters and keeps its last 16. A shorter serial
            // drops nothing, and the terminalId setter left-pads it with zeros.
            val length: Int = getInfo.obtemNumeroSeriePinpad().trim().length
            request.establishmentId = user.document
            // Keep only the last 16 characters of the pinpad serial number
            request.terminalId =
                if (length == 16) getInfo.obtemNumeroSeriePinpad() else getInfo.obtemNumeroSeriePinpad()
                    .drop((length - 16).coerceAtLeast(0))

        }

        return request
    }

}
