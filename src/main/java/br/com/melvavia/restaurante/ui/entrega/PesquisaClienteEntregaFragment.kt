/*
 * Lets the user find a delivery customer by phone or by name, then starts an order for the chosen
 * customer. On view creation the screen refreshes data through the activity-scoped
 * EntregaViewModel. A BALCAO order skips the search and creates the order at once. A search sent
 * from either field calls pesquisaCliente, and the result fills ClienteAdapter. Tapping a row
 * stores that customer in the ViewModel, creates the order and moves on to product search.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.TIPOENTREGA
import br.com.melvavia.restaurante.databinding.FragmentPesquisaClienteEntregaBinding
import br.com.melvavia.restaurante.model.cliente.Cliente
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PesquisaClienteEntregaFragment :
    BaseFragment<FragmentPesquisaClienteEntregaBinding>() {

    /**
     * Because the ViewModel is scoped to the activity, the selected cliente and tipo are shared
     * with the other screens of the same activity.
     */
    private val entregaVM: EntregaViewModel by activityViewModel()

    companion object {
        // This list sits in the companion, so it outlives any one fragment instance. When it is
        // non-null, it is pushed into the adapter after each successful refresh.
        var clientenovo: List<Cliente>? = null
    }

    private lateinit var clienteAdapter: ClienteAdapter

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentPesquisaClienteEntregaBinding =
        FragmentPesquisaClienteEntregaBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controleEditsPesquisa()
        // The adapter must exist before atualizaDados runs, because the refresh callback uses the
        // lateinit clienteAdapter.
        configuraListaCliente()
        atualizaDados {
            entregaVM.cliente = null  // apaga o cliente selecionado
            // A BALCAO order needs no customer, so the order is created right away with cliente
            // left null.
            if (entregaVM.tipo == TIPOENTREGA.BALCAO)
                pesquisaProduto()
            if (clientenovo != null) {
                clienteAdapter.update(clientenovo!!)
            }
        }

        // The register button opens the new-customer screen through cancelar.
        bind.btncadastrar.setOnClickListener {
            cancelar()
        }

        bind.btncancelar.setOnClickListener {
            activity?.finish()
        }
    }

    private fun cancelar() {
        findNavController().navigate(R.id.action_novo_cliente)
    }

    private fun pesquisaProduto() {
        // Navigation happens only when criarPedido reports true. On false the user stays on this
        // screen.
        entregaVM.criarPedido {
            if (it) {
                findNavController().navigate(R.id.action_pesquisa_produto_entrega)
            }
        }
    }

    // atualiza os dados
    private fun atualizaDados(callback: (Boolean) -> Unit) {
        // The callback runs only when the refresh succeeds and the action is not "Erro Fechar
        // App". Each error case shows a dialog instead and never calls the callback.
        entregaVM.atualizaDados { retornoOK, retNetwork ->
            if (retornoOK) {
                if (retNetwork.acao == "Erro Fechar App") {
                    // For this action, finishAffinity closes every activity of the task. A plain
                    // failure, handled below, finishes only this activity.
                    AlertDialog.Builder(requireActivity())
                        .setTitle("CControle")
                        .setMessage(retNetwork.mensagem)
                        .setPositiveButton("OK") { dialog, _ ->
                            requireActivity().finishAffinity()
                            dialog.dismiss()
                        }
                        .show()
                } else
                    callback(true)
            } else {
                AlertDialog.Builder(requireActivity())
                    .setTitle("CControle")
                    .setMessage(retNetwork.mensagem)
                    .setPositiveButton("OK") { dialog, _ ->
                        activity?.finish()
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    private fun controleEditsPesquisa() {
        // The isFocused check stops a loop. Clearing edtnome in code fires edtnome's watcher, but
        // edtnome is not focused, so edttelefone is left alone. As a result, only one search field
        // holds text at a time.
        bind.edttelefone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (bind.edttelefone.isFocused)
                    bind.edtnome.text.clear()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        bind.edtnome.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (bind.edtnome.isFocused)
                    bind.edttelefone.text.clear()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        bind.edttelefone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 3) {
                if (bind.edttelefone.text.toString().length < 3) {
                    showToast("Informe ao menos 3 números para pesquisar.")
                    return@setOnEditorActionListener false
                }
                // This is reached only with three or more characters. It catches input made of
                // spaces: "   " passes the length test but trims to empty.
                if (bind.edttelefone.text.toString().trim() == "") {
                    showToast("Informe o número de telefone do cliente.")
                    return@setOnEditorActionListener false
                }

                hideKeyboard()
                bind.edttelefone.clearFocus()
                // An empty name makes this a phone search. The name field does the reverse and
                // sends an empty phone.
                entregaVM.pesquisaCliente(
                    bind.edttelefone.text.toString(),
                    ""
                ) { retornoOK, retCliente ->
                    trataRetornoPesquisa(retornoOK, retCliente)
                }
                // Returning true consumes the action once the search has been sent.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        bind.edtnome.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 3) {
                if (bind.edtnome.text.toString().length < 3) {
                    showToast("Informe ao menos 3 caracteres para pesquisar.")
                    return@setOnEditorActionListener false
                }
                if (bind.edtnome.text.toString().trim() == "") {
                    showToast("Informe o nome do cliente.")
                    return@setOnEditorActionListener false
                }

                hideKeyboard()
                bind.edtnome.clearFocus()
                entregaVM.pesquisaCliente("", bind.edtnome.text.toString()) { retornoOK, retCliente ->
                    trataRetornoPesquisa(retornoOK, retCliente)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    fun trataRetornoPesquisa(retornoOK: Boolean, retCliente: List<Cliente>?) {
        // A failed or empty search clears the list instead of keeping the old results.
        if (retornoOK && retCliente!!.isNotEmpty()) {
            clienteAdapter.update(retCliente)
        } else
            clienteAdapter.update(listOf())
    }

    private fun configuraListaCliente() {
        clienteAdapter = ClienteAdapter()
        bind.listacliente.adapter = clienteAdapter

        // The customer is stored in the shared ViewModel before pesquisaProduto, so criarPedido
        // runs with it set.
        clienteAdapter.setClickListener { cliente ->
            entregaVM.cliente = cliente
            pesquisaProduto()
        }
    }
}
