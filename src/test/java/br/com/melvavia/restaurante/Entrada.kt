package br.com.melvavia.restaurante

import br.com.melvavia.restaurante.Inicio.esperar
import br.com.melvavia.restaurante.Inicio.proxima
import br.com.melvavia.restaurante.ui.login.LoginActivity
import br.com.melvavia.restaurante.ui.principal.PrincipalActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app started from its launcher activity, and the login that leads to the main menu. */
object Entrada {

    /** The manifest's launcher activity, started the way the home screen starts it. */
    fun abrirApp(): ActivityController<LoginActivity> {
        val app = Inicio.prepararAparelho()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launcher.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, launcher).setup()
    }

    /** Logs in on the launcher activity; the main menu it opens. */
    fun entrar(usuario: String, senha: String): PrincipalActivity {
        val login = abrirApp().get()
        login.bind.edtusuario.setText(usuario)
        login.bind.edtsenha.setText(senha)
        login.bind.btnentrar.performClick()
        esperar { shadowOf(login).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(PrincipalActivity::class.java, proxima(login, PrincipalActivity::class.java))
            .setup().get()
    }
}
