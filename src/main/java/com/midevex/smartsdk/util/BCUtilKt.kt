/*
 * Drives a card terminal through a card payment by turning app data into terminal commands, with
 * one extension function for each step: reading the card, running the chip application, capturing
 * the PIN, finishing the chip transaction, removing the card, encrypting a buffer and loading
 * tables. Each request returns its answer only through a callback; a null Device makes the
 * callback fire with null or ERRO_INTERNO, and no command is sent. Stored AID and CAPK table
 * strings have their first four characters removed and are then parsed by fixed character
 * positions into the library's table objects. Entries that fail to parse are left out. The
 * getResponseCode overloads turn each command's result code into BcResponseEnum by matching the
 * enum constant name.
 */
package com.midevex.smartsdk.util

import android.content.Context
import android.util.Log

import br.com.talrezo.bibliotecapinpad.conversoresEntradaSaida.FNCHelper
import br.com.talrezo.bibliotecapinpad.conversoresEntradaSaida.GOCHelper
import br.com.talrezo.bibliotecapinpad.conversoresEntradaSaida.TableHelper
import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import br.com.talrezo.bibliotecapinpad.definicoes.ModoCriptografia
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaAID
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaCAPK
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoFinishChip
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetCard
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetPin
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGoOnChip
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoRemoveCard
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoTableLoad
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoFinishChip
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetPin
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGoOnChip

import com.google.gson.Gson
import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.controller.getPan
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TableAid
import com.midevex.smartsdk.model.TableCapk
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.ppcomp.Device
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.rest.TransactionResponse

import java.util.Date

import kotlin.concurrent.thread

/**
 * Builds a GetCard command and sends it to the device. The application-type list and the optional
 * AID record list depend on isContactless, firstCall and type. When a first call fails on a
 * contact or unknown card, the function calls itself once more with firstCall set to false, so
 * function gets exactly one final result.
 */
