/*
 * Sells tickets through IngressoActivity under Robolectric. Venda.prepara sets up the app, and
 * Venda's helpers click, wait and pay. Each test builds the activity, reads its IngressoViewModel
 * and waits for an order code before acting on the current fragment, which atual finds. One test
 * pays and closes a two-ticket order, then checks what is handed to ImpressaoActivity and the
 * stored order. The other cancels the sale and checks the stored order.
 */
package br.com.melvavia.restaurante.ui.ingresso

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.ui.addingresso.AddIngressoFragment
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity
import br.com.melvavia.restaurante.ui.pedido.Venda
import br.com.melvavia.restaurante.ui.pedido.Venda.app
import br.com.melvavia.restaurante.ui.pedido.Venda.clica
import br.com.melvavia.restaurante.ui.pedido.Venda.espera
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IngressoActivityTest {

    @Before
    fun setUp() = Venda.prepara()

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs the pending main-looper work first so a navigation just triggered has landed, then
     * returns the current destination; it throws if none is set.
     */
    private fun IngressoActivity.atual(): Fragment {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun doisIngressosPagosFechamEImprimemUmPorUnidade() {
        val activity = Robolectric.buildActivity(IngressoActivity::class.java).setup().get()
        // The activity-scoped instance, which holds the order the fragments work on.
        val ingressoVM = ViewModelProvider(activity)[IngressoViewModel::class.java]
        val add = activity.atual() as AddIngressoFragment
        // Waits for the order code and the one seeded ticket before clicking in the list.
        espera { ingressoVM.codpedido > 0 && add.bind.listaingresso.adapter!!.itemCount == 1 }

        // the seeded ticket arrives with qtdingresso 1; one more makes two
        add.bind.listaingresso.clica(0, R.id.btnmais)
        add.bind.btnsalvar.performClick()
        // Saving opens an observation dialog; the text typed there becomes each ticket's
        // observation.
        val obs = ShadowDialog.getLatestDialog()
        obs.findViewById<EditText>(R.id.edtobservacao).setText("Camarote")
        obs.findViewById<View>(R.id.btnconfirmar).performClick()
        espera { activity.atual().javaClass.simpleName == "FechamentoIngressoFragment" }

        val fechamento = activity.atual().requireView()
        val spinner = fechamento.requireViewById<Spinner>(R.id.spformapagamento)
        // A null adapter counts as 0. Paying needs more than one payment form in the spinner and a
        // loaded order.
        espera { spinner.adapter?.count ?: 0 > 1 && ingressoVM.pedido.value != null }
        // The two tickets total 60.0, which is paid in full in cash below.
        assertEquals(60.0, ingressoVM.pedido.value!!.totalpedido, 0.001)
        paga(spinner, fechamento.requireViewById(R.id.edtvalorpago), fechamento.requireViewById(R.id.btnsalvarpagamento), "Dinheiro", "60")
        espera { fechamento.requireViewById<RecyclerView>(R.id.listapagamento).adapter!!.itemCount == 1 }
        fechamento.requireViewById<View>(R.id.btnsalvar).performClick()

        // Waits for the start without consuming it, then takes the intent with
        // nextStartedActivity.
        val impressao = shadowOf(activity).let { s -> espera { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(ImpressaoActivity::class.java.name, impressao.component!!.className)
        assertEquals("Ingresso", ImpressaoActivity.tipoRelatorio)
        // There is one entry for each ticket unit, each carrying the observation typed earlier.
        assertEquals(listOf("Camarote", "Camarote"), ImpressaoActivity.produtosImprimir!!.map { it.obsercacao })

        val pedido = app.db.pedidoDao.getPedido(ingressoVM.codpedido)!!
        assertEquals("Fechada", pedido.status)
        // The closed order is marked as sent and holds a control code above 0.
        assertTrue(pedido.enviado && pedido.codpedidoccontrole > 0)
    }

    @Test
    fun vendaDeIngressoCanceladaEEnviada() {
        val activity = Robolectric.buildActivity(IngressoActivity::class.java).setup().get()
        val ingressoVM = ViewModelProvider(activity)[IngressoViewModel::class.java]
        espera { ingressoVM.codpedido > 0 }

        (activity.atual() as AddIngressoFragment).bind.btncancelar.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        espera { activity.isFinishing }

        // Cancelling shows this toast, and the order is stored as cancelled and marked as sent.
        assertEquals("Pedido cancelado!", ShadowToast.getTextOfLatestToast())
        val pedido = app.db.pedidoDao.getPedido(ingressoVM.codpedido)!!
        assertEquals("Cancelada", pedido.status)
        assertTrue(pedido.enviado)
    }
}
