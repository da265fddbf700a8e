/*
 * Drives the numeric keypad (Teclado) and the admin password dialogs (SenhaAdm) on a plain
 * AppCompatActivity, always acting on the latest dialog Robolectric has shown. Every click idles
 * the main looper so the dialog's handlers run before the next step. Results come back only
 * through the callbacks given to numerico, show and melvavia. The employees used for the password
 * check are written straight into the app's database.
 */
package br.com.melvavia.restaurante.base

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TecladoSenhaAdmTest {

    /**
     * Built along with the test instance, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = stopKoin()

    /**
     * Looks the view up on the latest dialog at every call, so it acts on whichever dialog opened
     * last.
     */
    private fun clica(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texto(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun `keypad keeps money as cents, refuses zero and hands the digits back`() {
        var recebido: String? = null
        Teclado(activity).numerico(TIPONUMERO.DINHEIRO) { recebido = it }

        // Confirming with no digits puts an error text in the value field and does not call back.
        clica(R.id.btnconfirmar)
        assertEquals("VALOR INVÁLIDO!", texto(R.id.edtvalor))

        // Keys 1, 2, 5 and 9, then delete, then 0 leave the digits 1250, which show as 12,50 after
        // the currency sign.
        listOf(R.id.btn1, R.id.btn2, R.id.btn5, R.id.btn9, R.id.btnapagar, R.id.btn0).forEach { clica(it) }
        assertEquals("12,50", texto(R.id.edtvalor).substringAfter("R$").trim())
        clica(R.id.btnconfirmar)
        // The callback receives the raw cents digits, not the formatted text.
        assertEquals("1250", recebido)
    }

    @Test
    fun `admin password dialogs let only an administrator through`() {
        // The two employees differ in the sixth value: true for Bia, false for Ana. Only Bia's
        // credentials are answered with true below.
        app().db.funcionarioDao.addFuncionarios(listOf(
            Funcionario(1, 1, "Ana", "ana", "123", false, false),
            Funcionario(2, 0, "Bia", "bia", "999", true, false)))
        val respostas = mutableListOf<Boolean>()

        fun senhaAdm(usuario: String, senha: String) {
            SenhaAdm(activity).show { respostas.add(it) }
            val dialogo = ShadowDialog.getLatestDialog()
            dialogo.findViewById<EditText>(R.id.edtusuario).setText(usuario)
            dialogo.findViewById<EditText>(R.id.edtsenha).setText(senha)
            clica(R.id.btnconfirmar)
        }
        senhaAdm("bia", "999")
        senhaAdm("ana", "123")

        // melvavia asks for a password alone, and "0" is answered with false.
        SenhaAdm(activity).melvavia { respostas.add(it) }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtsenha).setText("0")
        clica(R.id.btnconfirmar)

        // The answers arrive in the order of the three confirmations: Bia, Ana, then the melvavia
        // password.
        assertEquals(listOf(true, false, false), respostas)
    }
}
