/*
 * Exercises the waiter's table screens on top of MesaTestBase. Tests cover listing and searching
 * tables, opening a free table, the sync that entering may trigger, and building, reviewing,
 * sending and cancelling items. The rest cover the actions of a table's options menu: production,
 * summary, bill, transfer, join, location, customer name and number of people. A test usually
 * opens the list with abreMesas, reaches a table through cartao or opcao, and drives dialogs with
 * dialogo and clica. It then asserts on the screen, on Room, or on the back office read through
 * servidor. Option results are awaited through their toast and the reload of the list.
 */
package br.com.melvavia.restaurante.ui.mesa

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.ui.addprodutomesa.AddProdutoMesaFragment
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity
import br.com.melvavia.restaurante.ui.lancadosmesa.LancadosMesaFragment
import br.com.melvavia.restaurante.ui.listamesa.ListaMesaFragment
import br.com.melvavia.restaurante.ui.pesquisaprodutomesa.PesquisaProdutoMesaFragment
import br.com.melvavia.restaurante.ui.previamesa.PreviaMesaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MesaTest : MesaTestBase() {

    /**
     * Clicks a table's card and returns the product search screen; it is used for tables whose
     * card leads straight to that screen, without the people dialog a free table shows.
     */
    private fun entra(nome: String): View {
        cartao(nome).clica(R.id.btnmesa)
        return fragmento<PesquisaProdutoMesaFragment>().requireView()
    }

    /**
     * Invokes the latest PopupMenu's item listener with the given entry, as a tap on that entry
     * would, then idles the looper once.
     */
    private fun popup(item: Int) {
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        espera { true }
    }

    /**
     * Presses the positive button of the latest AlertDialog and lets the resulting work run.
     */
    private fun confirma() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        espera { true }
    }

    /**
     * Searches by description, takes the first result, and saves it with the default quantity. It
     * then waits to be back on the search screen, leaving the item pending on the table rather
     * than sent.
     */
    private fun lancaProduto(mesa: View, descricao: String) {
        val campo = mesa.findViewById<EditText>(R.id.edtdescricao)
        campo.requestFocus()
        campo.setText(descricao)
        // The search is fired by the keyboard's search action on the focused field.
        campo.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        mesa.findViewById<RecyclerView>(R.id.listaproduto).linha(0).clica(R.id.item)
        fragmento<AddProdutoMesaFragment>().requireView().clica(R.id.btnsalvar)
        fragmento<PesquisaProdutoMesaFragment>()
    }

    @Test
    fun `lists the tables coloured by status and searches one`() {
        val lista = abreMesas().requireView()
        assertEquals("MESAS", lista.texto(R.id.lbtitulo))
        // The full list holds 19 cards before any search narrows it.
        assertEquals(19, lista.findViewById<RecyclerView>(R.id.listamesa).adapter!!.itemCount)
        val livre = cartao("1").findViewById<View>(R.id.btnmesa)
        // createdFromResId tells which drawable a background came from: card_verde for a free
        // table, card_vermelho for an open one.
        assertEquals(R.drawable.card_verde, shadowOf(livre.background).createdFromResId)
        val aberta = cartao("2")
        assertEquals("ABERTA", aberta.texto(R.id.btnmesa))
        assertEquals(R.drawable.card_vermelho, shadowOf(aberta.findViewById<View>(R.id.btnmesa).background).createdFromResId)
        assertEquals("2 Pessoas", aberta.texto(R.id.lbpessoas))
    }

    @Test
    fun `a free table is opened for the people given and entered`() {
        abreMesas()
        cartao("19").clica(R.id.btnmesa)
        // One press on btnmais raises the people count to 2 before confirming, which the server
        // record confirms below.
        dialogo(R.id.btnmais).apply { clica(R.id.btnmais); clica(R.id.btnconfirmar) }
        assertEquals("Mesa 19", fragmento<PesquisaProdutoMesaFragment>().requireView().texto(R.id.lbnumeromesa))
        // Reads the table from the back office itself, so the assertion proves the opening reached
        // the server and not just the screen.
        val mesa = servidor("resumomesa", "codmesa=19").getAsJsonObject("mesa")
        assertEquals(2, mesa["numpessoas"].asInt)
    }

    @Test
    fun `entering syncs the tables first when the server finds them outdated`() {
        // Emptying products and setting their version to 0 makes the local table outdated.
        // Entering table 13 must then sync it, bringing X-Burguer back and the product version up
        // to 7.
        app.db.produtoDao.apagar()
        app.db.versaoTabelaDao.setProduto(0)
        abreMesas()
        assertEquals("Mesa 13", entra("13").texto(R.id.lbnumeromesa))
        assertEquals("X-Burguer", app.db.produtoDao.getProduto(1).descricao)
        assertEquals(7, app.db.versaoTabelaDao.get()!!.produto)
    }

    @Test
    fun `a device the back office released since it was loaded enters once the sync brings it`() {
        // The logged device is made inactive with a closed till, both in memory and in Room, and
        // its version is reset so the sync fetches it again. Entering only succeeds once the sync
        // turns ativo back to true.
        app.dispositivo = app.dispositivo!!.copy(ativo = false, codmovimentoacumulado = 0)
        app.db.dispositivosDao.add(app.dispositivo!!)
        app.db.versaoTabelaDao.setDispositivos(0)
        abreMesas()
        assertEquals("Mesa 13", entra("13").texto(R.id.lbnumeromesa))
        assertTrue(app.dispositivo!!.ativo)
    }

    @Test
    fun `an item is built with quantity and a note and waits in the table`() {
        abreMesas()
        val mesa = entra("3")
        val campo = mesa.findViewById<EditText>(R.id.edtdescricao)
        campo.requestFocus()
        campo.setText("X-B")
        campo.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        mesa.findViewById<RecyclerView>(R.id.listaproduto).linha(0).clica(R.id.item)
        val item = fragmento<AddProdutoMesaFragment>().requireView()
        // Raises the quantity from 1 to 2.
        item.clica(R.id.btnmais)
        item.clica(R.id.btnaddobs)
        dialogo(R.id.listaobs).apply {
            // Takes the first observation in the list, which the assertion below reads as Sem
            // cebola.
            findViewById<RecyclerView>(R.id.listaobs).linha(0).performClick()
            clica(R.id.btnconfirmar)
        }
        // Two units totalling 37,00 means 18,50 per unit for this product.
        assertEquals("R$ 37,00", item.texto(R.id.edttotal).replace('\u00a0', ' '))
        item.clica(R.id.btnsalvar)
        fragmento<PesquisaProdutoMesaFragment>()
        // Saving the item only adds it to the view model's pending list, lancados, until the table
        // itself is saved.
        val lancado = fragmento<PesquisaProdutoMesaFragment>().mesaVM.lancados.single()
        assertEquals(2.0, lancado.quantidade, 0.0)
        assertEquals(37.0, lancado.total, 0.0)
        assertEquals("Sem cebola", lancado.obsercacao)
        assertEquals("Válido", lancado.situacao)
    }

    @Test
    fun `a pending item is reviewed and deleted`() {
        abreMesas()
        val mesa = entra("3")
        lancaProduto(mesa, "Refri")
        // The preview lists the items still pending on this table.
        mesa.clica(R.id.btnprevia)
        val previa = fragmento<PreviaMesaFragment>().requireView().findViewById<RecyclerView>(R.id.listaproduto)
        previa.linha(0).findViewById<View>(R.id.item).performClick()
        popup(R.id.action_mesa_lancados_cancelar)
        confirma()
        // Cancelling the only pending item empties the preview.
        assertEquals(0, previa.adapter!!.itemCount)
    }

    @Test
    fun `pending items are sent to the table and the list comes back`() {
        abreMesas()
        lancaProduto(entra("3"), "X-B")
        // Saving on the search screen sends the pending items to the server and returns to the
        // table list.
        fragmento<PesquisaProdutoMesaFragment>().requireView().clica(R.id.btnsalvar)
        fragmento<ListaMesaFragment>()
        // The items now on table 3 are read from the back office to prove the send arrived there.
        val itens = servidor("getprodutosmesa", "codmesa=3").getAsJsonObject("mesa")
            .getAsJsonObject("produtos").getAsJsonArray("items")
        assertTrue(itens.any { it.asJsonObject["descricao"].asString == "X-Burguer" })
    }

    @Test
    fun `leaving a just opened table without items frees it`() {
        abreMesas()
        cartao("4").clica(R.id.btnmesa)
        // Confirms the people dialog with its default count, then cancels with no item added, so
        // the table must be freed again.
        dialogo(R.id.btnconfirmar).clica(R.id.btnconfirmar)
        fragmento<PesquisaProdutoMesaFragment>().requireView().clica(R.id.btncancelar)
        listaCompleta()
        assertEquals("LIVRE", cartao("4").texto(R.id.btnmesa))
    }

    @Test
    fun `items on the table are shown and one is cancelled`() {
        abreMesas()
        entra("5").clica(R.id.btnlancados)
        val lancados = fragmento<LancadosMesaFragment>().requireView().findViewById<RecyclerView>(R.id.listaproduto)
        // Table 5 starts with two items already sent; the first one is cancelled through its
        // popup.
        assertEquals(2, lancados.adapter!!.itemCount)
        lancados.linha(0).findViewById<View>(R.id.item).performClick()
        popup(R.id.action_mesa_lancados_cancelar)
        confirma()
        // The cancellation is confirmed by a toast carrying the product's name.
        espera { ShadowToast.getTextOfLatestToast() == "X-Burguer cancelado" }
        // Only the cancelled row shows its cancelled label; the other item stays as it was.
        assertEquals(View.VISIBLE, lancados.linha(0).findViewById<View>(R.id.lbcancelado).visibility)
        assertEquals(View.GONE, lancados.linha(1).findViewById<View>(R.id.lbcancelado).visibility)
    }

    @Test
    fun `pending production of a table is sent`() {
        abreMesas()
        // Table 2 shows the pending-production marker until its production is sent.
        assertEquals(View.VISIBLE, cartao("2").findViewById<View>(R.id.lbproducaopendente).visibility)
        opcao("2", R.id.action_mesa_producao)
        dialogo(R.id.btnconfirmar).clica(R.id.btnconfirmar)
        // One item goes to production, after which the marker is hidden.
        recarrega("1 item(ns) enviado(s) para produção")
        assertEquals(View.GONE, cartao("2").findViewById<View>(R.id.lbproducaopendente).visibility)
    }

    @Test
    fun `the summary shows the table's items and totals`() {
        abreMesas()
        opcao("6", R.id.action_mesa_resumo)
        // Waits for the summary dialog, found by its total field.
        val resumo = dialogo(R.id.edttotalmesa)
        assertEquals("Resumo da Mesa 6", resumo.findViewById<android.widget.TextView>(R.id.lbtitulo).text.toString())
        assertEquals(1, resumo.findViewById<RecyclerView>(R.id.listaproduto).adapter!!.itemCount)
        assertEquals("R$ 6,60", resumo.findViewById<android.widget.TextView>(R.id.edttotalmesa).text.toString().replace('\u00a0', ' '))
    }

    @Test
    fun `the bill is requested and the table turns to closing`() {
        abreMesas()
        // Requesting the bill on the default model only notifies the server; the card then turns
        // to card_laranja.
        opcao("6", R.id.action_mesa_conta)
        recarrega("Conta da mesa 6 solicitada")
        assertEquals(R.drawable.card_laranja, shadowOf(cartao("6").findViewById<View>(R.id.btnmesa).background).createdFromResId)
    }

    @Test
    fun `on the POS the bill is printed`() {
        // Switched inside the test, before abreMesas builds the activity, so the bill option
        // prints instead of just being requested.
        modeloPos()
        abreMesas()
        opcao("14", R.id.action_mesa_conta)
        espera { shadowOf(activity).nextStartedActivity?.component?.className == ImpressaoActivity::class.java.name }
        assertEquals("Conta", ImpressaoActivity.tipoRelatorio)
        assertEquals("14", ImpressaoActivity.mesa!!.nome)
    }

    @Test
    fun `a table is transferred to a free one`() {
        abreMesas()
        opcao("7", R.id.action_mesa_transferir)
        // Table 8 is given as the destination and the transfer is confirmed.
        dialogo(R.id.edtmesadestino).apply { findViewById<EditText>(R.id.edtmesadestino).setText("8"); clica(R.id.btnconfirmar) }
        recarrega("Mesa 7 transferida para 8")
        // After the transfer the destination is open and the origin is free.
        assertEquals("ABERTA", cartao("8").texto(R.id.btnmesa))
        assertEquals("LIVRE", cartao("7").texto(R.id.btnmesa))
    }

    @Test
    fun `tables are joined into the main one`() {
        // Joining tables is offered only with this configuration flag, which is set before the
        // list is opened.
        configura { it.copy(permitirgarcomjuntarmesa = true) }
        abreMesas()
        opcao("9", R.id.action_mesa_juntar)
        val juntar = dialogo(R.id.edtadicionar)
        juntar.findViewById<EditText>(R.id.edtadicionar).setText("10")
        juntar.clica(R.id.btnaddmesa)
        // Adding 10 must show exactly one table in the join list before confirming.
        espera { juntar.findViewById<RecyclerView>(R.id.listamesaadicionar).adapter!!.itemCount == 1 }
        juntar.clica(R.id.btnconfirmar)
        recarrega("Mesas juntadas na mesa 9")
        // The joined table is freed, and the main table 9 ends up with 3 people.
        assertEquals("LIVRE", cartao("10").texto(R.id.btnmesa))
        assertEquals("3 Pessoas", cartao("9").texto(R.id.lbpessoas))
    }

    @Test
    fun `a table's location is set`() {
        // The location option depends on this configuration flag.
        configura { it.copy(utilizarlocalizacaorestaurante = true) }
        abreMesas()
        opcao("11", R.id.action_mesa_localizacao)
        dialogo(R.id.edtlocalizacao).apply { findViewById<EditText>(R.id.edtlocalizacao).setText("Varanda"); clica(R.id.btnconfirmar) }
        recarrega("Localização da mesa 11 alterada")
        // The location appears on the card with the Mesa: prefix.
        assertEquals("Mesa: Varanda", cartao("11").texto(R.id.lbobs))
    }

    @Test
    fun `a table's customer name is set`() {
        // The customer-name option depends on this configuration flag.
        configura { it.copy(informarnomeaoabrirmesa = true) }
        abreMesas()
        opcao("11", R.id.action_mesa_nomecliente)
        dialogo(R.id.edtcliente).apply { findViewById<EditText>(R.id.edtcliente).setText("Carlos"); clica(R.id.btnconfirmar) }
        recarrega("Cliente da mesa 11 alterado")
        assertEquals("Carlos", cartao("11").texto(R.id.lbobs))
    }

    @Test
    fun `a table's number of people is changed`() {
        abreMesas()
        opcao("11", R.id.action_mesa_numpessoas)
        // One press on btnmais from table 11's current count gives 3, as the toast states.
        dialogo(R.id.btnmais).apply { clica(R.id.btnmais); clica(R.id.btnconfirmar) }
        recarrega("Número de pessoas alterado para 3")
        assertEquals("3 Pessoas", cartao("11").texto(R.id.lbpessoas))
    }
}
