/*
 * Robolectric tests of the main screen reached through Inicio.sincronizar and Entrada.entrar: the
 * header labels, which menu buttons open another activity and which show a refusal dialog, the
 * back-key confirmation, and the update offer. Each test syncs first, optionally with a given
 * IMEI, then logs in and drives the bind views. Refusals are read as the message of the newest
 * AlertDialog. Build.MODEL and the Koin context are both global, so tearDown resets them after
 * every test.
 */
package br.com.melvavia.restaurante.ui.principal

import android.app.AlertDialog
import android.app.DownloadManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import br.com.melvavia.restaurante.Entrada
import br.com.melvavia.restaurante.Inicio
import br.com.melvavia.restaurante.Inicio.esperar
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.TIPOENTREGA
import br.com.melvavia.restaurante.ui.adm.AdmActivity
import br.com.melvavia.restaurante.ui.entrega.EntregaActivity
import br.com.melvavia.restaurante.ui.mesa.MesasActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PrincipalActivityTest {
    /**
     * JUnit builds a new instance for each test, so this holds the model in force before that test
     * changes it.
     */
    private val modelo = Build.MODEL

    @After
    fun tearDown() {
        // Without this, a test that overwrites Build.MODEL by reflection would leave the changed
        // model for later tests.
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", modelo)
        // Koin keeps one global context, and stopping it lets the next test's app start Koin
        // again.
        stopKoin()
    }

    /**
     * Each check runs right after its click, so it reads the dialog that click raised.
     */
    private fun mensagem() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun cabecalhoEBotoesForaDoPos() {
        Inicio.sincronizar()
        val principal = Entrada.entrar("joao", "4321")

        assertEquals("Restaurante Exemplo Ltda", principal.bind.lbrazao.text.toString())
        assertEquals("12345678000199", principal.bind.lbcnpj.text.toString())
        assertEquals("Vendedor: João Garçom", principal.bind.lbvendedor.text.toString())
        // With the default sync, all three of these buttons give the device refusal, while entrega
        // gives a user refusal instead.
        for (botao in listOf(principal.bind.btnficha, principal.bind.btningresso, principal.bind.btncaixa)) {
            botao.performClick()
            assertEquals("Dispositivo não habilitado para esta operação", mensagem())
        }
        principal.bind.btnentrega.performClick()
        assertEquals("Usuário não habilitado para esta operação", mensagem())
        principal.bind.btnmesa.performClick()
        Inicio.proxima(principal, MesasActivity::class.java)
        principal.bind.btnadm.performClick()
        Inicio.proxima(principal, AdmActivity::class.java)
    }

    @Test
    fun balcaoParaQuemFazEntregaEFichaNoPosPedeCaixaAberto() {
        // Syncs with an IMEI other than the default; under that device this login's balcao button
        // opens EntregaActivity.
        Inicio.sincronizar(imei = "358240052222220")
        val principal = Entrada.entrar("maria", "1234")

        principal.bind.btnbalcao.performClick()
        Inicio.proxima(principal, EntregaActivity::class.java)
        assertEquals(TIPOENTREGA.BALCAO, EntregaActivity.tipo)

        // After the model changes at runtime, ficha asks for an open cash register and entrega is
        // refused for the device.
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "EP5855")
        principal.bind.btnficha.performClick()
        assertEquals("Abra o Caixa!", mensagem())
        principal.bind.btnentrega.performClick()
        assertEquals("Dispositivo não habilitado para esta operação", mensagem())
    }

    @Test
    fun voltarPerguntaAntesDeFecharOApp() {
        Inicio.sincronizar()
        val principal = Entrada.entrar("maria", "1234")

        principal.onBackPressed()
        assertEquals("Deseja finalizar o CControle Restaurante?", mensagem())
        // Back alone only asks the question; the activity keeps running until the positive button
        // is pressed.
        assertFalse(principal.isFinishing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs whatever the positive click left queued before isFinishing
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(principal.isFinishing)
    }

    @Test
    fun avisaQuandoOServidorDeAtualizacaoTemVersaoNova() {
        Inicio.sincronizar()
        val conexao = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network gets the INTERNET capability before login, so connectivity checks
        // made during login see internet access.
        shadowOf(conexao).setNetworkCapabilities(conexao.activeNetwork, internet)
        Entrada.entrar("maria", "1234")

        // The dialog appears only some time after login, so this polls; the null check covers the
        // moments before any dialog exists.
        esperar { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.btnAtualizar) != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnAtualizar).performClick()
        assertEquals("Download iniciado", ShadowToast.getTextOfLatestToast())
        // Exactly one request reached DownloadManager, so the update click enqueues a single
        // download.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)).requestCount)
    }
}
