/*
 * Tests card payments through PaynetActivity on the POS model. Cases are activating and
 * deactivating the terminal from ConfiguracaoActivity, a card sale from the ficha order closing, a
 * refused card, a cancellation from AdmActivity, and a card table update. setUp switches the
 * model, re-runs the application's onCreate and prepares Venda. It also starts AcquirerServer and
 * resets the pinpad. Tests then activate with ativa, present a card with
 * PPCompAndroid.apresentaCartao, and let paynet run the started PaynetActivity to its end,
 * answering each menu. State kept at class level, such as Build.MODEL, PaynetActivity.callback,
 * the presented card and Termica.textos, carries across tests.
 */
package br.com.melvavia.restaurante.ui.pay

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.ultimaTransacao
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.paynet.Activation
import br.com.melvavia.restaurante.paynet.Paynet
import br.com.melvavia.restaurante.ui.adm.AdmActivity
import br.com.melvavia.restaurante.ui.configuracao.ConfiguracaoActivity
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity
import br.com.melvavia.restaurante.ui.pedido.PedidoActivity
import br.com.melvavia.restaurante.ui.pedido.PedidoViewModel
import br.com.melvavia.restaurante.ui.pedido.Venda
import br.com.melvavia.restaurante.ui.pedido.Venda.app
import br.com.melvavia.restaurante.ui.pedido.Venda.clica
import br.com.melvavia.restaurante.ui.pedido.Venda.paga
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.PesquisaProdutoFragment
import br.com.talrezo.bcw9.PPCompAndroid
import com.elgin.e1.Impressora.Termica
import com.midevex.smartsdk.AcquirerServer
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.load
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The card jobs through PaynetActivity and the screens that start it, on the POS model, against the acquirer
 * stand-in and the pinpad stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PaynetActivityTest {
    /**
     * Track 2 data of the card used in the approved sale and in the cancellation.
     */
    private val debito = "5012345678901234=28121010000000000"
    /**
     * Track 2 data of the card whose payment ends refused.
     */
    private val foraDasFaixas = "4012345678901234=28121010000000000"

    @Before
    fun setUp() {
        // the POS model, and the Application started again on it so it creates its TransactionManager
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "EP5855")
        // Koin is stopped before the existing Application's onCreate is run again in the same
        // process.
        stopKoin()
        app.onCreate()
        Venda.prepara()
        AcquirerServer.start()
        // Aborts any pinpad operation left running and, after a short pause, clears the presented
        // card, so no test starts with a card already in the reader.
        PPCompAndroid().PP_Abort()
        Thread.sleep(200)
        PPCompAndroid.apresentaCartao(null)
    }

    @After
    fun tearDown() {
        // the SDK's jobs keep worker threads and the reader stand-in is one per JVM: end what is left before the next test
        PPCompAndroid().PP_Abort()
        PPCompAndroid.apresentaCartao(null)
        // The 3 s pause gives the jobs' worker threads time to end before Koin is stopped and the
        // next test starts.
        Thread.sleep(3000)
        stopKoin()
    }

    /** Runs the main looper in 100 ms steps of its clock (the SDK's hand-offs are delayed) until [condicao] holds. */
    private fun espera(condicao: () -> Boolean) {
        // Gives up after 30 s of wall-clock time; unlike MesaTestBase's helper, it does no final
        // idle after the condition holds.
        val limite = System.currentTimeMillis() + 30_000
        while (!condicao()) {
            check(System.currentTimeMillis() < limite) { "condição não atingida" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun ativa() {
        var ativado: Boolean? = null
        // Any result from the activation callback ends the wait; the assertion below then requires
        // that it succeeded.
        Activation().doActivation("12345678000190", "654321", Paynet.manager) { ok, _ -> ativado = ok }
        espera { ativado != null }
        assertTrue(ativado!!)
    }

    /**
     * Builds a swiped card: the track-1 text takes the digits before the = of track 2 and adds a
     * holder name and an expiry; the last two fields are left null.
     */
    private fun cartao(trilha2: String) = PPCompAndroid.Cartao(PPCompAndroid.Leitura.PASSADO,
        "B${trilha2.substringBefore('=')}^SILVA/JOSE^2812", trilha2, null, null)

    /** Opens the PaynetActivity [origem] started and runs it to its end, choosing "Débito" or else the first entry of every menu it shows. */
    private fun paynet(origem: Activity): PaynetActivity {
        // Waits until the origin has started an activity, then takes that intent, so it cannot be
        // seen again by later checks.
        val intent = shadowOf(origem).let { s -> espera { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(intent.toString(), PaynetActivity::class.java.name, intent.component!!.className)
        val paynet = Robolectric.buildActivity(PaynetActivity::class.java, intent).setup().get()
        // Each MenuPay fragment is answered once, because the same fragment stays resumed across
        // many loop iterations.
        val respondidos = HashSet<Fragment>()
        espera {
            val atual = paynet.supportFragmentManager.findFragmentById(R.id.pnfragmentos)
            // indexOf gives −1 when there is no Débito entry, and maxOf turns that into 0. A menu
            // of Crédito, Débito picks 1, and a menu of Sim, Não picks 0.
            if (atual is MenuPay && atual.isResumed && respondidos.add(atual)) atual.bind.listaopcoes.clica(maxOf(0, atual.items.indexOf("Débito")), R.id.item)
            // The run is over only when the activity is finishing and the static callback has been
            // cleared.
            paynet.isFinishing && PaynetActivity.callback == null
        }
        return paynet
    }

    /** Presses "Sim" on the dialog asking [pergunta]. */
    private fun sim(pergunta: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .last { shadowOf(it).message.toString() == pergunta }.getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun `Configuracao activates the terminal and deactivates it, erasing its data`() {
        // On the POS, Login opens Configuração only behind SenhaAdm.melvavia, which stays in force: the test
        // starts at the screen that password leads to.
        val configuracao = Robolectric.buildActivity(ConfiguracaoActivity::class.java).setup().get()
        configuracao.bind.edtcnpj.setText("12345678000190")
        configuracao.bind.edtcodproduto.setText("654321")
        configuracao.bind.btnativar.performClick()
        // Activation is asynchronous; the button changes to Desativar once it has been stored.
        espera { app.ativacao?.ativo == true }
        assertEquals("12345678000190", app.ativacao!!.cnpjcpf)
        assertEquals("Desativar", configuracao.bind.btnativar.text.toString())

        configuracao.bind.btnativar.performClick()
        // Deactivation asks two questions in turn, and both must be answered yes for the stored
        // data to be erased.
        sim("Deseja desativar o equipamento?")
        sim("Deseja apagar os dados?")
        espera { configuracao.isFinishing }
        assertNull(app.ativacao)
        assertTrue(app.load<User>(app)?.document.isNullOrEmpty())
    }

    @Test
    fun `Configuracao refuses an activation with a wrong product code and the terminal stays inactive`() {
        val configuracao = Robolectric.buildActivity(ConfiguracaoActivity::class.java).setup().get()
        configuracao.bind.edtcnpj.setText("12345678000190")
        configuracao.bind.edtcodproduto.setText("000000")
        configuracao.bind.btnativar.performClick()
        // A wrong product code is answered with this alert, and nothing is stored.
        espera { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().any { shadowOf(it).message.toString() == "Estabelecimento ou código do produto inválido" } }
        assertNull(app.ativacao)
        assertEquals("Ativar", configuracao.bind.btnativar.text.toString())
        assertTrue(app.load<User>(app)?.document.isNullOrEmpty())
    }

    private lateinit var pedido: PedidoActivity

    /**
     * Idles the looper, then returns the host's primary navigation fragment; the !! throws while
     * no fragment is shown.
     */
    private fun atual(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = pedido.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** A ficha of one item closed with a card payment of its total; the payments of the order once PaynetActivity ends. */
    private fun vendeComCartao(trilha2: String): List<PagamentoPedido> {
        pedido = Robolectric.buildActivity(PedidoActivity::class.java).setup().get()
        val pesquisa = atual() as PesquisaProdutoFragment
        // Waits until the order has a code and the product list has been filled.
        espera { pesquisa.pedidoViewModel.vmCodPedido > 0 && pesquisa.bind.listaproduto.adapter!!.itemCount > 0 }
        pesquisa.bind.listaproduto.clica(0, R.id.item)
        // Opening a product moves away from the search screen; its save button then adds the item
        // with the default quantity.
        espera { atual() !is PesquisaProdutoFragment }
        atual().requireView().requireViewById<View>(R.id.btnsalvar).performClick()
        espera { atual() is PesquisaProdutoFragment }
        (atual() as PesquisaProdutoFragment).bind.btnfinalizar.performClick()
        // The closing screen is matched by class name.
        espera { atual().javaClass.simpleName == "FechamentoFragment" }
        val fechamento = atual().requireView()
        val spinner = fechamento.requireViewById<Spinner>(R.id.spformapagamento)
        // More than one payment method must be loaded before Cartão can be picked.
        espera { (spinner.adapter?.count ?: 0) > 1 }
        // Kept in a field so pagamentos can read this order's payments later.
        codPedido = pedido.getViewModel<PedidoViewModel>().vmCodPedido
        val total = app.db.pedidoDao.getPedido(codPedido)!!.totalpedido

        // The card is presented before paying, so the reader finds it when PaynetActivity asks for
        // it.
        PPCompAndroid.apresentaCartao(cartao(trilha2))
        // Pays the whole order total with the Cartão method, which starts PaynetActivity.
        paga(spinner, fechamento.requireViewById<EditText>(R.id.edtvalorpago), fechamento.requireViewById(R.id.btnsalvarpagamento), "Cartão", total.toString())
        paynet(pedido)
        return pagamentos()
    }

    private var codPedido = 0

    private fun pagamentos() = app.db.pagamentoPedidoDao.getAll(codPedido)

    @Test
    fun `a card sale from the ficha closing records the payment with its card data and prints the receipt`() {
        ativa()
        vendeComCartao(debito)
        // The NSU may be written after PaynetActivity ends, so the test waits for it.
        espera { pagamentos().singleOrNull()?.pay_nsu?.isNotEmpty() == true }
        val pagamento = pagamentos().single()

        assertEquals(false, pagamento.cancelado)
        assertTrue(pagamento.pay_nsu.isNotEmpty())
        // The stored card number ends with the last four digits of the card in debito.
        assertTrue(pagamento.pay_cartao, pagamento.pay_cartao.endsWith("1234"))
        assertEquals(pagamento.pay_nsu, ultimaTransacao)
        // No field of the stored payment may print as null.
        assertTrue(pagamento.toString(), "null" !in pagamento.toString())
        val impressao = shadowOf(pedido).nextStartedActivity
        assertEquals(ImpressaoActivity::class.java.name, impressao.component!!.className)
        // Clears the captured printer text, so only this receipt is checked.
        Termica.limpar()
        Robolectric.buildActivity(ImpressaoActivity::class.java, impressao).setup()
        // Gives the print job 600 ms of looper time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(Termica.textos.toString(), "NSU: ${pagamento.pay_nsu}" in Termica.textos && Termica.textos.none { "null" in it })
    }

    @Test
    fun `a refused card leaves the payment out`() {
        ativa()
        // A refused card may leave no payment at all or only cancelled ones; either way no active
        // payment may remain.
        assertTrue(vendeComCartao(foraDasFaixas).none { !it.cancelado })
    }

    @Test
    fun `ADM cancels a card payment of the day behind the admin password and prints the cancellation`() {
        ativa()
        vendeComCartao(debito)
        espera { pagamentos().singleOrNull()?.pay_nsu?.isNotEmpty() == true }
        val nsu = pagamentos().single().pay_nsu
        // The same card is presented again, for the cancellation to read.
        PPCompAndroid.apresentaCartao(cartao(debito))

        val adm = Robolectric.buildActivity(AdmActivity::class.java).setup().get()
        adm.findViewById<View>(R.id.btncancelamento).performClick()
        val dialogo = ShadowDialog.getLatestDialog()
        // The cancel button first asks for admin credentials in a dialog.
        dialogo.findViewById<EditText>(R.id.edtusuario).setText("maria")
        dialogo.findViewById<EditText>(R.id.edtsenha).setText("1234")
        dialogo.findViewById<View>(R.id.btnconfirmar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        paynet(adm)

        // The payment with that NSU must end cancelled in Room.
        espera { app.db.pagamentoPedidoDao.getNsu(nsu)!!.cancelado }
        val impressao = shadowOf(adm).let { s -> espera { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(ImpressaoActivity::class.java.name, impressao.component!!.className)
    }

    @Test
    fun `ADM updates the card tables`() {
        ativa()
        // the products the activation stored are dropped: only the update can bring the acquirer's back
        val produtos = getDatabase(app).productDao()
        thread { produtos.deleteAll() }.join()
        val adm = Robolectric.buildActivity(AdmActivity::class.java).setup().get()
        adm.findViewById<View>(R.id.btntabelas).performClick()
        assertTrue(paynet(adm).isFinishing)
        var restaurados = 0
        thread { restaurados = produtos.getAll().size }.join()
        // The update must restore the 3 products that the activation had stored.
        assertEquals(3, restaurados)
    }
}
