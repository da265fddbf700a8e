/*
 * Shows the items already launched for the current table, read from the activity-scoped
 * MesaViewModel that is shared with other screens. On view creation it titles the screen, wires
 * the adapter callbacks and fills the list from the view model's current acaoMesa. Cancelling asks
 * for confirmation, then watches acaoMesa for a single result and asks the view model to cancel by
 * item sequence. A success result refreshes the list. Choosing add stores the product code in the
 * view model and navigates back.
 */
package br.com.melvavia.restaurante.ui.lancadosmesa

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.databinding.FragmentLancadosMesaBinding
import br.com.melvavia.restaurante.model.mesa.AcaoMesa
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.ui.mesa.DlgMesa
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel

class LancadosMesaFragment : BaseFragment<FragmentLancadosMesaBinding>() {

    private val dlgMesa = DlgMesa()

    private val mesaVM by activityViewModel<MesaViewModel>()
    private val lancadosMesaAdapter  = LancadosMesaAdapter()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLancadosMesaBinding {
        return FragmentLancadosMesaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires mesaVM.mesa to be set before this screen opens; the `!!` throws otherwise.
        bind.lbnumeromesa.text = "${getTipoMesa(false)} ${mesaVM.mesa!!.nome}"
        criaDlg()
        bind.listaproduto.adapter = lancadosMesaAdapter
        bind.btnvoltar.setOnClickListener {
            findNavController().navigateUp()
        }
        lancadosMesaAdapter.cancelar {
            AlertDialog.Builder(requireActivity())
                .setTitle("CControle")
                .setMessage("Deseja cancelar o Produto?")
                .setPositiveButton("Sim") { dialogInterface: DialogInterface, _: Int ->
                    cancelarProduto(it)
                    dialogInterface.dismiss()
                }
                .setNeutralButton("Não") { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .show()
        }
        lancadosMesaAdapter.adicionar {
            // Left in the shared activity-scoped view model so the screen navigated back to can
            // read it.
            mesaVM.codProduto = it
            findNavController().navigateUp()

        }

        exibeProdutos()
    }

    private fun exibeProdutos(){
        var list: List<ProdutoPedido>? = null
        // acaoMesa.value must be non-null here. A null mesa, produtos or items falls back to an
        // empty list.
        mesaVM.acaoMesa.value!!.mesa?.produtos?.items?.let { list = it }
        lancadosMesaAdapter.update(list ?: listOf())
    }

    private fun cancelarProduto(produtoPedido: ProdutoPedido) {
        // The observer is registered before the request so that the result is caught.
        observeAcaoMesa()
        mesaVM.cancelaItemMesa(mesaVM.mesa!!.codmesa, mesaVM.mesa!!.codpedido, produtoPedido.sequencia)

    }

    private fun observeAcaoMesa() {
        // Cleared first because the observer skips null, so an earlier stale action is not taken
        // as this cancel's result.
        mesaVM.acaoMesa.value = null
        mesaVM.acaoMesa.observe(viewLifecycleOwner){ acaoMesa ->
            if (acaoMesa != null) {
                // All observers of this view are removed on the first result, so each cancel is
                // handled once.
                mesaVM.acaoMesa.removeObservers(viewLifecycleOwner)
                trataAcaoMesa(acaoMesa)
            }
        }
    }

    private fun trataAcaoMesa(acaoMesa: AcaoMesa) {
        // Any other acao value is ignored.
        when (acaoMesa.acao) {
            "Mensagem" -> showToast(acaoMesa.mensagem)
            "Canelamento Item OK" -> {
                // exibeProdutos reads acaoMesa.value again, which is now this result, so the list
                // shows the mesa that the result carries.
                exibeProdutos()
                showToast(acaoMesa.mensagem)
            }
        }
    }

    private fun criaDlg() {
        // The dialog uses the host activity as both its lifecycle and its context.
        dlgMesa.lifecycle = requireActivity()
        dlgMesa.context = requireActivity()
        dlgMesa.mesaVM = mesaVM
    }



}
