/*
 * Previews the items already launched on the current table, read from the MesaViewModel that is
 * shared at activity scope with other screens. Cancelling an item asks for confirmation, then
 * removes it from the shared list and refreshes. Adding stores the chosen product code in
 * mesaVM.codProduto and navigates back, leaving the previous screen to read it.
 */
package br.com.melvavia.restaurante.ui.previamesa

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.databinding.FragmentPreviaMesaBinding
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PreviaMesaFragment : BaseFragment<FragmentPreviaMesaBinding>() {

    private val mesaVM: MesaViewModel by activityViewModel()
    private val previaAdapter = PreviaAdapter()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPreviaMesaBinding {
        return FragmentPreviaMesaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An earlier screen must already have set mesa; the !! throws if it is null.
        bind.lbnumeromesa.text = "${getTipoMesa(false)} " + mesaVM.mesa!!.nome
        bind.listaproduto.adapter = previaAdapter

        bind.btnvoltar.setOnClickListener {
            findNavController().navigateUp()
        }

        previaAdapter.cancelar { produto ->
            AlertDialog.Builder(requireActivity())
                    .setTitle("CControle")
                    .setMessage("Deseja apagar o Produto?")
                    .setPositiveButton("Sim") { dialog, _ ->
                        cancelarProduto(produto)
                        dialog.dismiss()
                    }
                    .setNeutralButton("Não") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }

        previaAdapter.adicionar { codigo ->
            mesaVM.codProduto = codigo
            findNavController().navigateUp()
        }

        exibeProdutos()
    }

    private fun exibeProdutos() {
        previaAdapter.update(mesaVM.lancados)
    }

    private fun cancelarProduto(produtoMesa: ProdutoMesa) {
        // Removes the first element equal to produtoMesa from the list shared through the view
        // model. Because the adapter holds this same list, exibeProdutos only needs to re-notify.
        mesaVM.lancados.remove(produtoMesa)
        exibeProdutos()
    }
}
