/*
 * Builds a TransactionRequest from pinpad command outputs for either a chip read or a
 * magnetic-stripe read. Each public create overload first calls commonConfiguration, which sets
 * the shared fields and the additional-data TLV. It then adds the fields for that read path: entry
 * mode, a TLV list of KSNs, the PIN block and the encrypted PAN data. The chip path also cleans up
 * the EMV data. Context is used for device data and stored settings, and no call order is needed
 * between the two overloads.
 */
package com.midevex.smartsdk.rest

import android.content.Context

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip

import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.controller.getCardHolderName
import com.midevex.smartsdk.controller.getPan
import com.midevex.smartsdk.controller.serviceCode
import com.midevex.smartsdk.model.EcModel
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.QrCode
import com.midevex.smartsdk.model.StripeContainer
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TLVUtil
import com.midevex.smartsdk.util.getApnTLV
import com.midevex.smartsdk.util.convertEntryMode
import com.midevex.smartsdk.util.formatHex
import com.midevex.smartsdk.util.remove
import com.midevex.smartsdk.util.tag

class TransactionFactory(val context: Context) {

    /**
     * Chip path. The PIN capture mode from go-on-chip drives the entry mode, and the go-on-chip
     * output supplies the second KSN, the PIN block and the EMV data.
     */
    fun create(
        amount: Long,
        panEncrypted: SaidaComandoEncryptBuffer,
        cardResponse: SaidaComandoGetCard,
        goOnChipResponse: SaidaComandoGoOnChip,
        installment: Int,
        product: Product,
        user: User,
        getInfo: SaidaComandoGetInfo,
        qrCode: QrCode?,
        multiEcModel: EcModel?,
        lastTransactionStore: TransactionStore?
    ) = commonConfiguration(
        cardResponse, amount, user, installment, product,
        getInfo, qrCode, multiEcModel, lastTransactionStore
    ).also { request ->
        request.infoPointService = TLVUtil().infoPointService(context)
        request.entryMode = cardResponse.convertEntryMode(
            goOnChipResponse.obtemModoCapturaPIN() == SaidaComandoGoOnChip.ModoCapturaPIN.PIN_DEVE_SER_VERIFICADO_ONLINE,
            false
        )

        // KSN "001" always comes from the encryption buffer; "002" is appended only when the
        // go-on-chip KSN passes the check below.
        val ksns = TLVParse()
            .add("001", panEncrypted.obtemKSN().formatHex())

        goOnChipResponse.obtemKsn()?.let {
            // The KSN is skipped when it is empty or when its hex text equals the fixed zero
            // literal compared here.
            if (it.isNotEmpty() && goOnChipResponse.obtemKsn().formatHex() != "00000000000000000000") {
                ksns.add("002", goOnChipResponse.obtemKsn().formatHex() ?: "")
            }
        }

        request.ksns = ksns.build()

        // pinBlock stays null unless the encrypted PIN is non-empty and differs from the same zero
        // literal.
        goOnChipResponse.obtemPinCriptografado()?.let {
            if (it.isNotEmpty() && it.formatHex() != "00000000000000000000") {
                request.pinBlock = it.formatHex()
            }
        }

        request.encryptedData = panEncrypted.obtemDadosCriptografados().formatHex()
        val emvData = goOnChipResponse.obtemDadosEMV()?.let { it.formatHex() }
        // The PAN sequence is taken out of the EMV TLV before removal, so it is sent only in
        // panSeq, where the setter pads it to 3 digits.
        request.panSeq = emvData?.tag("5F34")
        request.emvData = emvData?.remove("5F34")
        // Tag 9F11 is read before it is stripped, so it is never forwarded in emvData.
        val tag9F11 = request.emvData?.tag("9F11")
        request.emvData = request.emvData?.remove("9F11")
        // With code table 01 and a preferred name, the label is dropped; otherwise the preferred name is
        if (tag9F11 == "01") {
            // 9F12 is looked up in the unstripped emvData, but removal of 50 acts on the
            // already-stripped request.emvData.
            val emv = emvData?.tag("9F12")
            if (!emv.isNullOrBlank()) {
                request.emvData = request.emvData?.remove("50")
                return@also
            }
        }
        // Reached when 9F11 is not "01" or 9F12 is blank; tag 50 is kept.
        request.emvData = request.emvData?.remove("9F12")
    }

