/*
 * Exercises DlgPix, the Pix charge and refund dialog, on its error paths against the PixProvider
 * JUnit rule, with no sale around it. setUp reads the Pix configuration from the back-office data
 * file, copies its certificate into the app's certificate folder, configures the Pix SDK and hosts
 * the dialog in PedidoClienteActivity with its own PixViewModel. Each test starts a charge or
 * refund, waits with a local espera on view-model or dialog state, then checks the callback
 * result, the dialog and the status on the provider. The sdkclosmaqpay.pix.host system property
 * redirects the SDK, which is how the failing-query test breaks and restores the connection.
 */
package br.com.melvavia.restaurante.ui.pix

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import br.com.melvavia.restaurante.PedidoClienteActivity
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPix
import br.com.melvavia.sdkclosmaqpay.pix.PixProvider
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DlgPixTest {
    /**
     * The rule serves the PSP the SDK calls; its pagar settles a charge by txid.
     */
    @get:Rule
    val provider = PixProvider()

    private val pixVm = PixViewModel()
    private lateinit var dlg: DlgPix

    @Before
    fun setUp() {
        // The Pix configuration and certificate the back office hands out, as a sync leaves them.
        val dados = JsonParser.parseString(File("stubs/backoffice/data.json").readText()).asJsonObject
        app().configuracaoPix = Gson().fromJson(dados["configuracaopix"], ConfiguracaoPix::class.java)
        val arqpfx = app().configuracaoPix!!.arqpfx
        // The certificate named by arqpfx must be in caminhoCertificado before configurarPix runs.
        File("stubs/backoffice/certificados/$arqpfx").copyTo(File(app().caminhoCertificado, arqpfx))
        app().configurarPix()

        // The error paths of the dialog itself, hosted by the app's smallest activity (FechamentoPixTest
        // runs the jobs from the ficha closing).
        val activity = Robolectric.buildActivity(PedidoClienteActivity::class.java).setup().get()
        // pixVm is kept by the test so it can read the charge the dialog creates.
        dlg = DlgPix(activity, activity, pixVm)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Unlike Venda.espera, this checks the condition before idling the looper and allows twenty
     * seconds.
     */
    private fun espera(condicao: () -> Boolean) {
        val limite = System.currentTimeMillis() + 20_000
        while (!condicao()) {
            check(System.currentTimeMillis() < limite) { "tempo esgotado" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun `cancelled charge reports failure and closes`() {
        var resultado: Pair<Boolean, CobrancaDetalhada?>? = null
        dlg.criarCobranca(8.0) { ok, cobranca -> resultado = Pair(ok, cobranca) }
        // The charge must exist before it can be cancelled.
        espera { pixVm.cobrancaCriada != null }

        dlg.bind.btncancelar.performClick()

        espera { resultado != null }
        assertFalse(resultado!!.first)
        assertNull(resultado!!.second)
        // The charge is queried back by its txid: cancelling must also remove it on the PSP, not
        // only close the dialog.
        assertEquals("REMOVIDA_PELO_USUARIO_RECEBEDOR", app().pixSdk.consultarCobrancaImediata(pixVm.cobrancaCriada!!.txid!!).status)
        assertFalse(dlg.dialog.isShowing)
    }

    @Test
    fun `failed query offers retry and keeps manual confirmation behind the admin password`() {
        var resultado: Pair<Boolean, CobrancaDetalhada?>? = null
        dlg.criarCobranca(15.0) { ok, cobranca -> resultado = Pair(ok, cobranca) }
        espera { pixVm.cobrancaCriada != null }

        // An unreachable port makes the SDK's status queries fail, which is what reveals the retry
        // and manual-confirmation buttons.
        System.setProperty("sdkclosmaqpay.pix.host", "https://127.0.0.1:1")
        espera { dlg.bind.btnconfirmarmanualmente.visibility == View.VISIBLE }
        dlg.bind.btnconfirmarmanualmente.performClick()
        val senha = ShadowDialog.getLatestDialog()
        senha.findViewById<EditText>(R.id.edtusuario).setText("maria")
        senha.findViewById<EditText>(R.id.edtsenha).setText("errada")
        senha.findViewById<Button>(R.id.btnconfirmar).performClick()
        espera { !senha.isShowing }
        // Wrong credentials get this alert; no result is delivered and the Pix dialog stays open.
        assertEquals("Usuário e/ou senha inválido", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertNull(resultado)
        assertTrue(dlg.dialog.isShowing)

        // Pointing the host back at the provider's port and paying the charge lets the retry
        // conclude it.
        System.setProperty("sdkclosmaqpay.pix.host", "https://127.0.0.1:${PixProvider.porta}")
        provider.pagar(pixVm.cobrancaCriada!!.txid!!)
        dlg.bind.btntentarnovamente.performClick()
        espera { resultado != null }
        assertEquals("CONCLUIDA", resultado!!.second!!.status)
    }

    @Test
    fun `refund refused by the PSP shows its reason`() {
        var devolvido: Boolean? = null
        // The end-to-end id is unknown to the provider, so the refund request is refused.
        dlg.solicitarDevolucao("E99999999202612171000naoexiste", 5.0) { devolvido = it }

        espera { !dlg.dialogDev.isShowing }
        // On refusal the callback is never called, and the refund dialog closes with the PSP's
        // reason in an alert.
        assertNull(devolvido)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.startsWith("Pix não encontrado"))
    }
}
