/*
 * Holds application-wide state for the restaurant app: it starts dependency injection, forces the
 * Portuguese locale, and exposes the database, preferences and session objects to the rest of the
 * app. Koin must be started in onCreate before any lazy dependency is read, because each lazy
 * block resolves from the Koin scope on first access. On POS hardware it also creates the
 * TransactionManager and loads the stored activation record. Callers fill the nullable session
 * fields such as configuracaoPix and dispositivo, and configurarPix and solicitaAberturaCaixa read
 * them. A static instance, set at construction, lets code without a Context reach this object.
 */
package br.com.melvavia.restaurante

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.SecurityPreferences
import br.com.melvavia.restaurante.base.arquivoExiste
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.di.appModules
import br.com.melvavia.restaurante.model.ativacao.Ativacao
import br.com.melvavia.restaurante.model.configuracao.Configuracao
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPix
import br.com.melvavia.restaurante.model.dispositivo.Dispositivos
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.funcionario.FuncionarioRepository
import br.com.melvavia.restaurante.model.movimento.Movimento
import br.com.melvavia.sdkclosmaqpay.pix.PixSdk
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import com.midevex.smartsdk.TransactionManager
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class RestauranteApplication : Application() {


    /**
     * Resolved on first access from Koin, so reading it before startKoin runs fails.
     */
    val db: RestauranteDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(RestauranteDatabase::class, null, null)
    }

    val mPref: SecurityPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(SecurityPreferences::class, null, null)
    }
    val funcionarioRepository: FuncionarioRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(FuncionarioRepository::class, null, null)
    }

    /**
     * Session state that stays null until other code assigns it.
     */
    var funcionarioLogado: Funcionario? = null

    var emitente: Emitente? = null
    var configuracao: Configuracao? = null
    var configuracaoPix: ConfiguracaoPix? = null
    var dispositivo: Dispositivos? = null
    var movimento: Movimento? = null

    var ativacao: Ativacao? = null

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context here makes Portuguese resources apply from the very first
        // lookup.
        super.attachBaseContext(updateBaseContextLocale(base))
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@RestauranteApplication)
            modules(appModules)
        }

        // Reading db is the first lazy access and must come after startKoin above.
        db.versaoTabelaDao.testaExiste()

        if (isPos()) {
            transactionManager = TransactionManager(this)
            try {
                // If the query throws, the exception is discarded and ativacao stays null.
                ativacao = db.ativacaoDao.get()
            } catch (_: Exception) {
            }

        }
    }

    /**
     * This field is only assigned when Pix is active and the certificate file exists; reading it
     * in any other case throws.
     */
    lateinit var pixSdk: PixSdk
    fun configurarPix() {
        configuracaoPix?.let {
            if (it.ativo) {
                // For example, a file name "loja.pfx" yields filesDir/certificados/loja.pfx.
                val certificado = "${caminhoCertificado}${it.arqpfx}"

                if (!arquivoExiste(caminhoCertificado, it.arqpfx)) {
                    Helper.showToast(this, "Certificado Pix não encontrado")
                    // Marks Pix inactive for this session so that later checks of ativo skip it.
                    configuracaoPix?.ativo = false
                } else {
                    val configPix = ConfigPix(
                        clientId = it.clientid,
                        clientSecret = it.clientsecret,
                        certPath = certificado,
                        certPassword = it.senhapfx,
                        isProduction = true,
                        psp = it.psp,
                        chavePix = it.chavepix,
                        expiracaoCobranca = it.expiracaocobranca
                    )
                    pixSdk = PixSdk(configPix)
                }
            }
        }
    }

    val caminhoCertificado: String
        get() {
            return "${filesDir}/certificados/"
        }

    /**
     * This field is assigned only in onCreate on POS hardware, so reading it on other devices
     * throws.
     */
    lateinit var transactionManager: TransactionManager

    fun salvaAtivacao(ativacao: Ativacao) {

        try {
            // The table is cleared before inserting, and then reread, so a single stored
            // activation is what this session holds.
            db.ativacaoDao.apagar()
            db.ativacaoDao.add(ativacao)
            this.ativacao = db.ativacaoDao.get()

        } catch (ex: Exception) {
        }
    }

    fun deletarAtivacao() {
        try {
            db.ativacaoDao.apagar()
            ativacao = db.ativacaoDao.get()

        } catch (ex: Exception) {
        }
    }

    private fun updateBaseContextLocale(context: Context): Context {
        val locale = Locale("pt")
        // Also changes the JVM default locale, which affects formatting that relies on
        // Locale.getDefault().
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun solicitaAberturaCaixa(): Boolean {
        var ret = false
        dispositivo?.let {
            if (it.controlacaixa) {
                // The elvis operator binds tighter than ==, so a null code becomes 0 and yields
                // true, while a code of 5 yields false.
                ret = it.codmovimentoacumulado?: 0 == 0
            }
        }
        return ret
    }

    companion object {
        private var instance: RestauranteApplication? = null

        fun applicationContext(): RestauranteApplication {
            // This cast throws if it is called before the Application has been constructed.
            return instance as RestauranteApplication
        }
    }

    init {
        instance = this
    }


    fun isPos(): Boolean {
        // Detects POS hardware only by an exact match on the device model string.
        return Build.MODEL == "EP5855"
    }

    /**
     * Without the renamed getter, the property's JVM getter would clash with the isPos() function.
     */
    @get:JvmName("isPosModel")
    val isPos: Boolean
        get() = isPos()

    fun enviarPedido(): Boolean {
        return Helper.enviarPedido
    }
}
