/*
 * Builds a table-download TableRequest the same way as TableFactory, except that the management
 * code is 65, which the setter pads to "065". Outside mock builds, the user's document and the
 * last 16 characters of the pinpad serial replace the default establishment and terminal ids.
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

class TableFactoryCtlss(val context: Context) {

    fun create(
        user: User, getInfo: SaidaComandoGetInfo, forceUpdate: Boolean
    ): TableRequest {

        val request = TableRequest()
        request.managementCode = "65"
        request.infoPointService = TLVUtil().infoPointService(context)
        request.nsuRede = user.count(context)
        val parse = TLVParse()

        // Tag 019 carries the user's stored table version, unless forceUpdate is set or no version
        // is stored, in which case it is "0.000".
        val tableVersion = if (forceUpdate) "0.000" else user.tableVersion ?: "0.000"
        request.versionDetail =
            parse.add("019", tableVersion).add("020", "0.000")
                .build()
        Log.e("TAG", "VERSION DETAIL ${request.versionDetail}")
        request.simcardData = getApnTLV(context)

        if (!BuildConfig.MOCK) {

            // Mock builds skip this block and keep the RequestRest default ids.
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
