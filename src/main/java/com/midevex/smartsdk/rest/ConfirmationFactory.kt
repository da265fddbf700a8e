/*
 * Builds ConfirmationRequests in one of two ways. The first create assembles a new confirmation
 * from the stored transaction and the pinpad info. The second create rebuilds a request from a
 * previously built one, refreshing the values that are produced per call. Both overloads take
 * nsuRede from user.count(context) and read the APN TLV and point-service info at call time.
 */
package com.midevex.smartsdk.rest

import android.content.Context

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo

import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.util.getApnTLV
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TLVUtil

class ConfirmationFactory(val context: Context) {
    fun create(
        user: User,
        getInfo: SaidaComandoGetInfo,
        transactionStore: TransactionStore
    ): ConfirmationRequest {
        return ConfirmationRequest().apply {
            processCode = "003000"
            infoPointService = TLVUtil().infoPointService(context)
            acquirerMessageTwo = TLVParse()
                .add(
                    if (transactionStore.typeCard == SaidaComandoGetCard.TipoCartaoLido.MAGNETICO) "001" else "002",
                    transactionStore.nsuExternal?.padStart(6, '0') + transactionStore.timestamp + transactionStore.nsu!!.padStart(
                        12,
                        '0'
                    ) + (transactionStore.emvData ?: "")
                )
                .build()
            nsuRede = user.count(context)
            simcardData = getApnTLV(context)
            // Unlike cancellation, this has no fallback to the user's document.
            establishmentId = transactionStore.document
            if (!BuildConfig.MOCK) {
                terminalId =
                    if (getInfo.obtemNumeroSeriePinpad().trim().length > 16)
                        getInfo.obtemNumeroSeriePinpad()
                            .drop(getInfo.obtemNumeroSeriePinpad().trim().length - 16)
                    else
                        getInfo.obtemNumeroSeriePinpad()
            }
        }
    }

    /**
     * Copies processCode, acquirerMessageTwo and terminalId unchanged from the stored request.
     * nsuRede, simcardData and infoPointService are produced again, and establishmentId is taken
     * from the user rather than the stored request.
     */
    fun create(confirmationRequestStore: ConfirmationRequest, user: User): ConfirmationRequest {
        return ConfirmationRequest().apply {
            infoPointService = TLVUtil().infoPointService(context)
            processCode = confirmationRequestStore.processCode
            acquirerMessageTwo = confirmationRequestStore.acquirerMessageTwo
            nsuRede = user.count(context)
            simcardData = getApnTLV(context)
            establishmentId = user.document
            terminalId = confirmationRequestStore.terminalId
        }
    }
}
