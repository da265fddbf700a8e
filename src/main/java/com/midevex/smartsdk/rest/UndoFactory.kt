/*
 * Builds an UndoRequest that reverses an earlier transaction, in two ways that fill the same
 * fields. The first create reads card and key data from live pinpad command outputs and
 * hex-formats them. The second takes strings already kept on the TransactionStore and gets the
 * pinpad info through load. Both combine the store, the user and values derived from context, and
 * they set terminalId only when BuildConfig.MOCK is false.
 */
package com.midevex.smartsdk.rest

import android.content.Context

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo

import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TLVUtil
import com.midevex.smartsdk.util.formatHex
import com.midevex.smartsdk.util.getApnTLV

class UndoFactory(val context: Context) {
    fun create(
        panEncrypted: SaidaComandoEncryptBuffer,
        cardResponse: SaidaComandoGetCard,
        user: User,
        getInfo: SaidaComandoGetInfo,
        transactionStore: TransactionStore
    ): UndoRequest {
        val request = UndoRequest()
        request.infoPointService = TLVUtil().infoPointService(context)
        request.processCode = transactionStore.processCode
        // Falls back to "051" when the store has no entry mode recorded.
        request.entryMode = transactionStore.entryMode ?: "051"
        request.panSeq = cardResponse.obtemDadosCartao().obtemPanSequenceNumber().toString()
        request.amount = transactionStore.amount.toString()
        request.currencyCode = user.currencyCode
        request.managementCode = "0"
        // The store's type must be set, because !! throws otherwise; DEBIT maps to "2" and every
        // other type maps to "1".
        request.paymentMethod = if ((transactionStore.type!! == Product.Type.DEBIT)) "2" else "1"
        // Wraps the hex-formatted KSN in a one-entry TLV under tag "001".
        request.ksns = TLVParse().add("001", panEncrypted.obtemKSN().formatHex()).build()
        request.encryptedData = panEncrypted.obtemDadosCriptografados().formatHex()
        // Concatenates "0200" with nsuRede, dateRequest and nsu, zero-padded on the left to 6, 10
        // and 12 characters; for example, nsuRede "123" becomes "000123". padStart never
        // truncates, so a longer input makes the result longer than 32 characters.
        request.originalDataTransaction =
            "0200".plus(transactionStore.nsuRede.orEmpty().padStart(6, '0')).plus(
                transactionStore.dateRequest.orEmpty().padStart(10, '0')
            ).plus(transactionStore.nsu.orEmpty().padStart(12, '0'))
        request.nsuRede = user.count(context)
        request.simcardData = getApnTLV(context)
        // Prefers the document saved with the transaction and uses the user's document only when
        // that one is null.
        request.establishmentId = transactionStore.document ?: user.document
        if (!BuildConfig.MOCK) {
            // A serial whose trimmed length is over 16 keeps only its last characters: 20 chars
            // drops the first 4. Fewer than 16 is kept whole, and the terminalId setter pads it.
            val serie = if (getInfo.obtemNumeroSeriePinpad().trim().length > 16) {
                getInfo.obtemNumeroSeriePinpad().drop(getInfo.obtemNumeroSeriePinpad().trim().length - 16)
            } else {
                getInfo.obtemNumeroSeriePinpad().toString()
            }
            request.terminalId = serie
        }
        return request
    }
    fun create(
        transactionStore: TransactionStore,
        user: User,
    ): UndoRequest {
        // When MOCK is false, this must return non-null, because info!! below throws otherwise.
        val info = load(context, SaidaComandoGetInfo::class.java)
        val request = UndoRequest()
        request.infoPointService = TLVUtil().infoPointService(context)
        request.processCode = transactionStore.processCode
        request.entryMode = transactionStore.entryMode ?: "051"
        // Card, KSN and encrypted values here are read from the store as strings, so no formatHex
        // call is made, unlike the first overload.
        request.panSeq = transactionStore.obtemDadosCartao
        request.amount = transactionStore.amount.toString()
        request.currencyCode = user.currencyCode
        request.managementCode = "0"
        request.paymentMethod = if ((transactionStore.type!! == Product.Type.DEBIT)) "2" else "1"
        request.ksns = TLVParse().add("001", transactionStore.obtemKSN).build()
        request.encryptedData = transactionStore.obtemDadosCriptografados
        request.originalDataTransaction =
            "0200".plus(transactionStore.nsuRede.orEmpty().padStart(6, '0')).plus(
                transactionStore.dateRequest.orEmpty().padStart(10, '0')
            ).plus(transactionStore.nsu.orEmpty().padStart(12, '0'))
        request.nsuRede = user.count(context)
        request.simcardData = getApnTLV(context)
        request.establishmentId = transactionStore.document ?: user.document
        if (!BuildConfig.MOCK) {
            // Applies the same keep-the-last-16 rule as the first overload.
            val serie = if (info!!.obtemNumeroSeriePinpad().trim().length > 16) {
                info.obtemNumeroSeriePinpad().drop(info.obtemNumeroSeriePinpad().trim().length - 16)
            } else {
                info.obtemNumeroSeriePinpad()
            }
            request.terminalId = serie
        }
        return request
    }
}
