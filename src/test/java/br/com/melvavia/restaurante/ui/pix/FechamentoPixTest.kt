/*
 * Runs Pix payments on the ficha closing screen of PedidoActivity end to end, with charges and
 * refunds served by the PixProvider rule. setUp runs Venda.prepara, also syncs the issuer and Pix
 * configuration onto the Application, then launches one product and navigates to the closing
 * screen, keeping its view in fechamento. pagaComPix adds a Pix payment for the stored order
 * total, waits for the charge and its QR code, and pays it on the provider. The tests then poll
 * the payments table through pagamentos until an end-to-end id is stored, and check the payer
 * fields, the receipt type and the refund on delete.
 */
package br.com.melvavia.restaurante.ui.pix

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPixRepository
import br.com.melvavia.restaurante.model.emitente.EmitenteRepository
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity
import br.com.melvavia.restaurante.ui.pedido.PedidoActivity
import br.com.melvavia.restaurante.ui.pedido.PedidoViewModel
import br.com.melvavia.restaurante.ui.pedido.Venda
import br.com.melvavia.restaurante.ui.pedido.Venda.app
import br.com.melvavia.restaurante.ui.pedido.Venda.clica
import br.com.melvavia.restaurante.ui.pedido.Venda.espera
import br.com.melvavia.restaurante.ui.pedido.Venda.paga
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.PesquisaProdutoFragment
import br.com.melvavia.sdkclosmaqpay.pix.PixProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Pix in the ficha closing on the POS: the back office's Pix configuration and certificate synced, the
 * PSP stand-in paying and refunding.
 */
@RunWith(RobolectricTestRunner::class)
class FechamentoPixTest {
    @get:Rule
    val provider = PixProvider()

    private lateinit var activity: PedidoActivity
    private lateinit var fechamento: View

    @Before
    fun setUp() {
        Venda.prepara()
        // The issuer and the Pix configuration with its certificate, as the login loads them.
        runBlocking {
            for (fluxo in listOf(GlobalContext.get().get<EmitenteRepository>().sincronizar(),
                    GlobalContext.get().get<ConfiguracaoPixRepository>().sincronizar())) {
                // Each flow is read up to its first non-Loading value; anything but Success fails
                // setUp.
                check(fluxo.first { it !is Resource.Loading } is Resource.Success) { "sincronização falhou" }
            }
        }
        app.emitente = app.db.emitenteDao.get()
        app.configurarPix()

        activity = Robolectric.buildActivity(PedidoActivity::class.java).setup().get()
        val pesquisa = atual() as PesquisaProdutoFragment
        espera { pesquisa.pedidoViewModel.vmCodPedido > 0 && pesquisa.bind.listaproduto.adapter!!.itemCount > 0 }
        // Launches the first listed product, whichever it is; one unit of it becomes the order
        // total.
        pesquisa.bind.listaproduto.clica(0, R.id.item)
        espera { atual() !is PesquisaProdutoFragment }
        // The add screen is saved with its starting quantity.
        atual().requireView().requireViewById<View>(R.id.btnsalvar).performClick()
        espera { atual() is PesquisaProdutoFragment }
        (atual() as PesquisaProdutoFragment).bind.btnfinalizar.performClick()
        espera { atual().javaClass.simpleName == "FechamentoFragment" }
        fechamento = atual().requireView()
    }

    @After
    fun tearDown() = stopKoin()

    private fun atual(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Reads the order's payments straight from the database, keyed by the code in the activity's
     * PedidoViewModel.
     */
    private fun pagamentos(): List<PagamentoPedido> =
        app.db.pagamentoPedidoDao.getAll(activity.getViewModel<PedidoViewModel>().vmCodPedido)

    /** Adds a Pix payment of the whole order and pays its charge on the PSP stand-in once its QR code shows. */
    private fun pagaComPix(pagador: String = PixProvider.PAGADOR) {
        val spinner = fechamento.requireViewById<Spinner>(R.id.spformapagamento)
        // Payment forms load asynchronously; the spinner is used only once it holds more than one
        // entry.
        espera { (spinner.adapter?.count ?: 0) > 1 }
        // Paying exactly the stored total leaves neither change nor a shortfall; Double.toString
        // writes a dot separator, as in 18.5.
        val total = app.db.pedidoDao.getPedido(activity.getViewModel<PedidoViewModel>().vmCodPedido)!!.totalpedido
        paga(spinner, fechamento.requireViewById(R.id.edtvalorpago), fechamento.requireViewById(R.id.btnsalvarpagamento), "Pix", total.toString())

        val pixVm = activity.getViewModel<PixViewModel>()
        espera { pixVm.cobrancaCriada != null }
        val qrcode = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.imgpix)
        // Paying only once the QR code is drawn follows the order a customer scanning it would.
        espera { qrcode.drawable != null }
        // pagador is the payer data handed to the provider; the default is PixProvider.PAGADOR,
        // and the company test passes a JSON object with a name and CNPJ.
        provider.pagar(pixVm.cobrancaCriada!!.txid!!, pagador)
    }

    @Test
    fun `Pix payment is charged, paid on the PSP, recorded and its receipt printed`() {
        pagaComPix()

        // A non-empty end-to-end id on the first payment shows the app saw the charge paid and
        // stored the settlement.
        espera { pagamentos().firstOrNull()?.pix_endtoendid?.isNotEmpty() == true }
        val pagamento = pagamentos().first()
        assertTrue(pagamento.pix_txid.isNotEmpty())
        assertEquals("Maria Pagadora", pagamento.pix_pagador)
        // Pops the print intent recorded after the payment.
        val impressao = shadowOf(activity).nextStartedActivity
        assertEquals(ImpressaoActivity::class.java.name, impressao.component!!.className)
        assertEquals("PixComprovante", ImpressaoActivity.tipoRelatorio)
    }

    @Test
    fun `a company payer is recorded with its CNPJ`() {
        pagaComPix("{\"nome\":\"Empresa Pagadora\",\"cnpj\":\"12345678000190\"}")

        espera { pagamentos().firstOrNull()?.pix_endtoendid?.isNotEmpty() == true }
        // For a payer with a CNPJ, the document is stored in pix_pagador_documento.
        assertEquals("12345678000190", pagamentos().first().pix_pagador_documento)
    }

    @Test
    fun `deleting a Pix payment refunds it and prints the cancel receipt`() {
        pagaComPix()
        espera { pagamentos().firstOrNull()?.pix_endtoendid?.isNotEmpty() == true }
        val endToEndId = pagamentos().first().pix_endtoendid
        val lista = fechamento.requireViewById<RecyclerView>(R.id.listapagamento)
        espera { lista.adapter!!.itemCount == 1 }
        // Earlier intents, such as the payment receipt, are cleared so the wait below sees only
        // the one the delete starts.
        shadowOf(activity).clearNextStartedActivities()

        lista.clica(0, R.id.btnapagar)

        // Waiting on both the cancelled flag of every payment and a new print intent covers their
        // arriving in either order.
        espera { pagamentos().all { it.cancelado } && shadowOf(activity).peekNextStartedActivity() != null }
        // The refund is confirmed on the provider by the payment's end-to-end id.
        assertEquals("DEVOLVIDO", app.pixSdk.consultarDevolucao(endToEndId).status)
        // ImpressaoActivity.pagamento holds the payment handed to the print screen, which must be
        // the cancelled one.
        assertTrue(ImpressaoActivity.pagamento!!.cancelado)
    }
}
