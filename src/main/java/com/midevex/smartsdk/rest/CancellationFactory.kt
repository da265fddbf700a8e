/*
 * Builds a CancellationRequest for a stored transaction in a single create call, using one apply
 * block. It draws on five sources: the pinpad card read, the encrypted PAN result, the pinpad
 * info, the user and the stored transaction. Card data gives the entry mode, PAN sequence and
 * cardholder name, and the encrypted buffer gives the KSN and ciphertext. The stored transaction
 * supplies the amount, installments, product and the identifiers that point back to the original
 * sale.
 */
package com.midevex.smartsdk.rest

import android.content.Context

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo

import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.controller.getPan
import com.midevex.smartsdk.controller.serviceCode
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.util.convertEntryMode
import com.midevex.smartsdk.util.formatHex
import com.midevex.smartsdk.util.getApnTLV
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TLVUtil

class CancellationFactory(val context: Context) {
    fun create(
        panEncrypted: SaidaComandoEncryptBuffer,
        cardResponse: SaidaComandoGetCard,
        user: User,
        getInfo: SaidaComandoGetInfo,
        transactionStore: TransactionStore
    ): CancellationRequest {
        return CancellationRequest().apply {
            additionalDataAuthorizerTwo =
                TLVParse().add(
                    "002",
                    transactionStore.idProduct?.padStart(3, '0')
                ).build()

            infoPointService = TLVUtil().infoPointService(context)
            processCode = "002400"

            // The second argument is true only when the card's service code starts with "2" or
            // "6"; the first argument is always false here.
            entryMode = cardResponse.convertEntryMode(
                false,
                cardResponse.serviceCode().startsWith("2") || cardResponse.serviceCode().startsWith(
                    "6"
                )
            )
            panSeq = cardResponse.obtemDadosCartao().obtemPanSequenceNumber().toString()
            amount = transactionStore.amount.toString()
            currencyCode = user.currencyCode
            managementCode = "0"
            numberInstallment = transactionStore.installments.toString()
            // DEBIT maps to "2" and every other type maps to "1"; a null type throws here because
            // of the !! operator.
            paymentMethod = if (transactionStore.type!! == Product.Type.DEBIT) "2" else "1"

            // The KSN and the ciphertext are both sent as hex text, but only the KSN is wrapped in
            // a TLV under tag "001". encryptedData holds the bare hex.
            ksns = TLVParse().add("001",
                    panEncrypted.obtemKSN().formatHex()).build()
            encryptedData = panEncrypted.obtemDadosCriptografados().formatHex()

            cardResponse.getPan()
            // The cardholder name is right-padded with spaces to 25 characters, so "ANA" becomes
            // "ANA" plus 22 spaces. A longer name is left as is, and a null name becomes empty. An
            // idProduct of "7" becomes "007".
            additionalDataAuthorizerTwo = TLVParse()
                .add("001", cardResponse.obtemDadosCartao().obtemNomePortador()?.padEnd(25, ' ') ?: "")
                .add("002", transactionStore.idProduct?.padStart(3, '0'))
                .add("003", transactionStore.panMasked!!)
                .add("004", transactionStore.processCode).build()
            // The fixed prefix "0200" is followed by the external NSU, the timestamp and the NSU,
            // joined with no separators.
            originalDataTransaction =
                "0200" + transactionStore.nsuExternal + transactionStore.timestamp + transactionStore.nsu
            nsuRede = user.count(context)
            simcardData = getApnTLV(context)
            // The stored transaction's document wins; the user's document is used only when the
            // stored one is null.
            establishmentId = transactionStore.document ?: user.document
            if (!BuildConfig.MOCK) {
                // Keeps at most the last 16 characters of the pinpad serial, so a 20-character
                // serial with no surrounding blanks loses its first 4. When MOCK is set,
                // terminalId is not assigned here.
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
