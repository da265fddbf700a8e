/*
 * Shows modal pick-lists for a product being added to a table: add-ons, notes, customer and
 * options. Each method inflates a layout, builds an AlertDialog that only its own buttons can
 * close, and attaches a RecyclerView adapter. The lifecycle, context and mesaVM fields must be set
 * before any method runs. The add-on, note and customer dialogs clear a view-model LiveData, ask
 * the view model to load it, then observe it and feed each list to the adapter; confirm or cancel
 * removes those observers. Results return through the callback, except opcoes, which writes back
 * to opcoesList.
 */
package br.com.melvavia.restaurante.ui.addprodutomesa

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import br.com.melvavia.restaurante.databinding.DlgAcrescimoBinding
import br.com.melvavia.restaurante.databinding.DlgOutrosBinding
import br.com.melvavia.restaurante.model.acrescimo.Acrescimo
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel

class DlgProduto {
    /**
     * Observers are registered against this owner and removed from it on confirm or cancel;
     * reading it before assignment throws.
     */
    lateinit var lifecycle: LifecycleOwner
    lateinit var context: Context

    lateinit var mesaVM: MesaViewModel

    fun acrescimo(callback: (ArrayList<Acrescimo>) -> Unit) {
        val dlg = DlgAcrescimoBinding.inflate(LayoutInflater.from(context))

        val adbuilder = AlertDialog.Builder(context)
        adbuilder.setView(dlg.root)
        adbuilder.setCancelable(false)

        val dialog: AlertDialog = adbuilder.create()

        dlg.lbtitulo.text = "Acréscimo"

        // LiveData replays its latest value to a new observer, so resetting to null stops a list
        // from an earlier opening from showing; the observer ignores null.
        mesaVM.acrescimoList.value = null

        val adapter = AcrescimoAdapter()
        dlg.listaacrescimo.adapter = adapter

        dlg.btnconfirmar.setOnClickListener {
            // removeObservers(lifecycle) drops every acrescimoList observer tied to this owner, so
            // later loads stop updating this dismissed dialog.
            mesaVM.acrescimoList.removeObservers(lifecycle)
            // Requires produtoMesa to be non-null; the stored selection is what the carry-over
            // step below reads the next time this dialog opens.
            mesaVM.produtoMesa!!.acrescimos = adapter.getSelecionado()
            callback(adapter.getSelecionado())
            dialog.dismiss()
        }

        dlg.btncancelar.setOnClickListener {
            mesaVM.acrescimoList.removeObservers(lifecycle)
            dialog.dismiss()
        }

        dialog.show()

        // The load is requested after show and before observe; the observer then receives the
        // latest value while the owner is active.
        mesaVM.listaAcrescimo()
        mesaVM.acrescimoList.observe(lifecycle, Observer {
            if (it == null) return@Observer

            // carry the quantities and totals already chosen for this product over to the loaded list
            if (it!!.isNotEmpty()) if (mesaVM.produtoMesa!!.acrescimos.isNotEmpty()) mesaVM.produtoMesa!!.let { prd ->
                prd.acrescimos.map { acrc ->
                    it.find { acr ->
                        acr.codproduto == acrc.codproduto
                    }!!.apply {
                        // Every earlier add-on must exist in the loaded list by codproduto, or
                        // find returns null and !! throws; e.g. an earlier pick with codproduto 7
                        // and quantity 2 sets loaded item 7 to quantity 2 and the stored total.
                        this.quantidade = acrc.quantidade
                        this.total = acrc.total
                    }
                }
            }

            // The adapter gets the loaded list with any carried-over quantities and totals.
            adapter.update(it)
        })
    }

    fun observacoes(callback: (String) -> Unit) {
        val dlg = DlgOutrosBinding.inflate(LayoutInflater.from(context))

        val adbuilder = AlertDialog.Builder(context)
        adbuilder.setView(dlg.root)
        adbuilder.setCancelable(false)

        val dialog: AlertDialog = adbuilder.create()

        dlg.lbtitulo.text = "Observações"

        // Same reset as for add-ons, but here the replayed null clears the adapter instead of
        // being skipped.
        mesaVM.obsList.value = null

        val adapter = ObservacaoAdapter()
        dlg.listaobs.adapter = adapter

        dlg.btnconfirmar.setOnClickListener {
            mesaVM.obsList.removeObservers(lifecycle)
            callback(adapter.getSelecionado())
            dialog.dismiss()
        }

        dlg.btncancelar.setOnClickListener {
            mesaVM.obsList.removeObservers(lifecycle)
            dialog.dismiss()
        }

        dialog.show()

        // Requires mesaVM.produto to be set; notes are loaded for its codproduto only.
        mesaVM.listaObs(mesaVM.produto!!.codproduto)
        mesaVM.obsList.observe(lifecycle, Observer {

            adapter.update(it ?: emptyList())
        })
    }

    fun cliente(callback: (String) -> Unit) {
        val dlg = DlgOutrosBinding.inflate(LayoutInflater.from(context))

        val adbuilder = AlertDialog.Builder(context)
        adbuilder.setView(dlg.root)
        adbuilder.setCancelable(false)

        val dialog: AlertDialog = adbuilder.create()

        dlg.lbtitulo.text = "Cliente"

        // Reset so the previous customer list is not replayed; null becomes an empty list below.
        mesaVM.clienteList.value = null

        val adapter = ClienteAdapter()
        dlg.listaobs.adapter = adapter

        dlg.btnconfirmar.setOnClickListener {
            mesaVM.clienteList.removeObservers(lifecycle)
            callback(adapter.getSelecionado())
            dialog.dismiss()
        }

        dlg.btncancelar.setOnClickListener {
            mesaVM.clienteList.removeObservers(lifecycle)
            dialog.dismiss()
        }

        dialog.show()

        mesaVM.listaCliente()
        mesaVM.clienteList.observe(lifecycle, Observer {

            adapter.update(it ?: emptyList())
        })
    }

    fun opcoes(prod: Produto, callback: () -> Unit) {
        val dlg = DlgOutrosBinding.inflate(LayoutInflater.from(context))

        val adbuilder = AlertDialog.Builder(context)
        adbuilder.setView(dlg.root)
        adbuilder.setCancelable(false)

        val dialog: AlertDialog = adbuilder.create()

        // Singular only when qtdopcoes is exactly 1; e.g. 3 gives "Selecione 3 opções".
        dlg.lbtitulo.text =
            if (prod.qtdopcoes == 1) "Selecione ${prod.qtdopcoes} opção"
            else "Selecione ${prod.qtdopcoes} opções"

        mesaVM.clienteList.value = null

        val adapter = OpcoesAdapter(prod.qtdopcoes, context)
        dlg.listaobs.adapter = adapter

        dlg.btnconfirmar.setOnClickListener {
            // Confirm writes the adapter's list back to opcoesList; cancel leaves opcoesList as it
            // was, and both call the callback before dismissing.
            mesaVM.opcoesList.value = adapter.opcoesList
            callback()
            dialog.dismiss()
        }

        dlg.btncancelar.setOnClickListener {
            callback()
            dialog.dismiss()
        }

        // opcoesList must already hold a list, or !! throws; unlike the other dialogs, nothing is
        // loaded here, so the adapter is filled before show.
        val opcoes = mesaVM.opcoesList.value!!

        adapter.update(opcoes)
        dialog.show()
    }
}
