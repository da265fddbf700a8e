package br.com.melvavia.restaurante

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.databinding.ItemSincronizarBinding
import br.com.melvavia.restaurante.ui.configuracao.ConfiguracaoActivity
import br.com.melvavia.restaurante.ui.sincronizar.SincronizarActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start as a user goes through it, against the back-office stand-in: the configuration
 * screen and the sync screen.
 */
object Inicio {
    const val IMEI = "358240051111110"

    /** Runs the main looper until [condicao] holds: the app's coroutines resume there after the stand-in answers. */
    fun esperar(condicao: () -> Boolean) {
        val limite = System.currentTimeMillis() + 30_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!condicao()) {
            check(System.currentTimeMillis() < limite) { "tempo esgotado esperando o app" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The stand-in running, and the device's ANDROID_ID (the imei's first value), which Robolectric leaves empty. */
    fun prepararAparelho(): RestauranteApplication {
        BackOfficeServer.start()
        val app = RuntimeEnvironment.getApplication() as RestauranteApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        return app
    }

    /** The configuration screen, as Login's "configuração" button opens it on a device other than the POS. */
    fun abrirConfiguracao(): ConfiguracaoActivity {
        prepararAparelho()
        return Robolectric.buildActivity(ConfiguracaoActivity::class.java).setup().get()
    }

    /** Types the server address and imei in Configuração and presses "sincronizar"; the sync screen, once every row has its result. */
    fun sincronizar(imei: String = IMEI): SincronizarActivity {
        val configuracao = abrirConfiguracao()
        configuracao.bind.edtimei.text = imei
        configuracao.bind.edtipservidor.setText(BackOfficeServer.ENDERECO)
        configuracao.bind.btnsincronizar.performClick()
        val sincronizar = Robolectric.buildActivity(SincronizarActivity::class.java,
            proxima(configuracao, SincronizarActivity::class.java)).setup().get()
        esperar { linhas(sincronizar).size == 7 && linhas(sincronizar).none { it.imgcarregando.visibility == View.VISIBLE } }
        return sincronizar
    }

    /** The rows the sync screen shows. */
    fun linhas(sincronizar: SincronizarActivity): List<ItemSincronizarBinding> {
        val lista: RecyclerView = sincronizar.bind.listaitens
        lista.measure(0, 0)
        lista.layout(0, 0, 1000, 4000)
        return (0 until lista.childCount).map { ItemSincronizarBinding.bind(lista.getChildAt(it)) }
    }

    /** The activity [origem] started last, which must be [classe]. */
    fun proxima(origem: android.app.Activity, classe: Class<*>): Intent {
        val intent = shadowOf(origem).nextStartedActivity
        assertEquals(classe.name, intent?.component?.className)
        return intent
    }
}
