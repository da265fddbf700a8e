/*
 * Runs the till flows of CaixaActivity and its navigation fragments against the app's Room
 * database: opening, supply and withdrawal, closing with its report, and the admin-guarded reprint
 * of past closings. setUp fixes Build.MODEL, clears the texts captured by Termica, and gives the
 * application an emitter, a logged-in employee and a stored device. Tests that need an open till
 * call abreMovimento first. Each action is followed by idling the main looper. Prints are checked
 * by launching, with imprime, the ImpressaoActivity the screen asked for, then reading
 * Termica.textos.
 */
package br.com.melvavia.restaurante.ui.caixa

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.RestauranteApplication
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.model.configuracao.Configuracao
import br.com.melvavia.restaurante.model.dispositivo.Dispositivos
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.movimento.Movimento
import br.com.melvavia.restaurante.model.operador.Operador
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity
import com.elgin.e1.Impressora.Termica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.Calendar

/**
 * The till jobs through CaixaActivity and its fragments on the POS model, reading what reached the
 * Elgin printer stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CaixaFragmentTest {

    /**
     * Set in setUp, before any activity is built.
     */
    private lateinit var app: RestauranteApplication

    @Before
    fun setUp() {
        // Build.MODEL is a static final field, so it is written by reflection before any screen
        // reads it.
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "EP5855")
        // Empties the captured printer texts, so the assertions see only this test's output.
        Termica.limpar()
        app = RuntimeEnvironment.getApplication() as RestauranteApplication
        // The same imei is used for the device row, the movements and the till entries.
        Helper.imei = "358240051111110"
        app.emitente = Emitente(1, "RESTAURANTE EXEMPLO LTDA", "Exemplo", "12345678000199")
        app.funcionarioLogado = Funcionario(7, 7, "Maria", "maria", "1234", false, false)
        // Stored in the database and also set on the application. Tests later read the stored
        // row's codmovimentoacumulado.
        val dispositivo = Dispositivos(1, Helper.imei, false, true, null, true, false, 0)
        app.db.dispositivosDao.add(dispositivo)
        app.dispositivo = dispositivo
    }

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    /**
     * idleFor advances the looper's fake clock by ms and runs every task due by then. With 0 it
     * runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun abreCaixaActivity(): CaixaActivity {
        val caixa = Robolectric.buildActivity(CaixaActivity::class.java).setup().get()
        // Lets the tasks posted during start-up run before the test looks at the fragment.
        idle()
        return caixa
    }

    /**
     * The screen on show is the nav host's primary navigation fragment. Callers cast it to the
     * fragment they expect, and the cast fails on any other.
     */
    private fun fragmentAtual(activity: CaixaActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Starts the ImpressaoActivity the screen asked for and lets its 500 ms report run. */
    private fun imprime(activity: CaixaActivity): ImpressaoActivity {
        // nextStartedActivity consumes the intent, so a later call gets the following one or null.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ImpressaoActivity::class.java.name, intent.component!!.className)
        val impressao = Robolectric.buildActivity(ImpressaoActivity::class.java, intent).setup().get()
        // 600 ms of fake time covers the 500 ms delay before the report prints.
        idle(600)
        return impressao
    }

    private fun abreMovimento(): Movimento {
        val movimento = Movimento(0, Helper.imei, 7, Helper.getDateTime(), "", "Maria")
        // The id Room returns is copied back, so the device row and later entries refer to it.
        movimento.codmovimento = app.db.movimentoDao.add(movimento).toInt()
        // The open till is recorded in three places: the device row, the application and its
        // in-memory device. These are the same places the first test checks after pressing the
        // opening button.
        app.db.dispositivosDao.salvacodmovimento(movimento.codmovimento)
        app.movimento = movimento
        app.dispositivo!!.codmovimentoacumulado = movimento.codmovimento
        return movimento
    }

    /**
     * Clicks the field to open the date picker, sets the date on that dialog and confirms it, then
     * idles so the field's listener runs.
     */
    private fun escolheData(campo: View, data: Calendar) {
        campo.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(data.get(Calendar.YEAR), data.get(Calendar.MONTH), data.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun dialogOperador(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun abreCaixa_gravaMovimento_pedeSuprimentoDeAberturaEImprime() {
        val caixa = abreCaixaActivity()
        val fragment = fragmentAtual(caixa) as CaixaFragment
        // After setUp no movement is open, so the screen starts closed.
        assertEquals("Caixa Fechado", fragment.bind.lbstatuscaixa.text.toString())

        fragment.bind.btnabertura.performClick()
        idle()

        // Opening has created the movement. It is checked against the database row, the operator's
        // name and the device row's code.
        val movimento = app.movimento!!
        assertEquals(movimento, app.db.movimentoDao.get(movimento.codmovimento))
        assertEquals("Maria", movimento.operador)
        assertEquals(movimento.codmovimento, app.db.dispositivosDao.get()!!.codmovimentoacumulado)
        assertEquals("Caixa Aberto", fragment.bind.lbstatuscaixa.text.toString())

        // Opening goes straight to a supply prompt whose reason is already filled in.
        val dialog = dialogOperador()
        assertEquals("SUPRIMENTO", dialog.findViewById<android.widget.TextView>(R.id.lbtitulo).text.toString())
        assertEquals("Abertura de Caixa", dialog.findViewById<EditText>(R.id.edtmotivo).text.toString())
        // The value is typed with a dot as decimal separator and comes out stored as 100.0.
        dialog.findViewById<EditText>(R.id.edtvalor).setText("100.00")
        dialog.findViewById<View>(R.id.btnconfirmar).performClick()
        idle()

        // single() also checks that exactly one unsent till entry was written.
        val operador = app.db.operadorDao.getNaoEnviados().single()
        assertEquals(movimento.codmovimento, operador.codmovimento)
        assertEquals("Suprimento", operador.tipo)
        assertEquals(100.0, operador.valor, 0.0)

        imprime(caixa)
        // The printout holds the title and reason in capitals, the amount as currency, and the
        // operator's name in capitals.
        assertTrue(Termica.textos.containsAll(listOf("SUPRIMENTO", "ABERTURA DE CAIXA",
            Helper.convertToCurrency(100.0), "Operador: MARIA")))
        // The activity finishes once it has handed the print over.
        assertTrue(caixa.isFinishing)
    }

    @Test
    fun sangria_recusadaSemValorOuSemMotivoObrigatorio_depoisGravadaEImpressa() {
        abreMovimento()
        // With this configuration, a withdrawal without a reason is refused, as checked below.
        app.configuracao = Configuracao(1, false, false, 0, false, false, false, true, false, 0.0, false, false)
        val caixa = abreCaixaActivity()
        val fragment = fragmentAtual(caixa) as CaixaFragment

        fragment.bind.btnsangria.performClick()
        val dialog = dialogOperador()
        val valor = dialog.findViewById<EditText>(R.id.edtvalor)
        val motivo = dialog.findViewById<EditText>(R.id.edtmotivo)
        val confirmar = dialog.findViewById<View>(R.id.btnconfirmar)

        // An empty value and a value of zero are refused with the same error.
        confirmar.performClick()
        assertEquals("Por favor, insira um valor", valor.error)
        valor.setText("0")
        confirmar.performClick()
        assertEquals("Por favor, insira um valor", valor.error)
        valor.setText("30.5")
        confirmar.performClick()
        // A valid value still needs a reason. The next check shows nothing was stored while it was
        // missing.
        assertEquals("Motivo Obrigatório", motivo.error)
        idle()
        assertTrue(app.db.operadorDao.getNaoEnviados().isEmpty())

        motivo.setText("troco")
        confirmar.performClick()
        idle()

        val operador = app.db.operadorDao.getNaoEnviados().single()
        assertEquals("Sangria", operador.tipo)
        assertEquals(30.5, operador.valor, 0.0)
        imprime(caixa)
        // The reason typed as "troco" prints in capitals, next to the amount as currency.
        assertTrue(Termica.textos.containsAll(listOf("SANGRIA", "TROCO", Helper.convertToCurrency(30.5))))
    }

    @Test
    fun suprimentoESangria_recusadosComCaixaFechado() {
        val caixa = abreCaixaActivity()
        val fragment = fragmentAtual(caixa) as CaixaFragment

        // No movement is open, so the withdrawal button shows an alert and starts no print.
        fragment.bind.btnsangria.performClick()

        assertEquals("Caixa não esta aberto!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(shadowOf(caixa).nextStartedActivity)
    }

    /** Rows of one till: supply, withdrawal, a closed order paid in cash and by card, a cancelled card payment. */
    private fun gravaMovimentoDoDia(movimento: Movimento) {
        val cod = movimento.codmovimento
        val db = app.db
        db.operadorDao.add(Operador(0, cod, Helper.getDateTime(), "Suprimento", 100.0, "Abertura de Caixa", Helper.imei))
        db.operadorDao.add(Operador(0, cod, Helper.getDateTime(), "Sangria", 30.0, "troco", Helper.imei))
        // The closed order whose payments and products make up the report.
        val pedido = db.pedidoDao.novo(Pedido(0, 7, null, "Ficha", Helper.getDateTime(), 90.0, 0.0, 0.0, 90.0, 10.0, "Fechada", "", cod)).toInt()
        // An open order with 999 in its values. The closing report must leave it out entirely,
        // which assertRelatorioFechamento checks by the absence of "999".
        val aberto = db.pedidoDao.novo(Pedido(0, 7, null, "Ficha", Helper.getDateTime(), 999.0, 0.0, 0.0, 999.0, 0.0, "Aberta", "", cod)).toInt()
        // Cash of 60 with 10 in its seventh value. The report shows Dinheiro as 50, so that 10 is
        // taken off.
        db.pagamentoPedidoDao.add(PagamentoPedido(0, 1, pedido, "Dinheiro", 60.0, Helper.getDateTime(), 10.0, cod, "À Vista"))
        db.pagamentoPedidoDao.add(PagamentoPedido(0, 2, pedido, "Cartão Crédito", 40.0, Helper.getDateTime(), 0.0, cod, "Cartão", pay_tipo_operacao = "CREDIT", pay_nsu = "000111"))
        db.pagamentoPedidoDao.add(PagamentoPedido(0, 3, pedido, "Cartão Débito", 15.0, Helper.getDateTime(), 0.0, cod, "Cartão", pay_tipo_operacao = "DEBIT", pay_nsu = "000112"))
        // The cancelled debit payment of 25 stays out of the Débito total and is listed under
        // cancelled transactions with its NSU.
        db.pagamentoPedidoDao.add(PagamentoPedido(0, 3, pedido, "Cartão Débito", 25.0, Helper.getDateTime(), 0.0, cod, "Cartão", cancelado = true, pay_tipo_operacao = "DEBIT", pay_nsu = "000123"))
        db.pagamentoPedidoDao.add(PagamentoPedido(0, 1, aberto, "Dinheiro", 999.0, Helper.getDateTime(), 0.0, cod, "À Vista"))
        db.produtoPedidoDao.novo(ProdutoPedido(1, pedido, 7, 10, "REFRIGERANTE", 2.0, 5.0, 10.0, 0.0, "Válido", Helper.getDateTime(), "", cod))
        db.produtoPedidoDao.novo(ProdutoPedido(2, pedido, 7, 11, "X-BURGER", 1.0, 80.0, 80.0, 0.0, "Válido", Helper.getDateTime(), "", cod))
        db.produtoPedidoDao.novo(ProdutoPedido(3, aberto, 7, 11, "X-BURGER", 1.0, 999.0, 999.0, 0.0, "Válido", Helper.getDateTime(), "", cod))
    }

    private fun assertRelatorioFechamento() {
        val t = Termica.textos
        val real = { valor: Double -> Helper.convertToCurrency(valor) }
        // Credit and debit each appear twice, once by payment name and once by operation type.
        // Product lines show quantity and total: 2 × 5 = 10 and 1 × 80 = 80.
        assertTrue(t.toString(), t.containsAll(listOf("FECHAMENTO", "CAIXA", "OPERADOR..: Maria",
            "Suprimento: " + real(100.0), "Sangria: " + real(30.0),
            "Dinheiro: " + real(50.0), "Cartão Crédito: " + real(40.0), "Cartão Débito: " + real(15.0),
            "Crédito: " + real(40.0), "Débito: " + real(15.0),
            "REFRIGERANTE", "2 - TOTAL.: " + real(10.0), "X-BURGER", "1 - TOTAL.: " + real(80.0),
            "TRANSAÇÕES CANCELADAS", "Cartão Débito: " + real(25.0), "NSU: 000123")))
        // The text after TOTAL is 105 = 50 cash + 40 credit + 15 debit. The cancelled 25 and the
        // open order are left out.
        assertEquals(real(105.0), t[t.indexOf("TOTAL") + 1])
        // 120 = 100 supply − 30 withdrawal + 50 net cash.
        assertEquals(real(120.0), t[t.indexOf("DISPONIVEL EM DINHEIRO") + 1])
        // No line may mention the open order's 999 amounts.
        assertFalse(t.any { it.contains("999") })
    }

    @Test
    fun fechaCaixa_gravaDataFinal_imprimeRelatorioComOsTotais() {
        val movimento = abreMovimento()
        gravaMovimentoDoDia(movimento)
        val caixa = abreCaixaActivity()
        val fragment = fragmentAtual(caixa) as CaixaFragment
        assertEquals("Operador: Maria", fragment.bind.lboperador.text.toString())

        fragment.bind.btnfechamento.performClick()
        // Closing asks for confirmation, and the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // Closing clears the application's movement, makes a new opening necessary, stamps
        // datafinal and clears the device row's code; a null code counts as 0 here.
        assertNull(app.movimento)
        assertTrue(app.solicitaAberturaCaixa())
        assertTrue(app.db.movimentoDao.get(movimento.codmovimento)!!.datafinal.isNotEmpty())
        assertEquals(0, app.db.dispositivosDao.get()!!.codmovimentoacumulado ?: 0)

        imprime(caixa)
        assertRelatorioFechamento()
        assertTrue(caixa.isFinishing)
    }

    @Test
    fun abreCaixa_vaiAosMovimentosEVolta_naoRepeteSuprimento_fechaComUmaImpressao() {
        // An administrator, needed for the password check that the reprint button asks for.
        app.db.funcionarioDao.addFuncionarios(listOf(Funcionario(8, 0, "Bia", "bia", "999", true, false)))
        val caixa = abreCaixaActivity()
        (fragmentAtual(caixa) as CaixaFragment).bind.btnabertura.performClick()
        idle()
        val codmovimento = app.movimento!!.codmovimento
        // Cancelling the supply prompt leaves the movement open with no supply entry.
        dialogOperador().findViewById<View>(R.id.btncancelar).performClick()

        (fragmentAtual(caixa) as CaixaFragment).bind.btnreimpressao.performClick()
        // The reprint asks for an admin password first, and Bia's login leads to
        // ListaMovimentoFragment.
        val senha = ShadowDialog.getLatestDialog()
        senha.findViewById<EditText>(R.id.edtusuario).setText("bia")
        senha.findViewById<EditText>(R.id.edtsenha).setText("999")
        senha.findViewById<View>(R.id.btnconfirmar).performClick()
        idle()
        (fragmentAtual(caixa) as ListaMovimentoFragment).bind.btnvoltar.performClick()
        idle()
        // Back on the till screen, the opening's supply prompt does not come up again.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.edtvalor) != null })

        (fragmentAtual(caixa) as CaixaFragment).bind.btnfechamento.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // The closing starts exactly one ImpressaoActivity, and its closing belongs to the
        // movement opened at the start of the test.
        assertEquals(ImpressaoActivity::class.java.name, shadowOf(caixa).nextStartedActivity.component!!.className)
        assertNull(shadowOf(caixa).nextStartedActivity)
        assertEquals(codmovimento, ImpressaoActivity.fechamento!!.movimento.codmovimento)
    }

    @Test
    fun reimpressao_senhaAdmErradaRecusa_listaPorPeriodoReimprimeFechamento() {
        val movimento = abreMovimento()
        gravaMovimentoDoDia(movimento)
        // The till is closed by hand, the way the closing leaves it: datafinal stamped, the device
        // code cleared and no movement on the application.
        movimento.datafinal = Helper.getDateTime()
        app.db.movimentoDao.update(movimento)
        app.db.dispositivosDao.fechaoperador()
        app.movimento = null
        app.dispositivo!!.codmovimentoacumulado = null
        app.db.funcionarioDao.addFuncionarios(listOf(Funcionario(8, 0, "Bia", "bia", "999", true, false)))
        val caixa = abreCaixaActivity()
        val fragment = fragmentAtual(caixa) as CaixaFragment

        fun senhaAdm(usuario: String, senha: String) {
            fragment.bind.btnreimpressao.performClick()
            val dialogo = ShadowDialog.getLatestDialog()
            dialogo.findViewById<EditText>(R.id.edtusuario).setText(usuario)
            dialogo.findViewById<EditText>(R.id.edtsenha).setText(senha)
            dialogo.findViewById<View>(R.id.btnconfirmar).performClick()
            idle()
        }
        // Maria's own login is refused for the admin check, and the screen stays on CaixaFragment.
        senhaAdm("maria", "1234")
        assertEquals("Usuário e/ou senha inválido", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue(fragmentAtual(caixa) is CaixaFragment)

        senhaAdm("bia", "999")
        val lista = fragmentAtual(caixa) as ListaMovimentoFragment
        val ontem = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        escolheData(lista.bind.edtdatafinal, ontem)
        // An end date of yesterday falls before the start date, so it is refused with an alert.
        assertEquals("Data final deve ser maior ou igual a data inicial", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Moving the start to yesterday makes the range valid, and the field shows that date in
        // Helper.dateToString's form.
        escolheData(lista.bind.edtdatainicial, ontem)
        assertEquals(Helper.dateToString(ontem.time), lista.bind.edtdatainicial.text.toString())
        val recycler: RecyclerView = lista.bind.listamovimentos
        // The list is measured and laid out by hand so its rows are bound and row 0 can be found.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 480, 800)
        // Only this test's closed movement falls in the range.
        assertEquals(1, recycler.adapter!!.itemCount)
        // Tapping the row asks for confirmation, and confirming starts the reprint of that
        // movement's closing.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        imprime(caixa)
        // The reprint carries the same totals as the report printed at closing time.
        assertRelatorioFechamento()
        assertTrue(caixa.isFinishing)
    }
}