fun Device?.requestGetCard(context: Context, amount: kotlin.Long, type: Product.Type, fallback: kotlin.Boolean, firstCall: kotlin.Boolean, isContactless: kotlin.Boolean = false, isCancellation: kotlin.Boolean = false, function: ((SaidaComandoGetCard?) -> kotlin.Unit)) {
    // The table read and the command setup run on a new thread, so the database is not touched on
    // the caller's thread. function may be called from this thread or from the device's callback.
    thread {
        val table = getDatabase(context).tablesDao().getTableStore()!!
        // Only entries that parse, so that tableAid stays aligned by index with aid below
        val tableAid = table.tableAid!!.filter { listOf(it.substring(4)).getAids().isNotEmpty() }
        val listAid: List<String> = tableAid.map {
            it.substring(4)
        }
        // Each raw entry loses its four-character header before parsing. Because of the filter
        // above, aid[i] and tableAid[i] describe the same entry.
        val aid = listAid.getAids()

        if (this == null) {
            function(null)
            return@thread
        }

        var aidRecords: EntradaComandoGetCard.ListaRegistrosAID? = null
        // Application types passed to informaTipoAplicacao. Every branch below adds exactly one
        // value.
        val lista = ArrayList<Int>()

        // In the contactless flow the type list is always 0 and the AIDs are narrowed instead. For
        // debit, card application types 2 and 12 are kept; for every other product, only type 1 is
        // kept.
        if (isContactless) {
            Log.e("TAG", "ContactLess flow")
            lista.add(0)
            if (type == Product.Type.DEBIT) {
                Log.e("TAG", "ContactLess DEBIT")
                aid.forEachIndexed { index, item ->
                    if (item.obtemTipoAplicacaoCartao() == 2
                        || item.obtemTipoAplicacaoCartao() == 12) {
                        if (aidRecords == null)
                            aidRecords = EntradaComandoGetCard.ListaRegistrosAID()
                        Log.e("TAG", "Item added ${item.obtemIdentificadorRedeCredenciadora()} ${item.obtemIndiceRegistroTabela()}")
                        // The prefix check uses the raw table entry, before its 4-character header is stripped
                        if (tableAid[index].startsWith("314"))
                            aidRecords!!.adicionaEntrada(item.obtemIdentificadorRedeCredenciadora(), item.obtemIndiceRegistroTabela())
                    }
                }
            } else {
                // A matching entry always creates the list, but it is only filled when the raw
                // entry starts with "314". So the list can be empty but not null.
                aid.forEachIndexed { index, item ->
                    if (item.obtemTipoAplicacaoCartao() == 1) {
                        if (aidRecords == null)
                            aidRecords = EntradaComandoGetCard.ListaRegistrosAID()
                        Log.e("TAG", "Item added ${item.obtemIdentificadorRedeCredenciadora()} ${item.obtemIndiceRegistroTabela()}")
                        if (tableAid[index].startsWith("314"))
                            aidRecords!!.adicionaEntrada(item.obtemIdentificadorRedeCredenciadora(), item.obtemIndiceRegistroTabela())
                    }
                }
            }
        } else {
            // In the contact flow, the first call sends type 12 for debit or 11 for credit with no
            // AID list. The retry (firstCall false) sends 2 or 1. For other products, type 0 is
            // sent with AIDs of types 11/12 on the first call and 1/2 on the retry, with no prefix
            // filter.
            if (firstCall) {
                when(type) {
                    Product.Type.DEBIT -> {
                        lista.add(12)
                    }
                    Product.Type.CREDIT -> {
                        lista.add(11)
                    }
                    else -> {
                        Log.e("TAG", "Contact flow")
                        lista.add(0)
                        aidRecords = null
                        aid.forEach {
                            if (it.obtemTipoAplicacaoCartao() == 11
                                || it.obtemTipoAplicacaoCartao() == 12) {
                                Log.e("TAG", "Item added ${it.obtemIdentificadorRedeCredenciadora()} ${it.obtemIndiceRegistroTabela()}")
                                if (aidRecords == null)
                                    aidRecords = EntradaComandoGetCard.ListaRegistrosAID()
                                aidRecords!!.adicionaEntrada(it.obtemIdentificadorRedeCredenciadora(), it.obtemIndiceRegistroTabela())
                            }
                        }
                    }
                }
            } else {
                when(type) {
                    Product.Type.DEBIT -> {
                        lista.add(2)
                    }
                    Product.Type.CREDIT -> {
                        lista.add(1)
                    }
                    else -> {
                        Log.e("TAG", "Contact flow")
                        lista.add(0)
                        aidRecords = null
                        aid.forEachIndexed { index, item ->
                            if (item.obtemTipoAplicacaoCartao() == 1
                                || item.obtemTipoAplicacaoCartao() == 2) {
                                Log.e("TAG", "Item added ${item.obtemIdentificadorRedeCredenciadora()} ${item.obtemIndiceRegistroTabela()}")
                                if (aidRecords == null)
                                    aidRecords = EntradaComandoGetCard.ListaRegistrosAID()
                                aidRecords!!.adicionaEntrada(item.obtemIdentificadorRedeCredenciadora(), item.obtemIndiceRegistroTabela())
                            }
                        }
                    }
                }
            }
        }
        // Supplies the table timestamp. A missing user or timestamp sends an empty timestamp.
        val user = this.load(context, User::class.java)
        Log.e("LIST", "listaRegistrosAID ${Gson().toJson(aidRecords)}")
        // Contactless reads are allowed only when this is not a fallback and the amount is not
        // zero. For example, amount 0 means contact only. The transaction type byte is 20 for a
        // cancellation and 0 otherwise. The capture prompt changes with fallback and
        // isContactless.
        val builder = EntradaComandoGetCard.Builder(Date())
                .informaIndiceAdquirente(4)
                .informaTipoAplicacao(lista)
                .informaPermiteCtls(!(fallback) && amount != 0L)
                .informaTimestamp(user?.tableTimestamp ?: "")
                .informaMensagemCapturaCartao(if (fallback) "Passe o cartão" else if (isContactless) context.getString(R.string.insert_card) else "Insira ou passe cartão")
                .informaValorTotal(amount)
                .informaTipoTransacao((if (isCancellation) "20" else "0").toByte())
        // The AID list is attached only when some branch created it.
        val entradaComandoGetCard = (if (aidRecords != null) builder.informaListaRegistrosAID(aidRecords!!) else builder).build()
        Log.e("GTX", "Request getCard: ${Gson().toJson(entradaComandoGetCard)}")
        val getCardInterface = object : EntradaComandoGetCard.GetCardCallback {
            override fun comandoGetCardEncerrado(card: SaidaComandoGetCard) {
                Log.e("GTX", "isFirstCall: $firstCall isContactlessFlow: $isContactless response getCard: ${card.obtemResultadoOperacao()} ${card.obtemTipoCartaoLido()}")
                // A retry happens only when all of these hold: this is the first call, the result
                // is not OK, the card read was contact EMV or null, and fallback is off. Any other
                // result, including a successful read, goes straight to function.
                if (firstCall && (card.obtemResultadoOperacao() != CodigosRetorno.OK) && (card.obtemTipoCartaoLido() == SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO || card.obtemTipoCartaoLido() == null) && !fallback) {
                    Log.e("TAG", "Second call")
                    // A CTLSS_INVALIDADO result switches the retry into fallback, which turns off
                    // contactless reads and changes the prompt. Any other failure retries with
                    // fallback still false.
                    val fallbackNew: Boolean = card.obtemResultadoOperacao() == CodigosRetorno.CTLSS_INVALIDADO || fallback
                    // firstCall is false here, so the retry's callback can never recurse again.
                    this@requestGetCard.requestGetCard(context, amount, type, fallbackNew, false, isContactless, isCancellation, function)
                } else {
                    Log.e("TAG", "GET CARD OK")
                    function(card)
                }
            }
        }

        // Sends the command; the answer arrives in comandoGetCardEncerrado above.
        this.getCard(entradaComandoGetCard, getCardInterface)
    }
}

