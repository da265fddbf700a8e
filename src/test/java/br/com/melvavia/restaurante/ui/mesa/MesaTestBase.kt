/*
 * Shared fixture for the table tests. Before each test it starts the back-office server and fills
 * the application object and Room from stubs/backoffice/data.json, with the device, user, lookup
 * tables and table versions a login and sync would leave. After each test it stops Koin. The other
 * members are UI helpers that all go through espera, which advances Robolectric's main looper in
 * small steps until a condition holds, so work posted from other threads reaches the UI. The
 * helpers build on one another: fragmento and dialogo wait for what a step showed, cartao searches
 * the list, and opcao opens a card's menu.
 */
package br.com.melvavia.restaurante.ui.mesa

import android.app.Dialog
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.BackOfficeServer
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.RestauranteApplication
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.model.configuracao.Configuracao
import br.com.melvavia.restaurante.model.dispositivo.Dispositivos
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.grupo.Grupo
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.model.versaotabela.VersaoTabela
import br.com.melvavia.restaurante.ui.listamesa.ListaMesaFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * The table screens against the back-office stand-in: the device is the seeded till device
 * (till open), waiter João is logged in and Room holds the seeded tables of the back office at its
 * versions, as login and sync leave them. Each test works on a table of its own.
 */
abstract class MesaTestBase {
    /**
     * Set in preparaDispositivo before any test body runs.
     */
    protected lateinit var app: RestauranteApplication
    /**
     * Set by abreMesas; atual, fragmento, dialogo and the helpers built on them need abreMesas to
     * have run first.
     */
    protected lateinit var activity: MesasActivity
    private val gson = Gson()
    /**
     * Parsed once per test instance on first use; the root is the basedir system property, or else
     * the working directory.
     */
    private val seed: JsonObject by lazy {
        val raiz = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
        gson.fromJson(File(raiz, "stubs/backoffice/data.json").readText(), JsonObject::class.java)
    }

    /**
     * The reified type lets Gson convert each element of the named seed array into T.
     */
    private inline fun <reified T> lista(nome: String): List<T> =
        seed.getAsJsonArray(nome).map { gson.fromJson(it, T::class.java) }

