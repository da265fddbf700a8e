/*
 * Screen listing the products of a delivery order with product total, delivery fee and order
 * total, all read from the activity-scoped `EntregaViewModel`. Every change (fee edited, product
 * cancelled) goes through `exibeProdutoseTotal`, which refreshes the list, asks the view model to
 * recompute totals and then shows them. `entregaVM.pedido` must be set before this screen opens,
 * because every total and the fee are read from it with `!!`.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.FormataNumero
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPONUMERO
import br.com.melvavia.restaurante.databinding.FragmentLancadosEntregaBinding
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LancadosEntregaFragment : BaseFragment<FragmentLancadosEntregaBinding>() {
    /**
     * Scoped to the activity, so this screen shares the order and its product list with other
     * fragments of the same activity.
     */
    private val entregaVM by activityViewModel<EntregaViewModel>()
    private val lancadosEntregaAdapter = LancadosEntregaAdapter()
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLancadosEntregaBinding {
        val binding = FragmentLancadosEntregaBinding.inflate(inflater,container,false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bind) {
            listaproduto.adapter = lancadosEntregaAdapter
            btnvoltar.setOnClickListener { findNavController().navigateUp() }
            edttaxa.setOnClickListener { alterarTaxa() }
        }
        // A delete tap only opens a confirmation; the product is removed only when "Sim" is
        // chosen.
        lancadosEntregaAdapter.setClickExcluirListener { it ->
            AlertDialog.Builder(requireActivity())
                .setTitle("CControle")
                .setMessage("Deseja cancelar o Produto?")
                .setPositiveButton("Sim") { dialog, _ ->
                    cancelarProduto(it)
                    dialog.dismiss()
                }
                .setNeutralButton("Não") { dialog, _ -> dialog.dismiss() }
                .show()
        }
        exibeProdutoseTotal()

    }

    private fun alterarTaxa() {
        // Opens the numeric keypad in money mode starting from the current fee; the entered value
        // becomes the new fee and the screen is refreshed so the order total includes it.
        teclado.numerico(TIPONUMERO.DINHEIRO, entregaVM.pedido!!.taxa,true) {
            entregaVM.pedido!!.taxa = FormataNumero.toValorDinheiro(it)
            exibeProdutoseTotal()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun exibeProdutoseTotal() {
        lancadosEntregaAdapter.update(entregaVM.lancados)
        // Totals are recomputed after the list is refreshed and before the three labels read them,
        // so the labels reflect the current products and fee.
        entregaVM.atualizaTotal()

        bind.edttotalprodutos.text = Helper.convertToCurrency(entregaVM.pedido!!.totalproduto)
        bind.edttaxa.text = Helper.convertToCurrency(entregaVM.pedido!!.taxa)
        bind.edttotal.text = Helper.convertToCurrency(entregaVM.pedido!!.totalpedido)
    }


    private fun cancelarProduto( produtoPedido: ProdutoMesa) {
        // Removes the product from the view model's list itself, which is the same list the
        // adapter holds, then refreshes list and totals.
        entregaVM.lancados.remove(produtoPedido)
        exibeProdutoseTotal()
    }
}
