package br.com.melvavia.restaurante.ui.entrega

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.databinding.FragmentNovoClienteBinding
import br.com.melvavia.restaurante.model.cliente.Cliente
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Registers a new client on the server (destination of action_novo_cliente). On success the
 * returned list is left in PesquisaClienteEntregaFragment.clientenovo, so the search screen shows
 * the new client when it comes back.
 */
class NovoClienteFragment : BaseFragment<FragmentNovoClienteBinding>() {

    private val entregaVM: EntregaViewModel by activityViewModel()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentNovoClienteBinding =
        FragmentNovoClienteBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.btnsalvar.setOnClickListener { salvar() }
        bind.btncancelar.setOnClickListener { findNavController().navigateUp() }
    }

    private fun salvar() {
        hideKeyboard()
        // codcliente 0: the server gives the new client its code.
        val cliente = Cliente(
            0,
            bind.edtnome.text.toString().trim(),
            bind.edtlogradouro.text.toString().trim(),
            bind.edtnumero.text.toString().trim(),
            bind.edtcomplemento.text.toString().trim(),
            bind.edtbairro.text.toString().trim(),
            bind.edttelefone.text.toString().trim(),
            bind.edtcelular.text.toString().trim(),
            bind.edtdatanascimento.text.toString().trim()
        )
        entregaVM.novoCliente(cliente) { retornoOK, retCliente ->
            if (retornoOK) {
                PesquisaClienteEntregaFragment.clientenovo = retCliente
                findNavController().navigateUp()
            }
        }
    }
}
