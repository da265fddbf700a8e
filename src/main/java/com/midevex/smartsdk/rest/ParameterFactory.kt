/*
 * Fills a new ParameterRequest with management code "63", point-of-service info, the user's count
 * and SIM card data from getApnTLV. Only when BuildConfig.MOCK is false does it also set the
 * establishment id from the user document and the terminal id from the pinpad serial number.
 */
package com.midevex.smartsdk.rest

import android.content.Context
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.util.TLVUtil
import com.midevex.smartsdk.util.getApnTLV

/**
 * Factory para a estrutura de ParameterRequest
 *
 * @property context Contexto da aplicação
 * @constructor
 *
 * @see ParameterRequest
 * @see ParameterResponse
 */
internal class ParameterFactory(val context: Context) {
    fun create(user: User, getInfo: SaidaComandoGetInfo): ParameterRequest {
        return ParameterRequest().also {
            it.managementCode = "63"
            it.infoPointService = TLVUtil().infoPointService(context)
            it.nsuRede = user.count(context)
            it.simcardData = getApnTLV(context)

            if (!BuildConfig.MOCK) {
                it.establishmentId = user.document
                // A serial whose trimmed length is over 16 loses that many leading characters, so
                // a 20-character serial drops 4 and keeps its last 16.
                it.terminalId = if (getInfo.obtemNumeroSeriePinpad().trim().length > 16) {
                    getInfo.obtemNumeroSeriePinpad().drop(
                        getInfo.obtemNumeroSeriePinpad().trim().length-16
                    )
                } else{
                    getInfo.obtemNumeroSeriePinpad()
                }
            }
        }

    }

}
