/*
 * Drives the login screen under Robolectric. One test checks that the configuration button opens
 * ConfiguracaoActivity directly on the default model, but shows a password dialog once Build.MODEL
 * is switched to the POS model, and refuses a wrong password there. The other walks the login form
 * through each refusal in turn: no server, no user, no password, then a wrong password. It ends
 * with a login whose employee, issuer and device are left on the application object. Both tests
 * change process-wide state (Build.MODEL, Helper.ipServidor, Koin), so tearDown puts the model
 * back and stops Koin after every test.
 */
package br.com.melvavia.restaurante.ui.login

import android.os.Build
import android.widget.EditText
import br.com.melvavia.restaurante.BackOfficeServer
import br.com.melvavia.restaurante.Entrada
import br.com.melvavia.restaurante.Inicio
import br.com.melvavia.restaurante.Inicio.esperar
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.ui.configuracao.ConfiguracaoActivity
import br.com.melvavia.restaurante.ui.principal.PrincipalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Build.MODEL as it was when this test instance was created, kept so tearDown can restore it
     * after a test overwrites it by reflection.
     */
    private val modelo = Build.MODEL

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", modelo)
        stopKoin()
    }

    /**
     * Reads the message of the most recent AlertDialog, so each assertion sees only the alert
     * raised by the last click.
     */
    private fun mensagem() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun configuracaoAbreDiretoENoPosPedeASenhaDoDiaERecusaAErrada() {
        val login = Entrada.abrirApp().get()
        login.bind.btnconfiguracao.performClick()
        Inicio.proxima(login, ConfiguracaoActivity::class.java)

        // From here on the app sees the POS model, so the same button now opens a password dialog
        // instead of starting an activity.
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "EP5855")
        login.bind.btnconfiguracao.performClick()
        val senha = ShadowDialog.getLatestDialog()
        senha.findViewById<EditText>(R.id.edtsenha).setText("0")
        senha.findViewById<android.view.View>(R.id.btnconfirmar).performClick()

        assertEquals("Senha inválida", mensagem())
        // The refused password must not start any activity.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun recusaSemServidorUsuarioOuSenhaESenhaErradaEEntraComACerta() {
        Inicio.sincronizar()
        // With an empty server address the first click stops at the address check, before any
        // field is validated.
        Helper.ipServidor = ""
        val controle = Entrada.abrirApp()
        val login = controle.get()

        login.bind.btnentrar.performClick()
        assertEquals("Configure o Endereço do Servidor!", mensagem())

        Helper.ipServidor = BackOfficeServer.ENDERECO
        // Pausing and resuming runs the activity's resume path again after the address has been
        // set.
        controle.pause().resume()
        login.bind.btnentrar.performClick()
        assertEquals("Por favor, insira o usuário", login.bind.edtusuario.error)

        login.bind.edtusuario.setText("maria")
        login.bind.btnentrar.performClick()
        assertEquals("Por favor, digite a senha", login.bind.edtsenha.error)

        login.bind.edtsenha.setText("4321")
        login.bind.btnentrar.performClick()
        // The credential check is answered by the server asynchronously, so the test waits for the
        // alert instead of asserting at once.
        esperar { mensagem() == "Usuário e/ou senha inválido" }

        login.bind.edtsenha.setText("1234")
        login.bind.btnentrar.performClick()
        // Waits until an activity has been started, because the successful login also completes
        // only after the server answers.
        esperar { shadowOf(login).peekNextStartedActivity() != null }
        Inicio.proxima(login, PrincipalActivity::class.java)
        assertTrue(login.isFinishing)
        assertEquals("Maria Gerente", Helper.app().funcionarioLogado?.nome)
        assertEquals("12345678000199", Helper.app().emitente?.cnpjcpf)
        assertEquals(Inicio.IMEI, Helper.app().dispositivo?.imei)
    }
}
