package com.midevex.smartsdk

import android.app.Application
import android.os.Looper
import br.com.melvavia.restaurante.paynet.Activation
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
    fun setUp() = AcquirerServer.start()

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
}
