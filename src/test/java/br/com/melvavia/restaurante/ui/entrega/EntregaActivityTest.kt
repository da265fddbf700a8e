/*
 * Drives EntregaActivity end to end under Robolectric for delivery and counter orders, while
 * BackOfficeServer answers its requests. Each test opens the activity with a TIPOENTREGA through
 * abrir. It then moves through the navigation fragments by clicking views that view, clicarLinha
 * and clicarProduto find in the current destination, and calls esperar between steps so that
 * main-looper work and server replies have landed. Order state is read from the activity's
 * EntregaViewModel, and post asks the server directly what it recorded. setUp runs before abrir
 * because it fills Helper, the API host and the logged-in app state that the activity starts from.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.BackOfficeServer
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.RestauranteApplication
import br.com.melvavia.restaurante.api.AuthInterceptor
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPOENTREGA
import br.com.melvavia.restaurante.model.dispositivo.Dispositivos
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Delivery and counter orders through EntregaActivity and its fragments, against the back-office
 * stand-in. The app state is the one a login leaves (device, issuer, employee allowed to deliver).
 */
@RunWith(RobolectricTestRunner::class)
class EntregaActivityTest {

    /**
     * Set by abrir. Every helper below reads the activity through it, so none of them works before
     * abrir.
     */
    private lateinit var controller: ActivityController<EntregaActivity>