    /**
     * Stripe path. The entry mode is set from whether the stripe container holds a PIN, plus a
     * flag for service codes starting with 2 or 6; no EMV data is set.
     */
    fun create(
        amount: Long,
        panEncrypted: SaidaComandoEncryptBuffer,
        cardResponse: SaidaComandoGetCard,
        stripeContainer: StripeContainer,
        installment: Int,
        product: Product,
        user: User,
        getInfo: SaidaComandoGetInfo,
        qrCode: QrCode?,
        multiEcModel: EcModel?,
        lastTransactionStore: TransactionStore?
    ) = commonConfiguration(
        cardResponse, amount, user, installment, product,
        getInfo, qrCode, multiEcModel, lastTransactionStore
    ).also { request ->
        request.entryMode = cardResponse.convertEntryMode(
            stripeContainer.pin != null,
            cardResponse.serviceCode().startsWith("2") || cardResponse.serviceCode().startsWith("6")
        )

        val ksns = TLVParse()
            .add("001", panEncrypted.obtemKSN().formatHex())

        // The second KSN comes only from the stripe PIN and uses the same empty and zero-literal
        // checks as the chip path.
        stripeContainer.pin?.obtemKSN()?.let {
            if (it.isNotEmpty() && stripeContainer.pin?.obtemKSN().formatHex() != "00000000000000000000") {
                ksns.add("002", stripeContainer.pin?.obtemKSN().formatHex() ?: "")
            }
        }

        request.ksns = ksns.build()

        // Without a stripe PIN, pinBlock stays null.
        stripeContainer.pin?.let { pin ->
            pin.obtemPinCriptografado()?.let {
                if (it.isNotEmpty() && it.formatHex() != "00000000000000000000") {
                    request.pinBlock = it.formatHex()
                }
            }
        }

        request.encryptedData = panEncrypted.obtemDadosCriptografados().formatHex()
    }

    /**
     * Sets the fields shared by both paths and returns the request. Those fields go through
     * TransactionRequest's padding setters.
     */
    private fun commonConfiguration(
        cardResponse: SaidaComandoGetCard,
        amount: Long,
        user: User,
        installment: Int,
        product: Product,
        getInfo: SaidaComandoGetInfo,
        qrCode: QrCode?,
        multiEcModel: EcModel?,
        lastTransactionStore: TransactionStore?
    ) = TransactionRequest().also {
        it.amount = "$amount"
        it.currencyCode = user.currencyCode
        it.managementCode = "0"
        it.numberInstallment = "$installment"
        // DEBIT gives "2" and any other type gives "1"; the setter pads these to "02" or "01". A
        // null product.type throws.
        it.paymentMethod = if (product.type!! == Product.Type.DEBIT) "2" else "1"
        it.processCode = product.processCode
        val pan = cardResponse.getPan()
        // Masking example: a 16-digit PAN with initial length 6 and final length 4 keeps digits
        // 1–6, puts 6 X characters in place of the middle, and keeps the last 4 digits.
        val tlv = TLVParse()
            .add("001", cardResponse.getCardHolderName()?.padEnd(25) ?: "")
            .add("002", product.idP.padStart(3, '0'))
            .add(
                "003",
                pan.substring(0, product.maskInitialLength) +
                    "".padStart(pan.length - product.maskFinalLength - product.maskInitialLength, 'X') +
                    pan.substring(pan.length - product.maskFinalLength)
            )
            .add("008", qrCode?.transactionID)
            .add("006", Amount.netAmount.toString().padStart(12, '0'))
            .add("007", "1.114")
            .add("032", "1.13")

        it.nsuRede = user.count(context)
        it.simcardData = getApnTLV(context)

        // Sent only when the stored setting is the text "true" and a previous store exists. The
        // value is "0200", then the count, the timestamp and the NSU padded to 12, then the EMV
        // data prefixed by its length in 3 digits. For example, 10 characters of EMV data get the
        // prefix "010".
        if (load<String>(context, "transactionResendData") == "true" && lastTransactionStore != null) {
            it.lastTransactionData = "0200${lastTransactionStore?.count}${lastTransactionStore?.timestamp}${lastTransactionStore?.nsu?.padStart(
                12,
                '0'
            )}${
                lastTransactionStore?.emvData?.let { (it.length.toString().padStart(3,'0') + it) } ?: ""
            }"
        }

        if (!BuildConfig.MOCK) {
            it.establishmentId = user.document
            // The length is measured on the trimmed serial, and that excess over 16 is dropped
            // from the front of the untrimmed serial.
            it.terminalId = getInfo.obtemNumeroSeriePinpad().trim().length.let { size ->
                if (size > 16)
                    getInfo.obtemNumeroSeriePinpad().drop(size - 16)
                else
                    getInfo.obtemNumeroSeriePinpad()
            }
        }

        // Runs after the MOCK block, so a multi-EC document overrides establishmentId. Otherwise
        // the document goes into TLV tag "009".
        if (multiEcModel != null) {
            if (multiEcModel.isMultiEc) {
                it.establishmentId = multiEcModel.document
            } else {
                tlv.add("009", multiEcModel.document)
            }
        }
        // Built last so that the optional tag "009" is included.
        it.additionalDataAuthorizerTwo = tlv.build()
    }
}
