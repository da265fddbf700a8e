/*
 * Shows the products already entered on the current order and lets the user delete them, go back,
 * or move on to closing. The order code comes from the activity-scoped PedidoViewModel, and
 * LancadosViewModel loads that order's products. observeLancados handles one list emission and
 * then detaches itself. An empty list shows a message and goes back; a non-empty one fills the
 * adapter and loads the order, whose total observe() writes into edttotal. Deleting a product asks
 * for confirmation, then reloads the list and re-attaches the one-shot observer.
 */
package br.com.melvavia.restaurante.ui.lancados

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.FragmentLancadosBinding
import br.com.melvavia.restaurante.ui.pedido.PedidoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LancadosFragment : BaseFragment<FragmentLancadosBinding>() {

    private val lancadosViewModel: LancadosViewModel by inject()
    /**
     * Shared with other fragments of the same activity, so the order code set before reaching this
     * screen is visible here.
     */
    private val pedidoViewModel: PedidoViewModel by activityViewModel()
    private val lancadosAdapter = LancadosAdapter()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLancadosBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lancadosViewModel.apply {
            // The load is requested before the observer is attached at the end of this method.
            getLancados(pedidoViewModel.vmCodPedido)
        }

        getBind().btnvoltar.setOnClickListener {
            findNavController().navigateUp()
        }

        getBind().btnfinalizar.setOnClickListener {
            findNavController().navigate(R.id.action_lancados_fechamento)
        }

        getBind().listaproduto.adapter = lancadosAdapter
        lancadosAdapter.setClickExcluirListener { produtoPedido ->

            AlertDialog.Builder(requireActivity())
                .setTitle("CControle")
                .setMessage("Deseja apagar o Produto?")
                .setPositiveButton("Sim") { di: DialogInterface, id: Int ->
                    lancadosViewModel.cancelaProduto(produtoPedido)
                    // The earlier list observer removed itself after its first emission, so it has
                    // to be attached again to catch the reloaded list.
                    lancadosViewModel.getLancados(pedidoViewModel.vmCodPedido)
                    observeLancados()
                    di.dismiss()
                }
                .setNeutralButton("Não") { dialog: DialogInterface, _ -> dialog.dismiss() }
                .show()
        }

        hideKeyboard()

        observe()
        observeLancados()
    }

    private fun observeLancados() {
        lancadosViewModel.apply {
            // Uses the activity as lifecycle owner rather than viewLifecycleOwner, so the observer
            // outlives this view until it is removed.
            lancadosList.observe(requireActivity(), {
                // Handle only the first result, then stop observing
                lancadosViewModel.lancadosList.removeObservers(requireActivity())
                // The empty check reads the LiveData's current value and not the emitted
                // parameter.
                if (lancadosViewModel.lancadosList.value!!.isEmpty()) {
                    showMensagem("Sem Produto Lançado!")
                    findNavController().navigateUp()
                } else {
                    lancadosAdapter.update(it ?: emptyList())
                    // Loading the order fills pedido, which the observer in observe() shows as the
                    // formatted total.
                    lancadosViewModel.carregaPedido(pedidoViewModel.vmCodPedido)
                }
            })
        }
    }

    private fun observe() {
        lancadosViewModel.apply {

            pedido.observe(viewLifecycleOwner, {
                getBind().edttotal.text = pedido.value?.let { Helper.convertToCurrency(it.totalpedido) }
            })

            loading.observe(viewLifecycleOwner, {
                if (it == true) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            })

            erro.observe(viewLifecycleOwner, {
                // Any error emission hides the loading dialog, but only a non-null message is
                // shown.
                hideLoadingDialog()
                it?.let {
                    showMensagem(it)
                }
            })
        }
    }

}
