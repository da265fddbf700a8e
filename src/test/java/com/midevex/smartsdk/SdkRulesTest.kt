package com.midevex.smartsdk

import android.app.Application
import org.robolectric.RuntimeEnvironment
import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import br.com.talrezo.bibliotecapinpad.saidas.DadosCartao
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.StripeContainer
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.rest.TransactionFactory
import com.midevex.smartsdk.rest.calculateCredit
import com.midevex.smartsdk.rest.calculateDebit
import com.midevex.smartsdk.rest.calculateInstallment
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TableUtil
import com.midevex.smartsdk.util.getAids
import com.midevex.smartsdk.util.remove
import com.midevex.smartsdk.util.tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun `table pages split into AID and CAPK records, TLV tags are read and removed`() {
        // index (3) + size (3, counting itself) + type + data
        val page = "001" + "008" + "1AID1" + "002" + "009" + "2CAPK2"
        val tables = TableUtil(ArrayList()).parse(page)
        assertEquals(listOf("001" to "0081AID1", "002" to "0092CAPK2"), tables.map { it.index to it.value })
        val util = TableUtil(tables)
        assertEquals(listOf("0081AID1"), util.getAids())
        assertEquals(listOf("0092CAPK2"), util.getCapks())

        assertEquals("019005" + "1.234" + "020003" + "abc", TLVParse().add("19", "1.234").add("20", "abc").add("21", null).build())
        val emv = "9F2608A1B2C3D4E5F60718" + "9F270180" + "5F340101" + "82025980"
        assertEquals("A1B2C3D4E5F60718", emv.tag("9F26"))
        assertEquals("5980", emv.tag("82"))
        assertNull(emv.tag("95"))
        assertEquals("9F2608A1B2C3D4E5F60718" + "9F270180" + "82025980", emv.remove("5F34"))
    }

    @Test
    fun `an AID record becomes the pinpad's AID table`() {
        val record = CharArray(272) { '0' }
        fun put(at: Int, text: String) = text.forEachIndexed { i, c -> record[at + i] = c }
        put(2, "07")
        put(4, "07")
        put(6, "A0000000041010")
        put(38, "02")
        put(40, "MASTERCARD DEBIT")
        put(77, "000000000000123")
        put(96, "TERM0001")

        val aid = listOf(String(record)).getAids().single()
        assertEquals(7, aid.obtemIndiceRegistroTabela())
        assertEquals("A0000000041010", String(aid.obtemApplicationIdentifier()))
        assertEquals(2, aid.obtemTipoAplicacaoCartao())
        assertEquals("MASTERCARD DEBIT", aid.obtemEtiquetaDefaultAplicacao())
        // records holding part of the contactless fields are loaded; one cut short is left out without failing the rest
        val partial = listOf(300, 320).map { String(record).padEnd(it, '0') } + String(record).take(50)
        assertEquals(listOf(7, 7), partial.getAids().map { it.obtemIndiceRegistroTabela() })
    }

    @Test
    fun `a swiped card read becomes a transaction request`() {
        val user = User("12345678000190", "senha").apply { currencyCode = "986" }
        val product = Product().apply { idP = "5"; type = Product.Type.DEBIT; processCode = "002000" }
        val encrypted = SaidaComandoEncryptBuffer(CodigosRetorno.OK, byteArrayOf(0x12, 0x34), byteArrayOf(0x0A, 0x0B))
        fun read(track2: String) = SaidaComandoGetCard().apply {
            informaResultadoOperacao(CodigosRetorno.OK)
            informaTipoCartaoLido(SaidaComandoGetCard.TipoCartaoLido.MAGNETICO)
            informaDadosCartao(DadosCartao(null, "B5162920000000001^SILVA/JOSE^2812", track2, null, null, null))
        }
        fun request(track2: String) = TransactionFactory(context).create(
            1500, encrypted, read(track2), StripeContainer(SaidaComandoGetCard.TipoCartaoLido.MAGNETICO, false), 1,
            product, user, SaidaComandoGetInfo("PP8000151509000001"), null, null, null
        )

        val request = request("5162920000000001=28121010000000000")
        assertEquals("000000001500", request.amount)
        assertEquals("02", request.paymentMethod)
        assertEquals("028", request.entryMode)
        assertEquals("0A0B", request.encryptedData)
        assertEquals("0010041234", request.ksns)
        assertEquals("00000012345678000190", request.establishmentId)
        assertEquals("8000151509000001", request.terminalId)
        assertEquals("000001", request.nsuRede)
        val holderProductPan = "001025" + "SILVA/JOSE".padEnd(25) + "002003005" + "003016516292XXXXXX0001"
        assertEquals(holderProductPan, request.additionalDataAuthorizerTwo!!.take(holderProductPan.length))
        // a chip card read by its stripe goes as fallback
        assertEquals("801", request("5162920000000001=28122010000000000").entryMode)
    }

    @Test
    fun `client fee and MDR raise the amount by the formula the tables chose`() {
        // 1.60 plus 1% and 1.5% is 1.64, though the double holds 1.6400000000000001
        assertEquals(164, calculateCredit(context, 160, 100, 150))
        assertEquals(10210, calculateDebit(context, 10000, 200, 150))
        "01".save(context, "typeToCalculate")
        assertEquals(10353, calculateDebit(context, 10000, 200, 150))
        assertEquals(10556, calculateInstallment(context, 10000, 200, 150, 3))
    }

    @Test
    fun `the last transaction is the one with the highest id`() {
        val dao = getDatabase(context).transactionDao()
        var none: TransactionStore? = null
        var last: TransactionStore? = null
        // the SDK reaches its database from worker threads only
        kotlin.concurrent.thread {
            none = dao.getLastTransaction()
            listOf(3 to "000010", 9 to "000011", 5 to "000012").forEach { (id, nsu) ->
                dao.insert(TransactionStore(nsu).apply {
                    this.id = id
                    status = TransactionStore.Status.APPROVED
                    type = Product.Type.CREDIT
                    typeCard = SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO
                })
            }
            last = dao.getLastTransaction()
        }.join()
        assertNull(none)
        assertEquals("000011", last!!.nsu)
        assertEquals(TransactionStore.Status.APPROVED, last!!.status)
        assertEquals(SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO, last!!.typeCard)
    }
}
