package com.midevex.smartsdk.controller

import android.content.Context
import android.util.Log

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard

import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.model.ExtPrinter
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.rest.toDecimal
import com.midevex.smartsdk.rest.TransactionResponse
import com.midevex.smartsdk.util.tag

private fun SaidaComandoCheckEvent.toGetCardResponse(): SaidaComandoGetCard {
    val response = SaidaComandoGetCard()
    this.obtemDadosCartao()?.let {
        response.informaDadosCartao(it)
    }
    response.informaResultadoOperacao(obtemResultadoOperacao())
    response.informaTipoCartaoLido(SaidaComandoGetCard.TipoCartaoLido.MAGNETICO)
    return response
}

/**
 * Duplicate and null types are dropped, and the result order is not kept.
 */
fun List<Product>?.types() : ArrayList<Product.Type>?{
    if(this == null) return null
    val uniqueValue = HashSet<Product.Type>()
    forEach { product ->
        product.type?.let { uniqueValue.add(it) }
    }
    return ArrayList(uniqueValue)
}

private fun SaidaComandoGetCard.hasChip(): Boolean{
    val firstDigit = serviceCode().substring(0, 1)
    // A first service-code digit of 2 or 6 marks a chip card.
    return firstDigit == "2" || firstDigit == "6"
}

private fun SaidaComandoGetCard.needMagPin(): Boolean{
    val serviceCode = serviceCode()
    Log.e("SERVICE", "code $serviceCode")
    // The third service-code digit sets PIN rules; 0, 3, 5, 6 and 7 require or prompt for a PIN,
    // e.g. "201" gives "1", so no PIN.
    val lastDigits = serviceCode.substring(2)
    return lastDigits in setOf("0", "3", "5", "6", "7")
}

// Service code: the three digits after the expiry date in track 2, or "0" when missing
fun SaidaComandoGetCard?.serviceCode(): String{
    val serviceCode = this?.obtemDadosCartao()?.obtemTrilha2() ?: return "0"
    val split = serviceCode.split(Regex("="))
    // Track 2 after '=' starts with the YYMM expiry, so characters 4 to 6 are the service code,
    // e.g. "2512201…" gives "201".
    return if(split.size < 2 || split[1].isBlank()) "0" else
        split[1].substring(4, 7)
}

fun Any.isCancel() = this == BcResponseEnum.OPERACAO_CANCELADA

fun BcResponseEnum.isOk() = this == BcResponseEnum.OK

fun BcResponseEnum.isFallback() =
    this == BcResponseEnum.ERRO_FALLBACK ||
            this == BcResponseEnum.CARTAO_SEM_APLICACAO ||
            this == BcResponseEnum.CARTAO_MUDO ||
            this == BcResponseEnum.CARTAO_COM_PROBLEMAS ||
            this == BcResponseEnum.CARTAO_COM_DADOS_INVALIDOS ||
            this == BcResponseEnum.CTLSS_SEM_APLICACAO

fun SaidaComandoGetCard.getPan() : String{
    var pan = obtemDadosCartao().obtemPan()
    Log.e("PAN", "Pan: ****${pan?.takeLast(4)}")
    var panHandle = obtemDadosCartao().obtemTrilha2()?.replace("=", "=")?.replace("\\u003d", "=")?.split("=")?.get(0)
    Log.e("PAN", "Pan trilha handle: ****${panHandle?.takeLast(4)}")
    // When both sources are blank, the result is "", never null.
    pan = if(pan.isNullOrBlank()) {
        if (panHandle.isNullOrBlank()) "" else panHandle
    } else pan
    Log.e("PAN", "Result get pan: ****${pan.takeLast(4)}")
    return pan
}

fun SaidaComandoGetCard.getCardHolderName() : String?{
    var name = obtemDadosCartao().obtemNomePortador()
    Log.e("HOLDER", "Holder present: ${!name.isNullOrBlank()}")
    // Track 1 fields are split by '^', and the name is the second one. Input with no '^' throws,
    // and that gives null.
    var nameHandle = try{
        obtemDadosCartao().obtemTrilha1()?.split("^")?.get(1)?.trim()
    }catch (e: Exception){
        null
    }
    Log.e("HOLDER", "Holder stripe present: ${!nameHandle.isNullOrBlank()}")
    // A chip name that is empty or only spaces falls back to the track 1 name, which may itself be
    // null.
    name = if(name?.trim().isNullOrBlank()) nameHandle else name
    Log.e("HOLDER", "Result getCardHolder present: ${!name.isNullOrBlank()}")
    return name
}

private fun buildCustomReceipt(context: Context,
                       response: TransactionResponse?,
                       transactionStore: TransactionStore,
                       cardResponse: SaidaComandoGetCard,
                       product: Product){

    // MDR applies only to these installment process codes. It is "" when no rate matches the
    // installment count.
    val withParc = (product.processCode=="003300") || (product.processCode=="002010") || (product.processCode=="003010")

    val mdr = if (withParc) product.rates!!.find { rate ->
        rate.installment == transactionStore.installments
    }?.let { rate ->
        rate.mdr.toDecimal().toString()
    }?: "" else ""

    val extPrinter = ExtPrinter().apply {
        aid = transactionStore.emvData?.tag("84")?: ""
        atc = transactionStore.emvData?.tag("9F36")?: ""
        pan = transactionStore.pan?: ""
        pan = transactionStore.panMasked?: ""
        appCrypt = transactionStore.emvData?.tag("9F26")?: ""
        appLabel = cardResponse.obtemDadosCartao().obtemNomeAplicacao() ?: ""
        cardholderName = cardResponse.obtemDadosCartao().obtemNomePortador() ?: ""
        nsu = response?.payload?.acquirerNsu ?: ""
        date = transactionStore.date?: ""
        hour = transactionStore.hour?: ""
        type = (transactionStore.type?: Product.Type.NONE).name 
        // Receipt values use a decimal comma.
        fee = product.fee?.toDecimal().toString().replace(".", ",")
        this.mdr = mdr.replace(".", ",")
        this.brand = transactionStore.brand?: ""
        amount = (transactionStore.amount?: 0L).toString()
        document = transactionStore.document?: ""
        productId = transactionStore.idProduct?: ""
        processCode = transactionStore.processCode?: ""
        installments = (transactionStore.installments?: 1).toString()
        authorization = response?.payload?.authorizeCode?: ""
    }
    extPrinter.save(context)

    Log.d("Mag@@@", "Info to custom receipt saved: product ${extPrinter.productId}, process ${extPrinter.processCode}")
}
