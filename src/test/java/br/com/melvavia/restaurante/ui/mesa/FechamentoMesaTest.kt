/*
 * Tests the table bill screen on the POS model. Each test goes from the table list, through a
 * table's receive option, to FechamentoMesaFragment, and checks totals, cash payments with change,
 * payment cancelling, printing and closing a paid table. One test calls MesaRepository directly
 * for a payment the server refuses. The conta and paga helpers wrap the UI steps. The inherited
 * MesaTestBase seeds Room and the application object before each test and supplies the waiting and
 * clicking helpers.
 */
package br.com.melvavia.restaurante.ui.mesa

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.MesaRepository
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa
import br.com.melvavia.restaurante.ui.fechamentomesa.FechamentoMesaFragment
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity
import br.com.melvavia.restaurante.ui.listamesa.ListaMesaFragment
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The POS model with the till open receives a table's bill (seeded: 2 X-Burguer + 1 soda + 10%). */
@RunWith(RobolectricTestRunner::class)
class FechamentoMesaTest : MesaTestBase() {

    @Before
    fun pos() = modeloPos()

    /**
     * Opens the list, picks the receive option of the named table and returns the bill fragment's
     * root view once that fragment is on screen.
     */
    private fun conta(nome: String): View {
        abreMesas()
        opcao(nome, R.id.action_mesa_receber)
        return fragmento<FechamentoMesaFragment>().requireView()
    }

    /**
     * The formatted currency has a non-breaking space after R$; it is replaced so the assertions
     * can use a plain space.
     */
    private fun View.valor(id: Int) = texto(id).replace('\u00a0', ' ')

    private fun View.paga(valor: String) {
        val formas = findViewById<Spinner>(R.id.spformapagamento)
        val lista = findViewById<RecyclerView>(R.id.listapagamento)
        // Row count before paying, so the wait at the end detects exactly one new payment row.
        val antes = lista.adapter?.itemCount ?: 0
        // The payment-method spinner is filled asynchronously; selecting before its adapter exists
        // would have no effect.
        espera { formas.adapter != null }
        // Position 1 is the entry that the cash test below sees recorded as Dinheiro.
        formas.setSelection(1)
        // Idles the main looper once so the selection listener runs before the amount is typed.
        espera { true }
        findViewById<EditText>(R.id.edtvalorpago).setText(valor)
        clica(R.id.btnsalvarpagamento)
        // Saving a payment opens a customer dialog, which is confirmed as it stands.
        dialogo(R.id.edtcliente).clica(R.id.btnconfirmar)
        espera("pagamento") { lista.adapter!!.itemCount > antes }
    }

    @Test
    fun `the bill of a table opens with its totals`() {
        val conta = conta("12")
        assertEquals("Mesa 12", conta.texto(R.id.lbnumeromesa))
        // Seeded bill: products 43,00 plus 10% commission 4,30 gives 47,30, split between two
        // people as 23,65 each. Nothing has been paid yet, so the remaining balance equals the
        // total.
        assertEquals("R$ 43,00", conta.valor(R.id.edttotalprodutos))
        assertEquals("R$ 4,30", conta.valor(R.id.edtcomissao))
        assertEquals("R$ 47,30", conta.valor(R.id.edttotalmesa))
        assertEquals("R$ 23,65", conta.valor(R.id.edttotalpessoa))
        assertEquals("R$ 47,30", conta.valor(R.id.edtrestante))
    }

    @Test
    fun `the bill is refused while the till is closed`() {
        // Setting the accumulated movement code to 0 is how this test has the till closed; the
        // base fixture sets it to 1.
        app.dispositivo!!.codmovimentoacumulado = 0
        abreMesas()
        opcao("12", R.id.action_mesa_receber)
        assertEquals("Abra o Caixa!", dialogo(android.R.id.message).mensagem())
    }

    @Test
    fun `a cash payment above the balance gives change`() {
        val conta = conta("15")
        // Paying 50 against 47,30 leaves 0,00 to pay and 50 − 47,30 = 2,70 in change.
        conta.paga("50")
        assertEquals("R$ 0,00", conta.valor(R.id.edtrestante))
        assertEquals("R$ 2,70", conta.valor(R.id.edttroco))
        assertEquals("Dinheiro", conta.findViewById<RecyclerView>(R.id.listapagamento).linha(0).texto(R.id.lbformapagamento))
    }

    @Test
    fun `a payment is cancelled only on the terminal that took it`() {
        // Table 16 already holds a payment at row 0 that was not taken on this terminal.
        val conta = conta("16")
        val pagamentos = conta.findViewById<RecyclerView>(R.id.listapagamento)
        // Cancelling that foreign payment must be refused with the message below.
        pagamentos.linha(0).clica(R.id.btnapagar)
        assertEquals("Apenas pagamento realizado neste terminal pode ser cancelado", dialogo(android.R.id.message).mensagem())
        // The payment made here becomes row 1, the only row this terminal may cancel.
        conta.paga("20")
        assertEquals(2, pagamentos.adapter!!.itemCount)
        pagamentos.linha(1).clica(R.id.btnapagar)
        espera("pagamento cancelado") { pagamentos.adapter!!.itemCount == 1 }
        // Once the 20 is cancelled, the remaining balance counts only the payment that was already
        // on the table.
        assertEquals("R$ 37,30", conta.valor(R.id.edtrestante))
    }

    @Test
    fun `a payment the server refuses is cancelled on the terminal too`() {
        // A cash payment for table 9999, which the server refuses; its codapp is used below to
        // read the stored row back.
        val pagamento = PagamentoMesa(0, 0, 1, 0, "Dinheiro", 10.0, Helper.getDateTime(), 0.0, 0, "D", Helper.imei)
        // Collects every state the repository flow emits and keeps the last one, the outcome of
        // the request.
        val fim = runBlocking { GlobalContext.get().get<MesaRepository>().addPagamentoMesa(9999, pagamento).toList().last() }
        assertTrue(fim is Resource.Error)
        // The refusal must also mark the locally stored payment as cancelled.
        assertTrue(app.db.pagamentoMesaDao.get(pagamento.codapp).cancelado)
    }

    @Test
    fun `the bill is printed from the payment screen`() {
        conta("17").clica(R.id.btnconta)
        // Printing starts ImpressaoActivity; the report type and table it prints are then read
        // from that class's static fields.
        espera { shadowOf(activity).nextStartedActivity?.component?.className == ImpressaoActivity::class.java.name }
        assertEquals("Conta", ImpressaoActivity.tipoRelatorio)
        assertEquals("17", ImpressaoActivity.mesa!!.nome)
    }

    @Test
    fun `a paid table is closed and freed`() {
        val conta = conta("18")
        // Paying the full 47,30 leaves nothing outstanding, so the table can be closed.
        conta.paga("47.30")
        conta.clica(R.id.btnsalvar)
        dialogo(R.id.btnsim).clica(R.id.btnsim)
        // Closing returns to the table list, which must be fully reloaded before the card is
        // searched again.
        fragmento<ListaMesaFragment>()
        listaCompleta()
        assertEquals("LIVRE", cartao("18").texto(R.id.btnmesa))
    }
}