    @Before
    fun preparaDispositivo() {
        // The server is started before seeding, because the screens talk to it as soon as they
        // open.
        BackOfficeServer.start()
        app = RuntimeEnvironment.getApplication() as RestauranteApplication
        Helper.imei = "358240052222220"
        app.emitente = gson.fromJson(seed["emitente"], Emitente::class.java)
        app.configuracao = gson.fromJson(seed["configuracao"], Configuracao::class.java)
        // Uses the second device of the seed, with codmovimentoacumulado forced to 1; the
        // closed-till test sets it back to 0.
        app.dispositivo = gson.fromJson(seed.getAsJsonArray("dispositivos")[1], Dispositivos::class.java)
            .apply { codmovimentoacumulado = 1 }
        // The logged user is the seed's joao; first throws if the seed has no such user.
        app.funcionarioLogado = lista<Funcionario>("funcionario").first { it.usuario == "joao" }
        app.db.produtoDao.addProdutos(lista<Produto>("produto"))
        app.db.grupoDao.addGrupos(lista<Grupo>("grupo"))
        app.db.formaPagamentoDao.addFormaPagamento(lista<FormaPagamento>("formapagamento"))
        app.db.funcionarioDao.addFuncionarios(lista<Funcionario>("funcionario"))
        // Stores the seed's table versions so the app treats its local tables as current. Tests
        // lower a single version to 0 to force that table's sync.
        val versoes = gson.fromJson(seed["versaotabela"], VersaoTabela::class.java)
        with(app.db.versaoTabelaDao) {
            setConfiguracao(versoes.configuracao); setConfiguracaoPix(versoes.configuracaopix)
            setEmitente(versoes.emitente); setDispositivos(versoes.dispositivos)
            setFormapagamento(versoes.formapagamento); setfuncionario(versoes.funcionario)
            setGrupo(versoes.grupo); setProduto(versoes.produto)
        }
    }

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    /**
     * Overwrites the static Build.MODEL with the POS model's value for the rest of the test.
     */
    protected fun modeloPos() = ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "EP5855")

    /**
     * Replaces the configuration with an adjusted copy. It needs configuracao to be set, which
     * preparaDispositivo does.
     */
    protected fun configura(ajuste: (Configuracao) -> Configuracao) { app.configuracao = ajuste(app.configuracao!!) }

    /** Opens the table list from the main menu's activity and waits for the server's tables. */
    protected fun abreMesas(): ListaMesaFragment {
        // Builds a fresh MesasActivity on every call and keeps it in activity for the other
        // helpers.
        activity = Robolectric.buildActivity(MesasActivity::class.java).setup().get()
        val lista = fragmento<ListaMesaFragment>()
        // A timeout message lists the texts of every dialog shown, so an error from the server
        // shows up in the failure.
        espera("mesas do servidor (${ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text }})") {
            (lista.view?.findViewById<RecyclerView>(R.id.listamesa)?.adapter?.itemCount ?: 0) > 0
        }
        return lista
    }

    /**
     * Public and inline with a reified T so the screen check can be typed; because of that, atual
     * and espera must be public too.
     */
    inline fun <reified T : Fragment> fragmento(): T {
        espera("${T::class.simpleName} na tela (está ${atual()?.javaClass?.simpleName})") { atual() is T }
        return atual() as T
    }

    /**
     * The screen on show is the primary navigation fragment of the host in fragmentContainerView,
     * or null while that host has none.
     */
    fun atual(): Fragment? = activity.supportFragmentManager
        .findFragmentById(R.id.fragmentContainerView)?.childFragmentManager?.primaryNavigationFragment

    /** Runs the main looper until the condition holds (server answers arrive on OkHttp's threads). */
    fun espera(oque: String = "condição", condicao: () -> Boolean) {
        // Gives up after 60 s of wall-clock time.
        val limite = System.currentTimeMillis() + 60_000
        while (!condicao()) {
            check(System.currentTimeMillis() < limite) { "$oque: não atendida a tempo" }
            // Each step advances the looper's clock by 50 ms, then sleeps 10 ms of real time so
            // work on other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // One more step after the condition holds lets the work it triggered finish, which is why
        // espera { true } serves as a plain idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Searches the list for one table and returns its card. */
    protected fun cartao(nome: String): View {
        val lista = fragmento<ListaMesaFragment>().requireView()
        val grade = lista.findViewById<RecyclerView>(R.id.listamesa)
        // Only an onChanged notification, a full data-set change, sets this flag, so the list as
        // it stood before the search cannot satisfy the wait.
        var respondeu = false
        grade.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { respondeu = true }
        })
        lista.findViewById<TextView>(R.id.edtpesquisa).text = nome
        lista.findViewById<View>(R.id.btnpesquisa).performClick()
        // The name must match exactly. Searching 1 may first show several cards, such as 1 and 10,
        // and the wait only ends when the single card named 1 remains.
        espera("mesa $nome na lista") {
            respondeu && grade.adapter!!.itemCount == 1 &&
                grade.findViewHolderForAdapterPosition(0)?.itemView
                    ?.findViewById<TextView>(R.id.lbnome)?.text == nome
        }
        return grade.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Waits for an option's answer (its toast) and for the list it reloads. */
    protected fun recarrega(toast: String) {
        // The option's toast shows that the server has answered.
        espera("toast $toast") { ShadowToast.getTextOfLatestToast() == toast }
        listaCompleta()
    }

    protected fun listaCompleta() {
        val grade = fragmento<ListaMesaFragment>().requireView().findViewById<RecyclerView>(R.id.listamesa)
        // More than one card tells the full list apart from a search result of a single card.
        espera("lista completa") { grade.adapter!!.itemCount > 1 }
    }

    /** Picks an entry of a table's options menu. */
    protected fun opcao(nome: String, item: Int) {
        // The options button of the found card opens a PopupMenu, whose item listener is then
        // invoked directly.
        cartao(nome).findViewById<View>(R.id.btnopcoes).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        espera { true }
    }

    /** The last dialog on screen that holds the view [id]. */
    protected fun dialogo(id: Int): Dialog {
        // The failure message names the view by its resource entry name.
        espera("diálogo com ${activity.resources.getResourceEntryName(id)}") {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null }
        }
        // When several dialogs hold the view, the last one still showing is taken.
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    }

    /** Asks the back office directly, to see what a screen left there. */
    protected fun servidor(rota: String, campos: String): JsonObject {
        // Posts the given form-field string as the request body to the local back office on
        // BackOfficeServer.PORTA and parses the JSON answer.
        val conexao = URL("http://127.0.0.1:${BackOfficeServer.PORTA}/$rota").openConnection() as HttpURLConnection
        conexao.requestMethod = "POST"
        conexao.doOutput = true
        // use closes the output stream, which ends the request body before the answer is read.
        conexao.outputStream.use { it.write(campos.toByteArray()) }
        return gson.fromJson(conexao.inputStream.reader().readText(), JsonObject::class.java)
    }

    /**
     * Each click is followed by one idle, so the handlers it posts have run before the next step.
     */
    protected fun Dialog.clica(id: Int) {
        findViewById<View>(id).performClick()
        espera { true }
    }

    protected fun Dialog.mensagem(): String = findViewById<TextView>(android.R.id.message).text.toString()

    protected fun View.clica(id: Int) {
        findViewById<View>(id).performClick()
        espera { true }
    }

    protected fun View.texto(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * Waits until the row at that position has been bound, because layout passes happen only as
     * the looper runs.
     */
    protected fun RecyclerView.linha(posicao: Int): View {
        espera { findViewHolderForAdapterPosition(posicao) != null }
        return findViewHolderForAdapterPosition(posicao)!!.itemView
    }
}