/**
 * Sends a GoOnChip command with fixed settings and gives the device's result to function. The
 * transaction type is always 0, the change amount is 0 and bypass is allowed. product and
 * isContactless do not change the request.
 */
fun Device?.requestGoOnChip(amount: kotlin.Long, product: Product, isContactless: kotlin.Boolean, function: ((SaidaComandoGoOnChip?) -> kotlin.Unit)) {
    if (this == null) {
        function(null)
        return
    }
    // Builder arguments: index 4, DUKPT 3DES, and key index 9, the same mode and index that
    // requestGetPin uses.
    val builder = EntradaComandoGoOnChip.Builder(4, ModoCriptografia.DUKPT_3DES, 9)
    builder.informaListaTagsEMV("9F269F279F109F379F36959A9C9F029F035F2A829F1A9F359F345F249F335F28849F12505F349F6E9F11".toByteArray())
    builder.informaForcaTransacaoOnline(false)
    builder.informaPanNaListaExcecao(false)
    EntradaComandoGoOnChip.ParametrosTerminalRiskManagement()
    // Inactivity timeout in milliseconds: 40 × 1000 = 40000.
    builder.informaTimeoutInatividade(40 * 1000)
    builder.informaValorTroco(0L)
    builder.informaValorTotal(amount)
    builder.informaTipoTransacao("0".toByte())
    builder.informaPermiteBypass(true)

    // builder.build() is called twice, once for this log line and once for the command that is
    // sent.
    Log.e("GOC", "Request goOnChip format BC: ${GOCHelper.goOnChipInputHelper(builder.build())}")
    val goOnChip: EntradaComandoGoOnChip = builder.build()
    // The result is logged as JSON before it is passed on unchanged.
    this.goOnChip(goOnChip, object : EntradaComandoGoOnChip.GoOnChipCallback {
        override fun comandoGoOnChipEncerrado(goOnChipResult: SaidaComandoGoOnChip) {
            Log.e("GOX", "Response GoOnChip: ${Gson().toJson(goOnChipResult)}")
            function(goOnChipResult)
        }
    })
}

/**
 * Asks the device for a PIN, using the PAN taken from the GetCard result, and gives the outcome to
 * function.
 */
