/*
 * Builds an AdviceRequest from pinpad command results, the user, the product and an optional
 * authorizer response. create copies the amount, installment and product fields. It packs the PAN
 * and PIN KSNs into a TLV string and takes the PIN block and EMV data from the chip step. It masks
 * the PAN into the additional data field and, outside mock builds, derives terminalId from the
 * pinpad serial. The context supplies the count and the SIM card data.
 */
package com.midevex.smartsdk.rest

import android.content.Context
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip
import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.controller.getPan
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.convertEntryMode
import com.midevex.smartsdk.util.formatHex
import com.midevex.smartsdk.util.getApnTLV

class AdviceFactory(val context: Context) {

  fun create(
      user: User,
      getInfo: SaidaComandoGetInfo,
      goOnChipResponse: SaidaComandoGoOnChip,
      cardResponse: SaidaComandoGetCard,
      product: Product,
      amount: Long,
      installment: Int,
      panEncrypted: SaidaComandoEncryptBuffer?,
      transactionResponse: TransactionResponse?
  ): AdviceRequest {

    val request = AdviceRequest()

    val footer = TLVParse().add("002", "0220").build()
    request.additionalDataAuthorizerTwo = footer
    request.processCode = product.processCode
    request.panSeq = cardResponse.obtemDadosCartao().obtemPanSequenceNumber().toString()
    request.amount = amount.toString()
    request.currencyCode = user.currencyCode
    request.managementCode = "0"
    request.numberInstallment = installment.toString()
    // Throws if the product type is null. DEBIT maps to "2" and every other type to "1".
    request.paymentMethod = if (product.type!! == Product.Type.DEBIT) "2" else "1"

    val tlv = TLVParse()

    // Tag 001 holds the KSN from the PAN encryption. Without an encrypted PAN, neither that tag
    // nor encryptedData is set.
    if (panEncrypted != null) {
      tlv.add("001", panEncrypted.obtemKSN().formatHex())
      request.encryptedData = panEncrypted.obtemDadosCriptografados().formatHex()
    }

    // An empty or all-zero PIN block leaves pinBlock unset.
    goOnChipResponse.obtemPinCriptografado()?.takeIf {
      it.isNotEmpty() && it.formatHex() != "00000000000000000000"
    }?.let {
      request.pinBlock = it.formatHex()
    }

    request.emvData = goOnChipResponse.obtemDadosEMV()?.let { it.formatHex() }
    request.entryMode = cardResponse.convertEntryMode(
        goOnChipResponse.obtemModoCapturaPIN() == SaidaComandoGoOnChip.ModoCapturaPIN.PIN_DEVE_SER_VERIFICADO_ONLINE,
        false
    )

    // Tag 002 holds the PIN KSN and is added only when it is present and not all zeros. So ksns
    // may carry tag 001, tag 002, both, or neither.
    if (goOnChipResponse.obtemKsn() != null && goOnChipResponse.obtemKsn()!!.isNotEmpty()) {
      goOnChipResponse.obtemKsn().formatHex()
          .takeIf { hex -> hex != "00000000000000000000" }
          ?.let { hex -> tlv.add("002", hex) }
    }

    request.ksns = tlv.build()
    // Throws when no PAN comes back from the card response.
    val pan = cardResponse.getPan()!!

    // The cardholder name is padded to 25 characters but not cut when longer. The mask keeps
    // maskInitialLength leading and maskFinalLength trailing digits. A 16-digit PAN with 6 and 4
    // becomes 6 digits, six X and 4 digits. If the two lengths add up to more than the PAN length,
    // padStart or substring throws.
    request.additionalDataAuthorizerTwo = TLVParse()
        .add("001", cardResponse.obtemDadosCartao().obtemNomePortador()?.padEnd(25, ' ') ?: "")
        .add("002", "003")
        .add(
            "003",
            "${pan.substring(0, product.maskInitialLength)}"
                .plus("".padStart(pan.length - product.maskFinalLength - product.maskInitialLength, 'X'))
                .plus(pan.substring(pan.length - product.maskFinalLength))
        )
        .build()

    request.nsuRede = user.count(context)
    request.authorizeCode = transactionResponse?.payload?.authorizeCode
    // "Z3" is used when a transactionResponse is given, "Z1" when it is null.
    if (transactionResponse != null) {
      request.responseCode = "Z3"
    } else {
      request.responseCode = "Z1"
    }
    request.simcardData = getApnTLV(context)
    // Falls back to the user's document when there is no response or it has no establishment id.
    request.establishmentId = transactionResponse?.establishmentId ?: user.document

    if (!BuildConfig.MOCK) {
      // The length is measured after trimming. When it is over 16, drop removes (length - 16)
      // leading characters, so 20 drops 4. A shorter serial is kept whole, and the terminalId
      // setter pads it.
      getInfo.obtemNumeroSeriePinpad().trim().toString().length.let {
        request.terminalId =
            if (it > 16) {
              getInfo.obtemNumeroSeriePinpad().drop(it - 16)
            } else {
              getInfo.obtemNumeroSeriePinpad()
            }
      }
    }

    return request
  }
}
