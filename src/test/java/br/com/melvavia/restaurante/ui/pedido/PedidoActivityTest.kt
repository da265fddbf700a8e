/*
 * Drives the order screen (PedidoActivity) under Robolectric through whole ficha sales: product
 * search, adding items, the launched-items list, the closing screen with its payments, and
 * cancelling. Before each test, Venda.prepara syncs the device data and leaves a logged-in session
 * on the Application. Each test then builds the activity and reaches the current screen through
 * the navigation host's primary fragment. The helpers chain together: lancaDoisXBurguer puts two
 * units on a new order and answers its code, fechamento moves to the closing screen, and espera
 * pumps the main looper until asynchronous work shows. Results are checked both on screen and in
 * the Application's DAOs.
 */
package br.com.melvavia.restaurante.ui.pedido

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity
import br.com.melvavia.restaurante.ui.lancados.LancadosFragment
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.PesquisaProdutoFragment
import br.com.melvavia.restaurante.ui.pedido.Venda.app
import br.com.melvavia.restaurante.ui.pedido.Venda.clica
import br.com.melvavia.restaurante.ui.pedido.Venda.espera
import br.com.melvavia.restaurante.ui.pedido.Venda.linha
import br.com.melvavia.restaurante.ui.pedido.Venda.paga
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PedidoActivityTest {

    /**
     * Syncs devices, configuration, staff, groups, products and payment forms from the back-office
     * server, logs in the first staff member and sets the device model.
     */
    @Before
    fun setUp() = Venda.prepara()

    /**
     * Stops the global Koin context the Application started, so the next test's Application can
     * start it again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Idles the main looper first so pending navigation has settled, then answers the fragment the
     * NavHostFragment shows; the !! fails the test if none is primary yet.
     */
    private fun PedidoActivity.atual(): Fragment {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Opens the ficha sale and launches two X-Burguer (searched by code); answers the order's code. */
    private fun PedidoActivity.lancaDoisXBurguer(): Int {
        val activity = this
        val pesquisa = activity.atual() as PesquisaProdutoFragment
        // The order code is assigned and the product list filled asynchronously; waiting on both
        // keeps the code read below from being zero and the click from finding no row.
        espera { pesquisa.pedidoViewModel.vmCodPedido > 0 && pesquisa.bind.listaproduto.adapter!!.itemCount > 0 }
        val codPedido = pesquisa.pedidoViewModel.vmCodPedido

        // X-Burguer searched by its code, two units
        pesquisa.pesquisa(pesquisa.bind.edtcodigo, "1")
        // Clicking the single found row navigates to the add-product screen.
        pesquisa.bind.listaproduto.clica(0, R.id.item)
        val add = activity.atual() as br.com.melvavia.restaurante.ui.addproduto.AddProdutoFragment
        assertEquals("X-Burguer", add.produto.descricao)
        // btnmais raises the quantity so that two units are saved; at 18,50 each they make the
        // 37,00 total checked later.
        add.bind.btnmais.performClick()
        add.bind.btnsalvar.performClick()
        // Saving pops back to the search screen; waiting here lets callers cast atual() to
        // PesquisaProdutoFragment without a ClassCastException.
        espera { activity.atual() is PesquisaProdutoFragment }
        return codPedido
    }

    /** Types as a user does, the field focused first, and runs the search; one product is found. */
    private fun PesquisaProdutoFragment.pesquisa(campo: EditText, texto: String) {
        // Focus comes first, as a user's tap would, because the screen reacts to which field is
        // edited; typing a description empties the code field.
        campo.requestFocus()
        campo.setText(texto)
        campo.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Every call site expects exactly one match; any other count makes espera fail after ten
        // seconds.
        espera { bind.listaproduto.adapter!!.itemCount == 1 }
    }

    /**
     * Finishes the order and answers the closing screen's root view once its payment-form spinner
     * holds more than one entry.
     */
    private fun PedidoActivity.fechamento(): View {
        (atual() as PesquisaProdutoFragment).bind.btnfinalizar.performClick()
        espera { atual().javaClass.simpleName == "FechamentoFragment" }
        val fechamento = atual().requireView()
        espera { fechamento.requireViewById<Spinner>(R.id.spformapagamento).adapter?.count ?: 0 > 1 }
        return fechamento
    }

    @Test
    fun fichaVendidaEmDinheiroFechaEnviaEImprime() {
        val activity = Robolectric.buildActivity(PedidoActivity::class.java).setup().get()
        val codPedido = activity.lancaDoisXBurguer()
        // Back from the product, the code field has its text again; a search by description
        // finds its own product.
        val pesquisa = activity.atual() as PesquisaProdutoFragment
        // After returning from the product screen, the code field still holds the "1" typed in
        // lancaDoisXBurguer.
        assertEquals("1", pesquisa.bind.edtcodigo.text.toString())
        // A code too long for a number stays as typed and filters nothing.
        pesquisa.bind.edtcodigo.requestFocus()
        // 12345678901 is larger than Int's 2147483647, so it cannot become a product code; the
        // field must keep the text as typed.
        pesquisa.bind.edtcodigo.setText("12345678901")
        assertEquals("12345678901", pesquisa.bind.edtcodigo.text.toString())
        pesquisa.pesquisa(pesquisa.bind.edtdescricao, "Refri")
        assertEquals("Refri", pesquisa.bind.edtdescricao.text.toString())
        // A description search empties the code field, so only one filter applies.
        assertEquals("", pesquisa.bind.edtcodigo.text.toString())
        assertEquals("Refrigerante Lata", pesquisa.bind.listaproduto.linha(0).findViewById<TextView>(R.id.lbdescricao).text)
        val fechamento = activity.fechamento()
        val spinner = fechamento.requireViewById<Spinner>(R.id.spformapagamento)
        // Currency formatting puts a no-break space after R$; swapping it for a plain space lets
        // the literal compare. 2 × 18,50 = 37,00.
        assertEquals("R\$ 37,00", fechamento.requireViewById<TextView>(R.id.edttotalpedido).text.toString().replace('\u00A0', ' '))

        // Paying 40 in cash on the 37 total leaves 3 in change, checked on the stored order below.
        paga(spinner, fechamento.requireViewById(R.id.edtvalorpago), fechamento.requireViewById(R.id.btnsalvarpagamento), "Dinheiro", "40")
        espera { fechamento.requireViewById<RecyclerView>(R.id.listapagamento).adapter!!.itemCount == 1 }
        fechamento.requireViewById<View>(R.id.btnsalvar).performClick()

        // The print screen starts asynchronously after saving, so espera polls the shadow until an
        // intent is recorded, which is then consumed.
        val impressao = shadowOf(activity).let { s -> espera { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(ImpressaoActivity::class.java.name, impressao.component!!.className)
        // tipoRelatorio and produtosImprimir are static fields of ImpressaoActivity; the two
        // entries match the two units launched.
        assertEquals("Ficha", ImpressaoActivity.tipoRelatorio)
        assertEquals(2, ImpressaoActivity.produtosImprimir!!.size)

        val pedido = app.db.pedidoDao.getPedido(codPedido)!!
        assertEquals("Fechada", pedido.status)
        assertEquals(3.0, pedido.troco, 0.001)
        assertTrue(pedido.enviado)
        // Besides the enviado flag, a control code above zero must have been stored.
        assertTrue(pedido.codpedidoccontrole > 0)
    }

    @Test
    fun lancadosApagaItemESubtraiDoTotal() {
        val activity = Robolectric.buildActivity(PedidoActivity::class.java).setup().get()
        val codPedido = activity.lancaDoisXBurguer()

        (activity.atual() as PesquisaProdutoFragment).bind.btnlancados.performClick()
        val lancados = activity.atual() as LancadosFragment
        espera { lancados.bind.listaproduto.adapter!!.itemCount == 2 }
        // Clicks the delete button of the first row; the removal happens only after the
        // confirmation dialog's positive button.
        lancados.bind.listaproduto.clica(0, R.id.btnexcluir)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        espera { lancados.bind.listaproduto.adapter!!.itemCount == 1 }

        // The total label updates after the list does, so it is awaited on its own: 37,00 minus
        // one 18,50 leaves 18,50.
        espera { lancados.bind.edttotal.text.toString().replace('\u00A0', ' ') == "R\$ 18,50" }
        assertEquals(18.5, app.db.pedidoDao.getPedido(codPedido)!!.totalpedido, 0.001)
    }

    @Test
    fun fechamentoRecusaPagamentoInsuficienteETrocoNaFormaQueNaoPermite() {
        val activity = Robolectric.buildActivity(PedidoActivity::class.java).setup().get()
        activity.lancaDoisXBurguer()
        val fechamento = activity.fechamento()

        // Saving with no payment recorded must be refused with this dialog message.
        fechamento.requireViewById<View>(R.id.btnsalvar).performClick()
        assertEquals("Pagamento insuficiente para fechar o pedido", mensagem())
        // 50 by card exceeds the 37 total and card allows no change, so the payment is rejected
        // and the list stays empty.
        paga(fechamento.requireViewById(R.id.spformapagamento), fechamento.requireViewById(R.id.edtvalorpago),
            fechamento.requireViewById(R.id.btnsalvarpagamento), "Cartão", "50")
        assertEquals("Forma de Pagamento não permite troco!", mensagem())
        assertEquals(0, fechamento.requireViewById<RecyclerView>(R.id.listapagamento).adapter!!.itemCount)
    }

    @Test
    fun fechamentoAceitaPagamentosQueSomamOTotal() {
        val activity = Robolectric.buildActivity(PedidoActivity::class.java).setup().get()
        activity.lancaDoisXBurguer()
        val fechamento = activity.fechamento()

        // As doubles, 0.01 + 32.05 + 4.94 falls just short of the 37.00 total.
        for (valor in listOf("0.01", "32.05", "4.94")) paga(fechamento.requireViewById(R.id.spformapagamento),
            fechamento.requireViewById(R.id.edtvalorpago), fechamento.requireViewById(R.id.btnsalvarpagamento), "Dinheiro", valor)
        // All three payments must be listed before saving; the close must then start the print
        // screen although their double sum is a hair under 37.
        espera { fechamento.requireViewById<RecyclerView>(R.id.listapagamento).adapter!!.itemCount == 3 }
        fechamento.requireViewById<View>(R.id.btnsalvar).performClick()

        val impressao = shadowOf(activity).let { s -> espera { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(ImpressaoActivity::class.java.name, impressao.component!!.className)
    }

    /**
     * Message of the most recent AlertDialog, as its Robolectric shadow records it.
     */
    private fun mensagem() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun pedidoCanceladoEEnviado() {
        val activity = Robolectric.buildActivity(PedidoActivity::class.java).setup().get()
        val pesquisa = activity.atual() as PesquisaProdutoFragment
        // Only the order's creation is awaited; cancelling needs no items.
        espera { pesquisa.pedidoViewModel.vmCodPedido > 0 }
        val codPedido = pesquisa.pedidoViewModel.vmCodPedido

        pesquisa.bind.btncancelar.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the cancel finishes the activity, which marks the end of the cancel flow.
        espera { activity.isFinishing }

        assertEquals("Pedido cancelado!", ShadowToast.getTextOfLatestToast())
        val pedido = app.db.pedidoDao.getPedido(codPedido)!!
        assertEquals("Cancelada", pedido.status)
        // A cancelled order is still sent, so enviado is true.
        assertTrue(pedido.enviado)
    }
}