fun Device?.requestGetPin(card: SaidaComandoGetCard, product: Product, function: (SaidaComandoGetPin?) -> Unit) {
    if (this == null) {
        function(null)
        return
    }
    // Arguments in order: DUKPT 3DES, key index 9, a new 16-byte array, the PAN, and the prompt
    // shown on the pinpad.
    this.getPin(EntradaComandoGetPin(
            ModoCriptografia.DUKPT_3DES,
            9,
            ByteArray(16),
            card.getPan(),
            "Digite sua senha"), object : EntradaComandoGetPin.GetPinCallback {
        override fun comandoGetPinEncerrado(getPinResult: SaidaComandoGetPin) {
            function(getPinResult)
        }
    })
}

/**
 * Parses the raw AID and CAPK strings and loads them into the device under tableVersion. The
 * device's CodigosRetorno is reported as the BcResponseEnum constant with the same name.
 */
fun Device?.requestTableLoadNew(tableVersion: String, tablesAid: List<String>, tablesCapk: List<String>, function: (BcResponseEnum) -> kotlin.Unit) {
    if (this == null) {
        function(BcResponseEnum.ERRO_INTERNO)
        return
    }
    // The first four characters of each entry are removed, as in requestGetCard. Entries that fail
    // to parse are dropped, so fewer tables than given may be loaded.
    val listAids = tablesAid.map { it.substring(4) }.getAids()
    val listCapks = tablesCapk.map { it.substring(4) }.getCapks()

    // Acquirer index 4 matches the network identifier that getAids and getCapks set on every
    // table.
    val tableManager = EntradaComandoTableLoad(4, tableVersion, listAids, listCapks, null)

    this.tableLoad(tableManager, object : EntradaComandoTableLoad.TableLoadCallback {
        override fun comandoTableLoadEncerrado(result: CodigosRetorno) {
            // Enum.valueOf throws IllegalArgumentException if BcResponseEnum has no constant with
            // this name.
            function(BcResponseEnum.valueOf(result.toString()))
        }
    })
}

/**
 * Parses each header-stripped AID string into a TabelaAID by fixed character offsets. The result
 * can be shorter than the input, so callers must not assume indexes line up unless they filter
 * first, as requestGetCard does.
 */
