/*
 * Robolectric tests of single SDK rules, each one separate from the others. They cover parsing
 * table pages and TLV/EMV strings, building the pinpad AID table from a fixed-width record,
 * turning a swiped card read into a transaction request, and the fee formulas. They also cover the
 * last-transaction query, failure callbacks without a pinpad, layout building, paged rate requests
 * with retry, and replacement of stored tables. Tests that touch the database do it on a worker
 * thread and join it before asserting.
 */
package com.midevex.smartsdk

import android.app.Application
import android.graphics.Color
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import br.com.talrezo.bibliotecapinpad.saidas.DadosCartao
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.controller.TableController
import com.midevex.smartsdk.controller.TransactionController
import com.midevex.smartsdk.model.Layout
import com.midevex.smartsdk.model.LayoutFactory
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.StripeContainer
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.rest.Api
import com.midevex.smartsdk.rest.Contract
import com.midevex.smartsdk.rest.RateRequest
import com.midevex.smartsdk.rest.RateResponse
import com.midevex.smartsdk.rest.TableResponse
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
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Robolectric starts the plain Application class here instead of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun `table pages split into AID and CAPK records, TLV tags are read and removed`() {
        // index (3) + size (3, counting itself) + type + data
        val page = "001" + "008" + "1AID1" + "002" + "009" + "2CAPK2"
        // Trace: "001" is the index, and "008" says the record is eight characters long counting
        // those three, so the value is "0081AID1"; the next index starts right after it.
        val tables = TableUtil(ArrayList()).parse(page)
        assertEquals(listOf("001" to "0081AID1", "002" to "0092CAPK2"), tables.map { it.index to it.value })
        val util = TableUtil(tables)
        // The type character after the size picks the list: 1 goes to the AIDs and 2 to the CAPKs.
        assertEquals(listOf("0081AID1"), util.getAids())
        assertEquals(listOf("0092CAPK2"), util.getCapks())

        // Each entry is a three-digit tag, a three-digit length and then the value, so 19 with
        // "1.234" gives "019005" + "1.234"; tag 21, whose value is null, is left out.
        assertEquals("019005" + "1.234" + "020003" + "abc", TLVParse().add("19", "1.234").add("20", "abc").add("21", null).build())
        val emv = "9F2608A1B2C3D4E5F60718" + "9F270180" + "5F340101" + "82025980"
        // EMV lengths are one hex byte counting bytes, so 08 after 9F26 takes sixteen hex
        // characters.
        assertEquals("A1B2C3D4E5F60718", emv.tag("9F26"))
        assertEquals("5980", emv.tag("82"))
        assertNull(emv.tag("95"))
        // remove drops the tag together with its length and value, here 5F340101, and keeps the
        // rest in order.
        assertEquals("9F2608A1B2C3D4E5F60718" + "9F270180" + "82025980", emv.remove("5F34"))
    }

    @Test
    fun `an AID record becomes the pinpad's AID table`() {
        // A zero-filled record of 272 characters with fields written at fixed offsets. The
        // assertions below read the index from offset 2, the AID from 6, the application type from
        // 38 and the label from 40.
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
        // Two of the three records come back, both with index 7.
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

        // Here service code 101 follows the expiry 2812; the chip case below differs only in that
        // code's first digit, 2.
        val request = request("5162920000000001=28121010000000000")
        // The amount 1500 is zero-padded to twelve digits.
        assertEquals("000000001500", request.amount)
        assertEquals("02", request.paymentMethod)
        assertEquals("028", request.entryMode)
        // encryptedData is the hex of the second byte array of the encrypt output.
        assertEquals("0A0B", request.encryptedData)
        // ksns follows the TLV layout above: tag 001, length 004, then 1234, the hex of the first
        // byte array.
        assertEquals("0010041234", request.ksns)
        assertEquals("00000012345678000190", request.establishmentId)
        // The pinpad serial loses its leading PP to become the terminal id.
        assertEquals("8000151509000001", request.terminalId)
        assertEquals("000001", request.nsuRede)
        // Tag 001 holds the holder name padded to 25 characters, tag 002 holds product id 5 padded
        // to three digits, and tag 003 holds the PAN with only its first six and last four digits
        // kept.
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
        // With typeToCalculate saved as 01 the two rates compound: 10000 × 1.02 = 10200, then ×
        // 1.015 = 10353.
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
            // Ids go in out of order (3, 9, 5), so the last row inserted is not the one with the
            // highest id.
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
        // On an empty table the query returns null.
        assertNull(none)
        // Id 9 wins, so the answer is nsu 000011, and its status and card type read back as
        // stored.
        assertEquals("000011", last!!.nsu)
        assertEquals(TransactionStore.Status.APPROVED, last!!.status)
        assertEquals(SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO, last!!.typeCard)
    }

    @Test
    fun `a failed sale is reported to the caller though no pinpad is connected`() {
        // With device null there is no pinpad, yet the failures must still reach the registered
        // callback.
        val manager = TransactionManager(context).apply { device = null }
        val failures = ArrayList<String?>()
        manager.registerResponseCallback(object : ResponseCallback {
            override fun onSuccess() {}
            override fun onFail(message: String?) { failures.add(message) }
        })
        TransactionController(manager).transactionFailed(message = "Cartão inválido", removeCard = false)
        TransactionController(manager).transactionFailed(message = "Cartão com chip")
        // The main looper's clock moves three seconds before the check, so tasks posted with
        // delays up to that point have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Both messages arrive in call order, whether or not removeCard is passed.
        assertEquals(listOf("Cartão inválido", "Cartão com chip"), failures)
    }

    @Test
    fun `the layout keeps the config colours when the images are set after it`() {
        Layout().apply { brands = "old.png" }.save(context)
        val config = File.createTempFile("config", ".txt").apply { writeText("<color_background>112233</color_background>") }
        val layout = LayoutFactory(context).withConfigXml(config.path).withBrands("brands.png").layout
        // The colour read from the config file survives the later withBrands call, and the new
        // brands replace the saved old.png.
        assertEquals(Color.parseColor("#112233"), layout.backgroundColor)
        assertEquals("brands.png", layout.brands)
    }

    @Test
    fun `a rate page that failed once is asked for again, and the rates gathered are kept once`() {
        val asked = ArrayList<String>()
        fun page(message: String, end: String = "") = Single.just(RateResponse().apply {
            payload.responseCode = "00"; payload.acquirerMessage = message; payload.additionalDataAuthorizerTwo = end
        })
        val api = Api("654321")
        // The proxy answers every Contract method and reads the page key from the second argument,
        // which it takes to be the RateRequest.
        api.apiContract = Proxy.newProxyInstance(Contract::class.java.classLoader, arrayOf(Contract::class.java)) { _, _, args ->
            val key = (args[1] as RateRequest).acquirerMessage!!
            asked.add(key)
            when {
                key == "000000" -> page("0010000200250001")
                // The first request for page 001001 fails with an IOException, and the next
                // request for the same key succeeds.
                key == "001001" && asked.count { it == key } == 1 -> Single.error<RateResponse>(IOException("timeout"))
                key == "001001" -> page("0010010300300001")
                else -> page("", "999999")
            }
        } as Contract
        var rates: RateResponse? = null
        api.requestRates(RateRequest()) { rates = it }
        val limite = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds and idles the main looper each round, so callbacks posted
        // there can run.
        while (rates == null && System.currentTimeMillis() < limite) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Requests go in this order: the first page, the failed page, its retry, and the page
        // whose answer carries 999999. After that page no further page is asked.
        assertEquals(listOf("000000", "001001", "001001", "001002"), asked)
        // The retried page adds its rate only once, giving indexes 000 and 001.
        assertEquals(listOf("000", "001"), rates!!.payload.parameterList!!.map { it.index })
    }

    @Test
    fun `the tables kept for the pinpad are the last ones received`() {
        val controller = TableController(TransactionManager(context).apply { device = null })
        controller.database = getDatabase(context)
        listOf("AID1", "AID2").forEach { aid ->
            val done = java.util.concurrent.CountDownLatch(1)
            controller.responseCallback = object : ResponseCallback {
                override fun onSuccess() = done.countDown()
                override fun onFail(message: String?) = done.countDown()
            }
            controller.updateTables(TableResponse().apply { aids = arrayListOf(aid); capks = arrayListOf("CAPK") }, User("12345678000190", "654321"))
            done.await()
        }
        var kept: List<String>? = null
        kotlin.concurrent.thread { kept = controller.database!!.tablesDao().getTableStore()!!.tableAid }.join()
        // Only AID2 is kept, so each update replaces the stored AID list instead of adding to it.
        assertEquals(listOf("AID2"), kept)
    }
}
