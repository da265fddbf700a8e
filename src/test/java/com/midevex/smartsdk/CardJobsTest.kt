package com.midevex.smartsdk

import android.app.Application
import android.os.Looper
import br.com.melvavia.restaurante.paynet.Activation
import br.com.melvavia.restaurante.paynet.Transaction
import br.com.talrezo.bcw9.PPCompAndroid
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.controller.TableController
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TableStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.ppcomp.Device
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.util.requestGetCard
import com.midevex.smartsdk.util.toHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardJobsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AcquirerServer.start()
        // the reader stand-in is one per JVM: end a read an earlier test left waiting, and take its card out
        PPCompAndroid().PP_Abort()
        Thread.sleep(200)
        PPCompAndroid.apresentaCartao(null)
    }

    /** Runs the main looper, in steps of 100 ms of its clock, until the job answers. */
    private fun <T> await(result: () -> T?): T {
        val limite = System.currentTimeMillis() + 30_000
        while (result() == null) {
            check(System.currentTimeMillis() < limite) { "the job did not finish" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return result()!!
    }

    private fun activate() {
        var result: Boolean? = null
        Activation().doActivation("12345678000190", "654321", TransactionManager(context)) { ok, _ -> result = ok }
        assertTrue(await { result })
    }

    /** Runs a sale through the paynet adapter, answering its flow steps, and swipes a card at the pinpad when the SDK asks for it. */
    private fun sell(track2: String, amount: String, manager: TransactionManager): Pair<List<Any>, Int> {
        val card = PPCompAndroid.Cartao(PPCompAndroid.Leitura.PASSADO, "B${track2.substringBefore('=')}^SILVA/JOSE^2812", track2, null, null)
        val steps = ArrayList<Any>()
        var end: Int? = null
        Transaction().doTransaction(manager) { data, eType ->
            when (eType) {
                -1, 0 -> end = eType as Int
                FlowEnum.AMOUNT -> manager.response(amount)
                FlowEnum.SELECT_TYPES -> manager.response(Product.Type.DEBIT)
                FlowEnum.SELECT_PRODUCTS -> manager.response((data as List<*>).first()!!)
                FlowEnum.PRINT_ESTABLISHMENT_RECEIPT, FlowEnum.PRINT_CUSTOMER_RECEIPT -> manager.response(true)
                NotificationEnum.TRANSACTION_APPROVED, NotificationEnum.TRANSACTION_REJECTED -> steps.add(eType)
                // as PaynetActivity does: no card at the first check, then the card when the SDK asks for it
                NotificationEnum.CHECK_EVENT -> android.os.Handler(Looper.getMainLooper()).postDelayed({ manager.stopCheckEvent() }, 3000)
                NotificationEnum.INSERT_CARD -> PPCompAndroid.apresentaCartao(card)
            }
        }
        return steps to await { end }
    }

    @Test
    fun `after an abort the next sale on the same manager asks the amount and reads the card`() {
        activate()
        val manager = TransactionManager(context)
        manager.abort()

        assertEquals(listOf(NotificationEnum.TRANSACTION_APPROVED) to 0, sell("5012345678901234=28121010000000000", "1500", manager))
        // the card number reaches no log, neither as read nor as the bytes of the buffer sent to be encrypted
        val pan = "5012345678901234"
        val inBuffer = pan.toByteArray().toHex()!!.toByteArray().joinToString(",")
        assertFalse(ShadowLog.getLogs().any { it.msg.contains(pan) || it.msg.contains(inBuffer) })
    }

    @Test
    fun `a contactless debit read lists the AID that follows an entry the table could not read`() {
        // size (3, counting itself) + record type + AID record; the first entry has no index and is left out
        fun entry(index: String, length: Int) = "%03d1".format(length + 4) + ("04" + index + "07A0000000041010").padEnd(38, '0') + "02".padEnd(length - 38, '0')
        kotlin.concurrent.thread {
            getDatabase(context).tablesDao().insert(TableStore().apply { tableAid = arrayListOf(entry("XX", 272), entry("07", 310)) })
        }.join()
        PPCompAndroid.apresentaCartao(PPCompAndroid.Cartao(PPCompAndroid.Leitura.PASSADO, "B5012345678901234^SILVA/JOSE^2812", "5012345678901234=28121010000000000", null, null))
        var card: SaidaComandoGetCard? = null
        Device().requestGetCard(context, 1500, Product.Type.DEBIT, false, true, isContactless = true) { card = it }
        await { card }

        assertEquals("listaRegistrosAID {\"entradas\":[[4,7]]}", ShadowLog.getLogsForTag("LIST").single().msg)
    }

    @Test
    fun `a table load that failed is tried again at the next start that day`() {
        activate()
        // a new day, the host's tables newer than the pinpad's, and no pinpad to take them
        load<User>(context)!!.apply { lastTableLoad = null; tableVersion = "1.000" }.save(context)
        val manager = TransactionManager(context).apply { device = null }
        fun start(): Boolean {
            var ok: Boolean? = null
            TableController(manager).start(responseCallback = object : ResponseCallback {
                override fun onSuccess() { ok = true }
                override fun onFail(message: String?) { ok = false }
            })
            return await { ok }
        }
        assertEquals(listOf(false, false), listOf(start(), start()))
    }
}
