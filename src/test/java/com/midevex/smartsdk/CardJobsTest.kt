package com.midevex.smartsdk

import android.app.Application
import android.os.Looper
import br.com.melvavia.restaurante.paynet.Activation
import br.com.melvavia.restaurante.paynet.Cancellation
import br.com.melvavia.restaurante.paynet.Tabelas
import br.com.melvavia.restaurante.paynet.Transaction
import br.com.talrezo.bcw9.PPCompAndroid
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.load
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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

    /** The last stored transaction once it reaches that status (confirmation runs on after the job answers). */
    private fun lastTransaction(status: TransactionStore.Status): TransactionStore = await {
        var last: TransactionStore? = null
        kotlin.concurrent.thread { last = getDatabase(context).transactionDao().getLastTransaction() }.join()
        last?.takeIf { it.status == status }
    }

    private fun activate(code: String): Pair<Boolean, String> {
        var result: Pair<Boolean, String>? = null
        Activation().doActivation("12345678000190", code, TransactionManager(context)) { ok, message -> result = ok to message }
        return await { result }
    }

    @Test
    fun `activation logs on, loads the acquirer's tables into the pinpad and keeps the products`() {
        assertEquals(false to "Estabelecimento ou código do produto inválido", activate("000000"))

        assertEquals(true to "", activate("654321"))
        val user = context.load<User>(context)!!
        assertEquals("12345678000190", user.document)
        assertEquals("1.001", user.tableVersion)
        var products = emptyList<String>()
        kotlin.concurrent.thread { products = getDatabase(context).productDao().getAll().map { "${it.brand} ${it.labelName}" } }.join()
        assertTrue(products.toString(), products.containsAll(listOf("MASTERCARD Á Vista Loja", "MASTERCARD Parcelado Loja", "MAESTRO Á Vista")))
    }

    /** Swipes a card at the pinpad and runs a sale through the paynet adapter, answering its flow steps. */
    private fun sell(track2: String, amount: String, manager: TransactionManager = TransactionManager(context), swipeWhenAsked: Boolean = false): Pair<List<Any>, Int> {
        val card = PPCompAndroid.Cartao(PPCompAndroid.Leitura.PASSADO, "B${track2.substringBefore('=')}^SILVA/JOSE^2812", track2, null, null)
        PPCompAndroid.apresentaCartao(if (swipeWhenAsked) null else card)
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
    fun `a swiped debit card is sold and kept as approved, a card outside the acquirer's BIN ranges is refused`() {
        activate("654321")

        assertEquals(listOf(NotificationEnum.TRANSACTION_APPROVED) to 0, sell("5012345678901234=28121010000000000", "1500"))
        assertEquals(1500L, lastTransaction(TransactionStore.Status.APPROVED).amount)

        assertEquals(listOf(NotificationEnum.TRANSACTION_REJECTED) to -1, sell("4012345678901234=28121010000000000", "1500"))
    }

    @Test
    fun `a sale of the day is cancelled with its card and marked cancelled`() {
        activate("654321")
        val track2 = "5012345678901234=28121010000000000"
        sell(track2, "2500")
        lastTransaction(TransactionStore.Status.APPROVED)

        PPCompAndroid.apresentaCartao(PPCompAndroid.Cartao(PPCompAndroid.Leitura.PASSADO, "B5012345678901234^SILVA/JOSE^2812", track2, null, null))
        val manager = TransactionManager(context)
        val steps = ArrayList<Any>()
        var end: Int? = null
        Cancellation().doCancellation(manager) { data, eType ->
            when (eType) {
                -1, 0 -> end = eType as Int
                FlowEnum.SELECT_TYPES -> manager.response(Product.Type.DEBIT)
                FlowEnum.SELECT_TRANSACTION -> manager.response((data as List<*>).first()!!)
                FlowEnum.PRINT_ESTABLISHMENT_RECEIPT, FlowEnum.PRINT_CUSTOMER_RECEIPT -> manager.response(true)
                is FlowEnum -> steps.add(eType)
            }
        }
        assertEquals(emptyList<Any>() to 0, steps to await { end })
        assertEquals(2500L, lastTransaction(TransactionStore.Status.CANCELLED).amount)
    }

    @Test
    fun `a table update brings the acquirer's products back`() {
        activate("654321")
        kotlin.concurrent.thread { getDatabase(context).productDao().deleteAll() }.join()

        var end: Any? = null
        Tabelas().atualizar(TransactionManager(context)) { _, code -> if (code == 0 || code == -1) end = code }
        assertEquals(0, await { end })
        var products = 0
        kotlin.concurrent.thread { products = getDatabase(context).productDao().getAll().size }.join()
        assertEquals(3, products)
    }

    @Test
    fun `after an abort the next sale on the same manager asks the amount and reads the card`() {
        activate("654321")
        val manager = TransactionManager(context)
        manager.abort()

        assertEquals(listOf(NotificationEnum.TRANSACTION_APPROVED) to 0, sell("5012345678901234=28121010000000000", "1500", manager, swipeWhenAsked = true))
    }
}
