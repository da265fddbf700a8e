/*
 * Builds two modal dialogs for the delivery flow; context, lifecycle and entregaVM must be
 * assigned before either method is called. acrescimo clears the view model's extras list, shows
 * the dialog, asks the view model to load extras, and on each emitted list restores the quantities
 * and totals already chosen for produtoEntrega before showing them. Confirming writes the
 * adapter's selection into produtoEntrega and passes it to the callback. fotoProduto shows a
 * product's description, application text and image, closed only by its button.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

import br.com.melvavia.restaurante.base.loadImageFromApi
import br.com.melvavia.restaurante.databinding.DlgAcrescimoBinding
import br.com.melvavia.restaurante.databinding.DlgVerFotoProdutoBinding
import br.com.melvavia.restaurante.model.acrescimo.Acrescimo
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.ui.addprodutomesa.AcrescimoAdapter

class DlgProdutoEntrega {
    lateinit var context: Context
    lateinit var lifecycle: LifecycleOwner
    lateinit var entregaVM: EntregaViewModel

    fun acrescimo(callback: (ArrayList<Acrescimo>) -> Unit) {
        val bind = DlgAcrescimoBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
            .setView(bind.root)
            .setCancelable(false)
            .create()

        bind.lbtitulo.text = "Acréscimo"

        // Clearing the LiveData first means the observer added below, which receives the latest
        // value on registration, gets null and skips it instead of showing a list from an earlier
        // dialog.
        entregaVM.acrescimoList.value = null

        val adapter = AcrescimoAdapter()
        bind.listaacrescimo.adapter = adapter

        bind.btnconfirmar.setOnClickListener {
            // Both buttons drop every observer this lifecycle owner holds on acrescimoList, so
            // later emissions no longer update a dismissed dialog's adapter.
            entregaVM.acrescimoList.removeObservers(lifecycle)

            val item = entregaVM.produtoEntrega
            // produtoEntrega must be set before confirming, otherwise the non-null assertion
            // throws.
            item!!.acrescimos = adapter.getSelecionado()

            callback(adapter.getSelecionado())
            dialog.dismiss()
        }

        bind.btncancelar.setOnClickListener {
            entregaVM.acrescimoList.removeObservers(lifecycle)
            dialog.dismiss()
        }

        dialog.show()

        entregaVM.listaAcrescimo()

        entregaVM.acrescimoList.observe(lifecycle) { list ->
            if (list == null) return@observe
            if (list!!.isNotEmpty()) {
                // Each extra already chosen is matched by codproduto in the new list and its
                // quantidade and total copied over; if a chosen extra is absent from the list, the
                // assertion throws.
                if (entregaVM.produtoEntrega!!.acrescimos.isNotEmpty()) {
                    entregaVM.produtoEntrega!!.acrescimos.map { produtoSelecionado ->
                        list.find { it.codproduto == produtoSelecionado.codproduto }!!.apply {
                            quantidade = produtoSelecionado.quantidade
                            total = produtoSelecionado.total
                        }
                    }
                }
            }
            adapter.update(list)
        }
    }

    fun fotoProduto(produto: Produto) {
        val bind = DlgVerFotoProdutoBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
            .setView(bind.root)
            .setCancelable(false)
            .create()

        bind.lbdescricao.text = produto.descricao
        bind.lbaplicacao.text = produto.aplicacao

        // The dialog cannot be cancelled from outside, so btnfechar is the only way to close it.
        loadImageFromApi(bind.imgfotoproduto, produto.nomeimagemapi, bind.imgfotoproduto)

        bind.btnfechar.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