    @Before
    fun setUp() {
        // Starts the server before the API is pointed at it, so the activity's first requests have
        // somewhere to go.
        BackOfficeServer.start()
        val app = RuntimeEnvironment.getApplication() as RestauranteApplication
        Helper.imei = "358240051111110"
        Helper.ipServidor = BackOfficeServer.ENDERECO
        // Reconfigures the Koin-held AuthInterceptor after ipServidor is stored, so the API
        // targets BackOfficeServer.
        GlobalContext.get().get<AuthInterceptor>().configuraApi()
        // The employee, issuer and device as a login leaves them. cnpjDiferenteFechaOAplicativo
        // swaps this issuer for one with another CNPJ to trigger the mismatch warning.
        app.emitente = Emitente(1, "Restaurante Exemplo Ltda", "Restaurante Exemplo", "12345678000199")
        app.dispositivo = Dispositivos(1, "358240051111110", true, true, 0, false, false, 0)
        app.funcionarioLogado = Funcionario(1, 1, "Maria Gerente", "maria", "1234", true, true)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun entregaClienteProdutoComAcrescimoPagamentoEFinaliza() {
        abrir(TIPOENTREGA.ENTREGA)
        // Waits for the configuration that the sync stores in the application; the client search
        // is used only after it is there.
        esperar { app().configuracao != null }

        val nome = view<EditText>(R.id.edtnome)
        nome.requestFocus()
        nome.setText("Maria")
        // The editor action on the name field runs the client search for "Maria". Clicking the
        // first result picks client 1, and the order takes that client's delivery fee of 5.0.
        nome.onEditorAction(3)
        clicarLinha(R.id.listacliente, 0)
        esperar { fragmento() is PesquisaProdutoEntregaFragment }
        // The view model is taken from the activity, so the same instance follows the order across
        // every fragment.
        val entregaVM = controller.get().getViewModel<EntregaViewModel>()
        assertEquals(1, entregaVM.pedido!!.codcliente)
        assertEquals(5.0, entregaVM.pedido!!.taxa, 0.001)

        clicarProduto("X-Burguer")
        // Both conditions are needed because the fragment can be on screen before the product it
        // edits is loaded into the view model.
        esperar { fragmento() is AddProdutoEntregaFragment && entregaVM.produtoEntrega != null }
        view<View>(R.id.btnaddacrescimo).performClick()
        val acrescimo = esperarDialogo(R.id.listaacrescimo)
        val acrescimos = acrescimo.findViewById<RecyclerView>(R.id.listaacrescimo)!!
        esperar { acrescimos.childCount > 0 }
        // Adds one unit of the first add-on in the dialog before confirming it.
        acrescimos.getChildAt(0).findViewById<View>(R.id.btnmais).performClick()
        acrescimo.findViewById<View>(R.id.btnconfirmar)!!.performClick()
        // Raises the item's quantity to 2, so the add-on counts twice in the total below.
        view<View>(R.id.btnmais).performClick()
        view<View>(R.id.btnsalvar).performClick()
        esperar { fragmento() is PesquisaProdutoEntregaFragment }
        // 2 × (X-Burguer 18.50 + Bacon Extra 4.00) + delivery fee 5.00
        assertEquals(50.0, entregaVM.pedido!!.totalpedido, 0.001)

        view<View>(R.id.btnfinalizar).performClick()
        esperar { fragmento() is FechamentoEntregaFragment }
        val formas = view<android.widget.Spinner>(R.id.spformapagamento)
        esperar { formas.adapter != null && formas.adapter.count > 1 }
        // Picks the second payment form. Idling lets the selection take effect before the payment
        // is saved.
        formas.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        view<View>(R.id.btnsalvarpagamento).performClick()
        // The keypad opens with the remaining amount filled in.
        val teclado = esperarDialogo(R.id.btn0)
        // Confirming without typing accepts the prefilled remaining amount, which must give
        // exactly one payment.
        teclado.findViewById<View>(R.id.btnconfirmar)!!.performClick()
        esperar { entregaVM.pagamentos.size == 1 }
        // Read before saving, since the server is asked about this finished order afterwards.
        val codentrega = entregaVM.pedido!!.codpedido
        view<EditText>(R.id.edtobs).setText("Portão azul")
        view<View>(R.id.btnsalvar).performClick()
        esperar { controller.get().isFinishing }

        // The server refuses to cancel a finished order, which proves the finalisation reached it.
        assertEquals("Entrega $codentrega já foi finalizada", post("cancelarentrega", "codentrega" to "$codentrega"))
        // A next order in this view model starts without the finished order's payment.
        assertTrue(entregaVM.pagamentos.isEmpty())
    }

    @Test
    fun balcaoSemClienteCanceladoNoServidor() {
        abrir(TIPOENTREGA.BALCAO)
        // A counter order skips the client search and goes straight to products, with client 0 and
        // no delivery fee.
        esperar { fragmento() is PesquisaProdutoEntregaFragment }
        val entregaVM = controller.get().getViewModel<EntregaViewModel>()
        assertEquals(0, entregaVM.pedido!!.codcliente)
        assertEquals(0.0, entregaVM.pedido!!.taxa, 0.001)
        val codentrega = entregaVM.pedido!!.codpedido

        view<View>(R.id.btncancelar).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        esperar { controller.get().isFinishing }

        // The server refuses to finish a cancelled order with this message, which shows the
        // cancellation was recorded there.
        assertEquals("Entrega $codentrega já está cancelada",
            post("finalizaentrega", "entrega" to "{\"codpedido\":$codentrega}", "produtos" to "[]", "pagamentos" to "[]"))
    }

    @Test
    fun novoClienteVoltaParaAPesquisaComOClienteCadastrado() {
        abrir(TIPOENTREGA.ENTREGA)
        esperar { app().configuracao != null }
        view<View>(R.id.btncadastrar).performClick()
        esperar { fragmento() is NovoClienteFragment }
        view<EditText>(R.id.edtnome).setText("Clara Nunes Teste")
        view<EditText>(R.id.edttelefone).setText("(11) 4000-1234")
        view<EditText>(R.id.edtlogradouro).setText("Rua Nova")
        view<EditText>(R.id.edtnumero).setText("7")
        view<EditText>(R.id.edtbairro).setText("Centro")
        view<View>(R.id.btnsalvar).performClick()
        // After saving, the app returns to the client search, which lists only the new client.
        esperar { fragmento() is PesquisaClienteEntregaFragment }

        val lista = view<RecyclerView>(R.id.listacliente)
        esperar { lista.childCount == 1 }
        assertEquals("Clara Nunes Teste", lista.getChildAt(0).findViewById<android.widget.TextView>(R.id.lbnome).text.toString())
        // The server finds the new client when searched by the phone's digits, so the client was
        // stored on the server and not only in the app.
        assertTrue(post("pesquisacliente", "telefone" to "40001234", "nome" to "").contains("Clara Nunes Teste"))
    }

    @Test
    fun lancadosAlteraTaxaERemoveItem() {
        abrir(TIPOENTREGA.BALCAO)
        esperar { fragmento() is PesquisaProdutoEntregaFragment }
        val entregaVM = controller.get().getViewModel<EntregaViewModel>()
        clicarProduto("X-Burguer")
        esperar { fragmento() is AddProdutoEntregaFragment && entregaVM.produtoEntrega != null }
        view<View>(R.id.btnsalvar).performClick()
        esperar { fragmento() is PesquisaProdutoEntregaFragment }

        view<View>(R.id.btnlancados).performClick()
        esperar { fragmento() is LancadosEntregaFragment }
        // Tapping the fee field opens the numeric keypad. Pressing 3, 5 and 0 gives a fee of 3.50.
        view<View>(R.id.edttaxa).performClick()
        val teclado = esperarDialogo(R.id.btn0)
        listOf(R.id.btn3, R.id.btn5, R.id.btn0).forEach { teclado.findViewById<View>(it)!!.performClick() }
        teclado.findViewById<View>(R.id.btnconfirmar)!!.performClick()
        assertEquals(3.5, entregaVM.pedido!!.taxa, 0.001)
        // One X-Burguer at 18.50 plus the 3.50 fee gives 22.00.
        assertEquals(22.0, entregaVM.pedido!!.totalpedido, 0.001)

        // Clicks the delete button inside the first launched item; the next line confirms the
        // prompt.
        clicarLinha(R.id.listaproduto, 0, R.id.btnexcluir)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        esperar { entregaVM.lancados.isEmpty() }
        // With its only item removed, the order's total falls back to the fee alone, 3.50.
        assertEquals(3.5, entregaVM.pedido!!.totalpedido, 0.001)
    }

    @Test
    fun girarATelaMantemOPedidoEOsItensLancados() {
        abrir(TIPOENTREGA.BALCAO)
        esperar { fragmento() is PesquisaProdutoEntregaFragment }
        val entregaVM = controller.get().getViewModel<EntregaViewModel>()
        val codentrega = entregaVM.pedido!!.codpedido
        clicarProduto("X-Burguer")
        esperar { fragmento() is AddProdutoEntregaFragment && entregaVM.produtoEntrega != null }
        view<View>(R.id.btnsalvar).performClick()
        esperar { fragmento() is PesquisaProdutoEntregaFragment }

        // Recreating the activity, as rotation does, checks that the view model outlives it: the
        // same order number and the one launched item must survive.
        controller.recreate()
        esperar { fragmento() is PesquisaProdutoEntregaFragment }

        val depois = controller.get().getViewModel<EntregaViewModel>()
        assertEquals(codentrega, depois.pedido?.codpedido)
        assertEquals(1, depois.lancados.size)
        // Finalising must still work on the recreated activity.
        view<View>(R.id.btnfinalizar).performClick()
        esperar { fragmento() is FechamentoEntregaFragment }
    }

    @Test
    fun produtosEmGradeComFotoAbreAFotoEDepoisOProduto() {
        abrir(TIPOENTREGA.ENTREGA)
        esperar { app().configuracao != null }
        // The back office's "products with photo" setting, as the sync stored it.
        app().configuracao!!.appprodutocomfoto = true
        val nome = view<EditText>(R.id.edtnome)
        nome.requestFocus()
        nome.setText("João")
        nome.onEditorAction(3)
        clicarLinha(R.id.listacliente, 0)
        esperar { fragmento() is PesquisaProdutoEntregaFragment }

        val produtos = view<RecyclerView>(R.id.listaproduto)
        // With photos enabled, the product list is a grid of three columns.
        assertEquals(3, (produtos.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        esperar { produtos.childCount > 0 }
        // Picks the X-Burguer row among the rows laid out; first throws if that row is not on
        // screen.
        val linha = (0 until produtos.childCount).map { produtos.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.lbdescricao).text == "X-Burguer" }
        // The photo button opens a dialog with the product's picture and name. The product itself
        // opens only through btnproduto, clicked after the dialog is closed.
        linha.findViewById<View>(R.id.btnverfoto).performClick()
        val foto = esperarDialogo(R.id.imgfotoproduto)
        assertEquals("X-Burguer", foto.findViewById<android.widget.TextView>(R.id.lbdescricao)!!.text.toString())
        foto.findViewById<View>(R.id.btnfechar)!!.performClick()
        linha.findViewById<View>(R.id.btnproduto).performClick()
        esperar { fragmento() is AddProdutoEntregaFragment }
    }

    @Test
    fun cnpjDiferenteFechaOAplicativo() {
        // Set before abrir, so the activity meets an issuer CNPJ other than the one setUp gave and
        // shows the warning on start.
        app().emitente = Emitente(1, "Outro", "Outro", "99999999000100")
        abrir(TIPOENTREGA.ENTREGA)
        esperar { ShadowAlertDialog.getLatestAlertDialog() != null }
        val aviso = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(shadowOf(aviso).message.toString().startsWith("CNPJ/CPF do Emitente diferente"))
        // Confirming the warning closes the activity.
        aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        esperar { controller.get().isFinishing }
    }

    private fun app() = RuntimeEnvironment.getApplication() as RestauranteApplication

    /**
     * tipo is static and is set before building, so setup() creates the activity with that order
     * type and brings it to resumed.
     */
    private fun abrir(tipo: TIPOENTREGA) {
        EntregaActivity.tipo = tipo
        controller = Robolectric.buildActivity(EntregaActivity::class.java).setup()
    }

    /**
     * Returns the current navigation destination, which is the primary navigation fragment of the
     * NavHostFragment in fragmentContainerView; it is null while none is set.
     */
    private fun fragmento(): Fragment? {
        val host = controller.get().supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /**
     * Looks the id up in the current destination's view; it throws if no destination is shown or
     * that destination has no view.
     */
    private fun <T : View> view(id: Int): T = fragmento()!!.requireView().findViewById(id)

    private fun clicarLinha(lista: Int, posicao: Int, alvo: Int? = null) {
        // Waits until the row at posicao is laid out, then clicks either the row itself or, when
        // alvo is given, the child view with that id.
        esperar { view<RecyclerView>(lista).childCount > posicao }
        val linha = view<RecyclerView>(lista).getChildAt(posicao)
        (if (alvo != null) linha.findViewById(alvo) else linha).performClick()
    }

    /**
     * Clicks the item view of the visible row whose description matches exactly; if no row
     * matches, first throws NoSuchElementException.
     */
    private fun clicarProduto(descricao: String) {
        val produtos = view<RecyclerView>(R.id.listaproduto)
        esperar { produtos.childCount > 0 }
        (0 until produtos.childCount).map { produtos.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.lbdescricao).text == descricao }
            .findViewById<View>(R.id.item).performClick()
    }

    /** The dialog on screen that holds the view [id] (loading dialogs come and go in between). */
    private fun esperarDialogo(id: Int): android.app.Dialog {
        var dialogo: android.app.Dialog? = null
        esperar {
            // Takes the newest dialog that is still showing and contains the view, so a loading
            // dialog without it, or a dismissed one, is skipped.
            dialogo = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
            dialogo != null
        }
        return dialogo!!
    }

    /**
     * Polls condicao for up to 15 seconds of wall-clock time. Each pass runs the pending
     * main-looper work, then sleeps 20 ms so that background threads can progress.
     */
    private fun esperar(condicao: () -> Boolean) {
        val limite = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (condicao()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < limite)
        // On timeout, the latest alert dialog's message is appended to the failure, showing any
        // error the app put on screen.
        val aviso = ShadowAlertDialog.getLatestAlertDialog()
        throw AssertionError("condição não atingida a tempo" + (aviso?.let { ": " + shadowOf(it).message } ?: ""))
    }

    /** The stand-in's own answer to a request, read back to check what it keeps. */
    private fun post(rota: String, vararg campos: Pair<String, String>): String {
        val corpo = FormBody.Builder().apply { campos.forEach { add(it.first, it.second) } }.build()
        val pedido = Request.Builder().url("http://127.0.0.1:${BackOfficeServer.PORTA}/$rota").post(corpo).build()
        // Posts a form straight to the server's port with a fresh OkHttpClient, apart from the
        // app's API, and returns the whole body as text; use closes the response.
        return OkHttpClient().newCall(pedido).execute().use { it.body!!.string() }
    }
}
