/*
 * Exercises the admin screen's buttons through Robolectric. It uses the Venda helpers to set up
 * the device, create a closed order and wait for background work. One test checks that sending
 * data marks an order as sent and stores the server's order code. The other checks that receiving
 * opens the sync screen, and that reprinting starts ImpressaoActivity with the last card payment
 * as a receipt.
 */
package br.com.melvavia.restaurante.ui.adm

import android.view.View
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.ultimaTransacao
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity
import br.com.melvavia.restaurante.ui.pedido.Venda
import br.com.melvavia.restaurante.ui.pedido.Venda.app
import br.com.melvavia.restaurante.ui.pedido.Venda.espera
import br.com.melvavia.restaurante.ui.sincronizar.SincronizarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdmActivityTest {

    @After
    fun tearDown() = stopKoin()

    private fun abre(): AdmActivity = Robolectric.buildActivity(AdmActivity::class.java).setup().get()

    /**
     * Clicks a view by id in the activity's own layout.
     */
    private fun AdmActivity.clica(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun enviarDadosGravaOCodigoDoServidor() {
        // the device that controls its till, with the till closed
        Venda.prepara(Venda.IMEI_CAIXA)
        val codPedido = Venda.pedidoFechado()
        abre().clica(R.id.btnenviardados)
        // The send runs in the background, so the test waits until the order is flagged as sent
        // before it reads the stored code.
        espera { app.db.pedidoDao.getPedido(codPedido)!!.enviado }

        // A positive codpedidoccontrole shows that the code sent back by the server was written to
        // the order.
        assertTrue(app.db.pedidoDao.getPedido(codPedido)!!.codpedidoccontrole > 0)
    }

    @Test
    fun receberDadosEReimprimirUltimoComprovante() {
        Venda.prepara()
        val codPedido = Venda.pedidoFechado()
        // The card payment gets the same NSU as ultimaTransacao. The reprint is expected to pick
        // up exactly this payment.
        app.db.pagamentoPedidoDao.novo(
            PagamentoPedido(0, 2, codPedido, "Cartão", 6.0, "2026-12-17 10:00:00", 0.0, null, "Cartão", pay_nsu = "000123")
        )
        ultimaTransacao = "000123"
        val activity = abre()

        activity.clica(R.id.btnreceber)
        // Receiving only starts SincronizarActivity. The intent is checked and never launched.
        assertEquals(SincronizarActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.clica(R.id.btnreimpressao)
        // The reprint starts its activity after background work, so the test first waits for the
        // intent to appear, then takes it.
        val impressao = shadowOf(activity).let { s -> espera { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(ImpressaoActivity::class.java.name, impressao.component!!.className)
        // The print job is read from ImpressaoActivity's static fields: report type, reprint flag
        // and payment.
        assertEquals("Comprovante", ImpressaoActivity.tipoRelatorio)
        assertTrue(ImpressaoActivity.reimpressao)
        assertEquals("000123", ImpressaoActivity.pagamento!!.pay_nsu)
    }
}
