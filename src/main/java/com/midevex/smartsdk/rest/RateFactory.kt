/*
 * Builds a RateRequest with management code "64", acquirer message "000000" and a versionDetail
 * TLV carrying tags "019" and "020" as "0.000", replacing the ParameterRequest default.
 * Point-of-service info, count and SIM data are always set; the establishment and terminal ids are
 * set only when BuildConfig.MOCK is false.
 */
package com.midevex.smartsdk.rest

import android.content.Context
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TLVUtil
import com.midevex.smartsdk.util.getApnTLV

/**
 * Factory para a estrutura de RateRequest
 *
 * @property context Contexto da aplicação
 * @constructor
 *
 * @see RateRequest
 * @see RateResponse
 */

internal class RateFactory(val context: Context) {
    fun create(user: User, getInfo: SaidaComandoGetInfo): RateRequest {
        return RateRequest().also {
            it.managementCode = "64"
            it.infoPointService = TLVUtil().infoPointService(context)
            it.acquirerMessage = "000000"
            it.versionDetail = TLVParse()
                .add("019", "0.000")
                .add("020", "0.000")
                .build()
            it.nsuRede = user.count(context)
            it.simcardData = getApnTLV(context)
            if (!BuildConfig.MOCK) {
                it.establishmentId = user.document
                // The number of characters dropped from the front is the trimmed length minus 16,
                // so an 18-character serial loses its first 2.
                it.terminalId = if (getInfo.obtemNumeroSeriePinpad().trim().length > 16) {
                    getInfo.obtemNumeroSeriePinpad().drop(
                        getInfo.obtemNumeroSeriePinpad().trim().length-16)
                } else{
                    getInfo.obtemNumeroSeriePinpad()
                }
            }
        }
    }
}