fun List<String>.getAids(): List<TabelaAID> {
    // Copies the receiver into a new list before mapping.
    val pos: MutableList<String> = mutableListOf()
    this.forEach {
        pos.add(it)
    }

    // Each lambda returns either a TabelaAID or, from the catch, Unit. The final mapNotNull keeps
    // only the TabelaAID values, so a string that is too short or has a non-numeric field is
    // dropped silently.
    return pos.map { aid ->
        try {
            // Throws for strings shorter than 56 characters. That failure is caught below, and the
            // entry is skipped.
            Log.e("ETQ","Etiquetas: ${aid.substring(40, 56)}")
            Log.e("TABLE_AID", aid)
            // The AID length is two decimal digits at 4..6, counted in bytes and doubled into
            // characters. For example, "07" gives 14 characters, so substring(6, 20). The record
            // index is at 2..4 and the application type at 38..40.
            val tabelaAID = TabelaAID.Builder()
                    .informaIdentificadorRedeCredenciadora(4)
                    .informaIndiceRegistroTabela(aid.substring(2, 4).toInt())
                    .informaApplicationIdentifier((aid.substring(6, (6 + aid.substring(4, 6).toLong(10)*2).toInt())).toByteArray())
                    .informaTipoAplicacaoCartao(aid.substring(38, 40).toInt())
                    .informaEtiquetaDefaultAplicacao(aid.substring(40, 56))
                    .informaTerminalApplicationVer1(aid.substring(58, 62).toByteArray())
                    .informaTerminalApplicationVer2(aid.substring(62, 66).toByteArray())
                    .informaTerminalApplicationVer3(aid.substring(66, 70).toByteArray())
                    .informaTerminalCountryCode(aid.substring(70, 73).toInt())
                    .informaTransactionCurrencyCode(aid.substring(73, 76).toInt())
                    .informaTransactionCurrencyExponent(aid.substring(76, 77).toInt())
                    .informaMerchantIdentifier(aid.substring(77, 92))
                    .informaMerchantCategoryCode(aid.substring(92, 96).toInt())
                    .informaTerminalIdentification(aid.substring(96, 104))
                    .informaTerminalCapababilities((aid.substring(104, 110)).toByteArray())
                    .informaAdditionalTerminalCapabilities((aid.substring(110, 120)).toByteArray())
                    .informaTerminalType(aid.substring(120, 122).toInt())
                    .informaTerminalDefaultActionCode((aid.substring(122, 132)).toByteArray())
                    .informaTerminalDenialActionCode((aid.substring(132, 142)).toByteArray())
                    .informaTerminalOnlineActionCode((aid.substring(142, 152)).toByteArray())
                    .informaTerminalFloorLimit((aid.substring(152, 160)).toByteArray())
                    .informaTransactionCategoryCode(aid[160])
                    .informaContactlessZeroAction(aid[161])
                    .informaContactlessMode(aid[162])
                    .informaContactlessTransactionLimit((aid.substring(163, 171)).toByteArray())
                    .informaContactlessFloorLimit((aid.substring(171, 179)).toByteArray())
                    .informaContactlessCvmRequiredLimit((aid.substring(179, 187)).toByteArray())
                    .informaMagStripeApplicationVersionNumber((aid.substring(187, 191)).toByteArray())
                    .informaDefaultTransactionCertificateDataObjectList((aid.substring(192, 232)).toByteArray())
                    .informaDefaultDynamicDataAuthenticationDataObjectList((aid.substring(232, 272)).toByteArray())
            // Optional contactless action codes are set only when the string is long enough to
            // hold them. An entry of exactly 300 to 309 characters gets only the denial code.
            if (aid.length >= 310) {
                tabelaAID.informaTerminalDefaultActionCodeContactless((aid.substring(280, 290)).toByteArray())
                        .informaTerminalDenialActionCodeContactless((aid.substring(290, 300)).toByteArray())
                        .informaTerminalOnlineActionCodeContactless((aid.substring(300, 310)).toByteArray())
            }
            if (aid.length >= 300) {
                tabelaAID.informaTerminalDenialActionCodeContactless((aid.substring(290, 300)).toByteArray())
            }
            if (aid.length >= 310) {
                tabelaAID.informaTerminalOnlineActionCodeContactless((aid.substring(300, 310)).toByteArray())
            }
            // Strings of at least 336 characters also carry contactless capabilities and limits.
            // These are set after the earlier setters, including the second
            // informaAdditionalTerminalCapabilities and informaContactlessTransactionLimit calls.
            if (aid.length >= 336) {
                tabelaAID.informaTerminalCapababilitiesContactless((aid.substring(310, 316)).toByteArray())
                        .informaMobileCVMSupport(aid.substring(316, 317)[0])
                        .informaAdditionalTerminalCapabilities((aid.substring(317, 327)).toByteArray())
                        .informaContactlessTransactionLimit((aid.substring(327, 335)).toByteArray())
                        .informaContactlessIssuerScriptsSupport(aid.substring(335, 336)[0])
            }
            // The built table is logged in the library's wire format before it is returned.
            val aidFounded = tabelaAID.build()
            Log.e("TLR", "Request tableLoadAid format BC: ${TableHelper().montaTabelaAid(aidFounded)}")
            aidFounded
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }.mapNotNull { return@mapNotNull it as? TabelaAID }
}

/**
 * Parses each header-stripped CAPK string into a TabelaCAPK by fixed offsets. As with getAids, any
 * exception drops that entry.
 */
private fun List<String>.getCapks(): List<TabelaCAPK> {
    return map { capk ->
        try {
            Log.e("TABLE_AID", capk)
            // The exponent length is one decimal digit at 18, in bytes and doubled into
            // characters. For example, "3" gives 6 characters, read from 19 to 25.
            val dataLength: Int = (capk.substring(18, 19).toLong(10) * 2).toInt()
            // The modulus length is three digits at 25..28. For example, "128" gives 256
            // characters, read from 28 to 284. The checksum is still read at the fixed position
            // 525..565, so every string must be at least 565 characters.
            val moduloLength: Int = (capk.substring(25, 28).toLong(10) * 2).toInt()
            val tabelaCapk = TabelaCAPK.Builder()
                    .informaIdentificadorRedeCredenciadora(4)
                    .informaIndiceRegistroTabela(capk.substring(2, 4).toInt())
                    .informaRegisteredApplicationProviderIdentifier((capk.substring(4, 14)).toByteArray())
                    .informaCertificationAuthorityPublicKeyIndex((capk.substring(14, 16)).toByteArray())
                    .informaPublicKeyExponent((capk.substring(19, 19 + dataLength)).toByteArray())
                    .informaPublicKeyModulus((capk.substring(28, 28 + moduloLength)).toByteArray())
            val checksum = capk.substring(525,565)
            // A checksum field of forty '0' characters is not set on the builder. Any other value
            // is passed on as bytes.
            if (checksum != "0000000000000000000000000000000000000000") {
                tabelaCapk.informaPublicKeyChecksum((capk.substring(525, 565)).toByteArray())
            }
            val capkFounded = tabelaCapk.build()
            Log.e("TLR", "Request tableLoadCAPK format BC: ${TableHelper().montaTabelaCapk(capkFounded)}")
            capkFounded
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }.mapNotNull { return@mapNotNull it as? TabelaCAPK }
}

/**
 * Builds TabelaAID objects from TableAid models rather than from raw strings. Each field marked
 * with !! throws NullPointerException if that field is null, which stops the whole conversion.
 */
private fun convertAid(tableAids: List<TableAid>): List<TabelaAID> {
    //Create table aid
    val table: MutableList<TabelaAID> = mutableListOf()

    // Every model becomes one table, in input order, and each is logged in wire format.
    tableAids.forEach {
        val tabelaAID = TabelaAID.Builder()
                .informaIdentificadorRedeCredenciadora(it.acquirerId!!)
                .informaIndiceRegistroTabela(it.indexRegister!!)
                .informaApplicationIdentifier(it.aid!!.toByteArray())
                .informaTipoAplicacaoCartao(it.typeApplication!!)
                .informaEtiquetaDefaultAplicacao(it.tagApplication)
                .informaTerminalApplicationVer1(it.applicationVersion1!!.toByteArray())
                .informaTerminalApplicationVer2(it.applicationVersion2!!.toByteArray())
                .informaTerminalApplicationVer3(it.applicationVersion3!!.toByteArray())
                .informaTerminalCountryCode(it.terminalCountryCode!!)
                .informaTransactionCurrencyCode(it.currencyCode!!)
                .informaTransactionCurrencyExponent(it.currencyExpoent!!)
                .informaMerchantIdentifier(it.merchantIdentifier)
                .informaMerchantCategoryCode(it.merchantCategoryCode!!)
                .informaTerminalIdentification(it.terminalIdentification)
                .informaTerminalCapababilities(it.terminalCapabilities!!.toByteArray())
                .informaAdditionalTerminalCapabilities(it.adcTerminalCapabilities!!.toByteArray())
                .informaTerminalType(it.terminalType!!)
                .informaTerminalDefaultActionCode(it.terminalActionCodeDefault!!.toByteArray())
                .informaTerminalDenialActionCode(it.terminalActionCodeDenial!!.toByteArray())
                .informaTerminalOnlineActionCode(it.terminalActionCodeOnline!!.toByteArray())
                .informaTerminalFloorLimit(it.terminalFloorLimit!!.toByteArray())
                .informaTransactionCategoryCode(it.transactionCategoryCode)
                .informaContactlessZeroAction(it.ctlsZeroAM)
                .informaContactlessMode(it.ctlsMode)
                .informaContactlessTransactionLimit(it.ctlsTransactionLimit!!.toByteArray())
                .informaContactlessFloorLimit(it.ctlsFloorLimit!!.toByteArray())
                .informaContactlessCvmRequiredLimit(it.ctlsCvmRequiredLimit!!.toByteArray())
                .informaMagStripeApplicationVersionNumber(it.ctlsAppVersion!!.toByteArray())
                .informaDefaultTransactionCertificateDataObjectList(it.tdol!!.toByteArray())
                .informaDefaultDynamicDataAuthenticationDataObjectList(it.ddol!!.toByteArray())
                .informaTerminalDefaultActionCodeContactless(it.ctlsTerminalActionCodeDefault!!.toByteArray())
                .informaTerminalDenialActionCodeContactless(it.ctlsTerminalActionCodeDenial!!.toByteArray())
                .informaTerminalOnlineActionCodeContactless(it.ctlsTerminalActionCodeOnline!!.toByteArray())
                .build()

        Log.e("TLR", "Request tableLoadAid format BC: ${TableHelper().montaTabelaAid(tabelaAID)}")
        table.add(tabelaAID)
    }

    return table
}

/**
 * Shows the removal prompt and reports the device's result through CodigosRetorno.getResponseCode,
 * so a null code becomes ERRO_INTERNO.
 */
fun Device?.requestRemoveCard(function: (BcResponseEnum) -> Unit) {
    if (this == null) {
        function(BcResponseEnum.ERRO_INTERNO)
        return
    }
    this.removeCard(EntradaComandoRemoveCard("Retire o cartão"), object : EntradaComandoRemoveCard.RemoveCardCallback {
        override fun cartaoRemovido(result: CodigosRetorno) {
            function(result.getResponseCode())
        }
    })
}

/**
 * Builds TabelaCAPK objects from TableCapk models. Here the checksum is always set, and any null
 * field marked with !! throws.
 */
private fun convertCapk(tableCapks: List<TableCapk>): List<TabelaCAPK> {
    // Create Table Capk
    val table: MutableList<TabelaCAPK> = mutableListOf()

    tableCapks.forEach {
        val tabelaCAPK = TabelaCAPK.Builder()
                .informaIdentificadorRedeCredenciadora(it.acquirerId!!)
                .informaIndiceRegistroTabela(it.indexRegister!!)
                .informaRegisteredApplicationProviderIdentifier(it.rid!!.toByteArray())
                .informaCertificationAuthorityPublicKeyIndex(it.certificationAuthorityPublicKeyIndex!!.toByteArray())
                .informaPublicKeyExponent(it.certificationAuthorityPublicKeyExpoent!!.toByteArray())
                .informaPublicKeyModulus(it.authorityPublicKeyModulus!!.toByteArray())
                .informaPublicKeyChecksum(it.certificationAuthorityPKCheckSum!!.toByteArray())
                .build()

        table.add(tabelaCAPK)

        Log.e("TLR", "Request tableLoadCapk format BC: ${TableHelper().montaTabelaCapk(tabelaCAPK)}")
    }

    return table
}

/**
 * Tells the chip how the acquirer exchange ended, then gives the device's FinishChip result to
 * function.
 */
fun Device?.requestFinishChip(transactionResponse: TransactionResponse?, function: (SaidaComandoFinishChip?) -> Unit) {
    if (this == null) {
        function(null)
        return
    }
    // A null response means a communication error. A response with error set means denied.
    // Anything else means approved.
    val resultado: EntradaComandoFinishChip.ResultadoComunicacaoAdquirente = when {
        transactionResponse == null -> EntradaComandoFinishChip.ResultadoComunicacaoAdquirente.ERRO_COMUNICACAO
        transactionResponse.error -> EntradaComandoFinishChip.ResultadoComunicacaoAdquirente.TRANSACAO_NEGADA
        else -> EntradaComandoFinishChip.ResultadoComunicacaoAdquirente.TRANSACAO_APROVADA
    }

    // With no payload or response code, "00" is sent as the response code.
    val respostas = transactionResponse?.payload?.responseCode ?: "00"
    val finishChip = EntradaComandoFinishChip(resultado, respostas)
    finishChip.informaListaTagsEMV("9F109F269F279F37959F36845F20".toByteArray())
    // Issuer EMV data is added only when the payload carries it. Otherwise only the result and
    // response code are sent.
    if (transactionResponse?.payload?.emvData != null)
        finishChip.informaDadosEMVRecebidos(transactionResponse.payload?.emvData!!.toByteArray())

    // Both log lines build the request text again and do not change the command.
    Log.e("FNC","Request finishChip format BC: ${FNCHelper.finishChipInputHelper(finishChip)}")

    Log.e("FNC", "Finish Chip request ${Gson().toJson(finishChip)}")
    this.finishChip(finishChip, object : EntradaComandoFinishChip.FinishChipCallback {
        override fun comandoFinishChipEncerrado(saidaComandoFinishChip: SaidaComandoFinishChip) {
            function(saidaComandoFinishChip)
        }
    })
}

/**
 * Encrypts the buffer's bytes with MK/WK 3DES on key index 1 and passes the device's output to
 * function.
 */
fun Device?.requestEncryptBuffer(bufferToEncrypt: String, function: (SaidaComandoEncryptBuffer?) -> Unit) {
    if (this == null) {
        function(null)
        return
    }
    // The buffer is turned into bytes with String.toByteArray, which uses UTF-8, so the byte count
    // can be greater than the character count that is logged.
    val builder: EntradaComandoEncryptBuffer.Builder = EntradaComandoEncryptBuffer
            .Builder(
                bufferToEncrypt.toByteArray(),
                ModoCriptografia.MK_WK_3DES,
                1
            )

    builder.informaVetorInicializacaoCBC("0000000000000000".toByteArray())
    builder.informaModoBlocoCBC(false)
    // Only the length is logged, not the contents of the buffer.
    Log.e("ENB", "Request EncriptBuffer: ${bufferToEncrypt.length} bytes")

    builder.informaWorkingKey("WORKING_KEY_PLACEHOLDER".toByteArray())

    val entradaComandoEncryptBuffer = builder.build()
    // The response is logged in full as JSON before it is passed on.
    this.encryptBuffer(entradaComandoEncryptBuffer, object : EntradaComandoEncryptBuffer.EncryptBufferCallback {
        override fun comandoEncryptBufferEncerrado(saidaComandoEncryptBuffer: SaidaComandoEncryptBuffer) {
            Log.e("ENB", "Response EncriptBuffer: ${Gson().toJson(saidaComandoEncryptBuffer)}")
            function(saidaComandoEncryptBuffer)
        }
    })
}

/**
 * Every getResponseCode overload maps null to ERRO_INTERNO. Otherwise it looks up the
 * BcResponseEnum constant whose name matches the result code's toString, and throws
 * IllegalArgumentException when no constant matches.
 */
fun SaidaComandoGetCard?.getResponseCode(): BcResponseEnum {
    return if (this != null)
        BcResponseEnum.valueOf(this.obtemResultadoOperacao().toString())
    else
        BcResponseEnum.ERRO_INTERNO
}

fun SaidaComandoGoOnChip?.getResponseCode(): BcResponseEnum {
    return if (this != null)
        BcResponseEnum.valueOf(this.obtemResultadoOperacao().toString())
    else
        BcResponseEnum.ERRO_INTERNO
}

fun SaidaComandoEncryptBuffer?.getResponseCode(): BcResponseEnum {
    return if (this != null)
        BcResponseEnum.valueOf(this.obtemResultadoOperacao().toString())
    else
        BcResponseEnum.ERRO_INTERNO
}

fun SaidaComandoFinishChip?.getResponseCode(): BcResponseEnum {
    return if (this != null)
        BcResponseEnum.valueOf(this.obtemResultadoOperacao().toString())
    else
        BcResponseEnum.ERRO_INTERNO
}

/**
 * Handles a bare CodigosRetorno, as returned by the table-load and remove-card callbacks, and uses
 * the enum's own name.
 */
fun CodigosRetorno?.getResponseCode(): BcResponseEnum {
    return if (this != null)
        BcResponseEnum.valueOf(this.toString())
    else
        BcResponseEnum.ERRO_INTERNO
}

fun SaidaComandoGetPin?.getResponseCode(): BcResponseEnum {
    return if (this != null)
        BcResponseEnum.valueOf(this.obtemResultadoOperacao().toString())
    else
        BcResponseEnum.ERRO_INTERNO
}
