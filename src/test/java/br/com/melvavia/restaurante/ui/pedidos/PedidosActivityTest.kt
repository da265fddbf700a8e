/*
 * Tests the order list screen (PedidosActivity) against one closed, unsent ficha order that
 * Venda.pedidoFechado writes to the database before the activity starts. abreLista builds the
 * activity, takes the list fragment from its container and waits for that single row. Each test
 * then taps the row and works in the dialog the fragment keeps in _dialog. One test sends the
 * order and waits for the stored flag; the other tries a cancel with a wrong admin password and
 * checks the order is left as it was.
 */
package br.com.melvavia.restaurante.ui.pedidos

import android.view.View
import android.widget.EditText
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.ui.pedido.Venda
import br.com.melvavia.restaurante.ui.pedido.Venda.app
import br.com.melvavia.restaurante.ui.pedido.Venda.clica
import br.com.melvavia.restaurante.ui.pedido.Venda.espera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PedidosActivityTest {

    @Before
    fun setUp() = Venda.prepara()

    @After
    fun tearDown() = stopKoin()

    private fun abreLista(): ListaPedidosFragment {
        val activity = Robolectric.buildActivity(PedidosActivity::class.java).setup().get()
        val lista = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as ListaPedidosFragment
        // Venda.pedidoFechado must run before this, since the wait expects exactly one order in
        // the list.
        espera { lista.bind.listapedidos.adapter!!.itemCount == 1 }
        return lista
    }

    @Test
    fun pedidoDoDiaEnviadoPelaLista() {
        val codPedido = Venda.pedidoFechado()
        val lista = abreLista()

        lista.bind.listapedidos.clica(0, R.id.item)
        val enviar = lista._dialog.findViewById<View>(R.id.btnenviar)
        assertEquals(View.VISIBLE, enviar.visibility)
        enviar.performClick()
        // Sending finishes off the main thread, so the stored flag is polled rather than read
        // once.
        espera { app.db.pedidoDao.getPedido(codPedido)!!.enviado }

        assertTrue(app.db.pedidoDao.getPedido(codPedido)!!.codpedidoccontrole > 0)
    }

    @Test
    fun cancelamentoRecusadoComSenhaAdmErrada() {
        val codPedido = Venda.pedidoFechado()
        val lista = abreLista()

        lista.bind.listapedidos.clica(0, R.id.item)
        lista._dialog.findViewById<View>(R.id.btncancelar).performClick()
        // Cancelling asks for admin credentials in a new dialog, which is the latest one shown.
        val senha = ShadowDialog.getLatestDialog()
        senha.findViewById<EditText>(R.id.edtusuario).setText("maria")
        senha.findViewById<EditText>(R.id.edtsenha).setText("errada")
        senha.findViewById<View>(R.id.btnconfirmar).performClick()
        // The password dialog closes even when the credentials are refused; its closing marks the
        // end of the check.
        espera { !senha.isShowing }

        // Refused credentials leave status and enviado as pedidoFechado stored them.
        assertEquals("Fechada", app.db.pedidoDao.getPedido(codPedido)!!.status)
        assertFalse(app.db.pedidoDao.getPedido(codPedido)!!.enviado)
    }
}
