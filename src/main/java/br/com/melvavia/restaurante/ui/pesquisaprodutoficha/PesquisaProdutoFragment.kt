/*
 * Runs the product search screen for an order, with product groups in a horizontal list, matching
 * products in a vertical list, and three text filters. Typing in a filter or tapping a group sets
 * the search criteria on PesquisaProdutoViewModel, and a search action or group tap calls
 * getProduto; the results come back through the LiveData observed in observe(). The
 * activity-scoped PedidoViewModel holds the current order code, vmCodPedido, which the finish,
 * cancel and order-creation steps all use. onViewCreated wires the lists and listeners, creates an
 * order if none exists, and then registers the observers.
 */
package br.com.melvavia.restaurante.ui.pesquisaprodutoficha

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.FragmentPesquisaProdutoBinding
import br.com.melvavia.restaurante.model.grupo.Grupo
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.ui.pedido.PedidoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PesquisaProdutoFragment :
    BaseFragment<FragmentPesquisaProdutoBinding>() {

    /**
     * The adapters belong to the fragment instance, not the view, so their items survive when the
     * view is rebuilt on return from another screen; the itemCount check in onViewCreated relies
     * on this.
     */
    private val produtoAdapter = ProdutoAdapter()
    private val grupoAdapter = GrupoAdapter()
    private val pesquisaViewModel: PesquisaProdutoViewModel by inject()
    /**
     * It comes from the activity, so every fragment in the same activity shares the same order
     * code and result values.
     */
    internal val pedidoViewModel: PedidoViewModel by activityViewModel()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPesquisaProdutoBinding {
        // Passing false leaves attaching the inflated view to the fragment framework.
        return FragmentPesquisaProdutoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.listagrupo.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = grupoAdapter
        }
        // Tapping a group clears the text filters and searches by that group.
        grupoAdapter.setClickListener { selecionarGrupo(it) }

        bind.listaproduto.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = produtoAdapter
        }
        produtoAdapter.setClickListener { detalheProduto(it) }


        // Each of the three search fields clears the other two, so only one text filter is ever
        // active.
        // A watcher acts only while its field has focus, so those clears, and the text restored on
        // return from a product, don't set it off.
        bind.edtcodigo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (!bind.edtcodigo.isFocused) return
                bind.edtcodalternativo.text.clear()
                bind.edtdescricao.text.clear()
                pesquisaViewModel.limparFiltro()
                // toIntOrNull yields null for text that isn't a number, such as "12a", so no code
                // filter is set and the filter stays as limparFiltro left it.
                if (text.toString() != "") text.toString().toIntOrNull()?.let { pesquisaViewModel.codProduto = it }
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        bind.edtdescricao.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (!bind.edtdescricao.isFocused) return
                bind.edtcodalternativo.text.clear()
                bind.edtcodigo.text.clear()
                pesquisaViewModel.limparFiltro()
                // When the text is empty, no description is set and the cleared filter stands.
                if (text.toString() != "") pesquisaViewModel.descricao = text.toString()
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        bind.edtcodalternativo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (!bind.edtcodalternativo.isFocused) return
                bind.edtdescricao.text.clear()
                bind.edtcodigo.text.clear()
                pesquisaViewModel.limparFiltro()
                if (text.toString() != "") pesquisaViewModel.codAlternativo = text.toString()
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The search action hides the keyboard, drops focus and runs getProduto with whichever
        // filter is set. Returning true consumes the action, and other actions return false and
        // get default handling.
        bind.edtdescricao.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                bind.edtdescricao.clearFocus()
                pesquisaViewModel.getProduto()
                true
            } else {
                false
            }
        }
        bind.edtcodigo.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                bind.edtcodigo.clearFocus()
                pesquisaViewModel.getProduto()
                true
            } else {
                false
            }
        }
        bind.edtcodalternativo.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                bind.edtcodalternativo.clearFocus()
                pesquisaViewModel.getProduto()
                true
            } else {
                false
            }
        }

        // This block runs only on the first view creation, so returning from product detail keeps
        // the filters and lists. If the group list came back empty, the block runs again on the
        // next view creation.
        if (grupoAdapter.itemCount == 0) {
            limparEdits()
            pesquisaViewModel.getGrupo()
            pesquisaViewModel.getProduto()
        }

        bind.btnfinalizar.setOnClickListener {
            // The observer is tied to the activity and added on each click; once a count
            // arrives it is removed and the value reset to null, so a later click does not act on
            // the old count. Null is ignored by the let below.
            pedidoViewModel.getQtdLancados(pedidoViewModel.vmCodPedido)
            pedidoViewModel.qtdLancados.observe(requireActivity()) {
                it?.let {
                    // A positive count of launched items goes on to closing, and zero gives a
                    // message and stays on this screen.
                    if (it > 0) {
                        pedidoViewModel.qtdLancados.removeObservers(requireActivity())
                        pedidoViewModel.qtdLancados.value = null
                        findNavController().navigate(R.id.action_fechamento)
                    } else {
                        pedidoViewModel.qtdLancados.removeObservers(requireActivity())
                        pedidoViewModel.qtdLancados.value = null
                        showMensagem("Pedido sem produtos")
                    }
                }
            }
        }

        bind.btnlancados.setOnClickListener {
            findNavController().navigate(R.id.action_lancados)
        }

        bind.btncancelar.setOnClickListener {
            // The cancel flow asks for confirmation first; "Não" only closes the dialog.
            AlertDialog.Builder(requireActivity())
                .setTitle("CControle")
                .setMessage("Deseja cancelar o pedido?")
                .setPositiveButton("Sim") { dialog, _ ->
                    pedidoViewModel.cancelaPedido(pedidoViewModel.vmCodPedido)
                    // This observer is tied to the activity and added on each confirmation. Only
                    // true is acted on: it removes the observer and resets the value, while false
                    // or null leaves it waiting.
                    pedidoViewModel.cancelado.observe(requireActivity()) { cancelado ->
                        if (cancelado == true) {
                            pedidoViewModel.cancelado.removeObservers(requireActivity())
                            pedidoViewModel.cancelado.value = null
                            // When enviarPedido() is true, the cancellation is sent, and the
                            // enviouPedidoCancelado observer in observe() later shows the toast
                            // and closes the activity. Otherwise the activity closes at once.
                            if (Helper.app().enviarPedido()) {
                                pedidoViewModel.enviarPedidoCancelado(pedidoViewModel.vmCodPedido)
                            } else {
                                showToast("Pedido cancelado!")
                                requireActivity().finish()
                            }
                        }
                    }
                    dialog.dismiss()
                }
                .setNeutralButton("Não") { dialog, _ -> dialog.dismiss() }
                .show()
        }

        // A code of 0 means no order exists yet. Because the view model is shared by the activity,
        // coming back to this screen does not create a second order.
        if (pedidoViewModel.vmCodPedido == 0) pedidoViewModel.criarPedido()
        observe()
        // Focus moves to the group list so no search field holds it, and the text watchers then
        // ignore programmatic changes.
        bind.listagrupo.requestFocus()
        hideKeyboard()
    }

    private fun selecionarGrupo(grupo: Grupo) {
        limparEdits()
        // The group code is set after limparEdits has run limparFiltro, so that call cannot undo
        // it.
        pesquisaViewModel.codGrupo = grupo.codgrupo
        pesquisaViewModel.getProduto()
    }

    private fun detalheProduto(produto: Produto) {
        // The Safe Args direction carries the tapped product as the argument to the detail screen.
        val direction = PesquisaProdutoFragmentDirections.actionDetalheproduto(produto)
        findNavController().navigate(direction)
    }

    private fun observe() {
        // These observers use the view lifecycle as owner, so they are removed when this view is gone.
        pedidoViewModel.enviouPedidoCancelado.observe(viewLifecycleOwner) {
            // A successful send of the cancellation ends the order screen with a confirmation
            // toast.
            showToast("Pedido cancelado!")
            requireActivity().finish()
        }
        pedidoViewModel.loadingEnviarPedidoCancelado.observe(viewLifecycleOwner) {
            if (it == true) showLoadingDialog() else hideLoadingDialog()
        }
        pedidoViewModel.erroEnviarPedidoCancelado.observe(viewLifecycleOwner) {
            // An empty string means no error, so only non-empty messages close the loading dialog
            // and show a toast.
            if (it != "") {
                hideLoadingDialog()
                showToast(it!!)
            }
        }
        pesquisaViewModel.grupoList.observe(viewLifecycleOwner) {
            // A null list is shown as an empty list, which clears the adapter.
            grupoAdapter.update(it ?: emptyList())
        }
        pesquisaViewModel.produtoList.observe(viewLifecycleOwner) {
            produtoAdapter.update(it ?: emptyList())
        }
        pesquisaViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) showLoadingDialog() else hideLoadingDialog()
        }
        pesquisaViewModel.erro.observe(viewLifecycleOwner) {
            if (it != "") {
                hideLoadingDialog()
                showMensagem(it!!)
            }
        }
        // Order errors show as a message, and a null value is skipped.
        pedidoViewModel.erro.observe(viewLifecycleOwner) {
            if (it != "") {
                hideLoadingDialog()
                if (it != null) showMensagem(it)
            }
        }
        // The order and search view models each drive the same loading dialog, so either one can
        // show or hide it.
        pedidoViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) showLoadingDialog() else hideLoadingDialog()
        }
    }

    /**
     * Clears all three fields and then the view model filter, so the search criteria match the
     * empty fields.
     */
    private fun limparEdits() {
        bind.edtdescricao.text.clear()
        bind.edtcodigo.text.clear()
        bind.edtcodalternativo.text.clear()
        pesquisaViewModel.limparFiltro()
    }
}
