/*
 * Shows the list of tables, lets the user filter it by a search text, and sends each per-table
 * action from the adapter to a dialog and then to the activity-scoped MesaViewModel. Before each
 * view-model action whose outcome comes back as an AcaoMesa, observeAcaoMesa clears acaoMesa and
 * arms a one-shot observer. trataAcaoMesa then dispatches on the acao string to refresh the list
 * with a toast, open a follow-up dialog, or store the table in the view model and navigate.
 * criaDlg must have wired the dialog helper before any dialog opens.
 */
package br.com.melvavia.restaurante.ui.listamesa

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.databinding.FragmentListaMesaBinding
import br.com.melvavia.restaurante.model.mesa.AcaoMesa
import br.com.melvavia.restaurante.model.mesa.Mesa
import br.com.melvavia.restaurante.ui.mesa.DlgMesa
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ListaMesaFragment : BaseFragment<FragmentListaMesaBinding>() {

    /**
     * Scoped to the host activity, so the table and exibeSair written here outlive this fragment's
     * view and are shared across navigation within that activity.
     */
    private val mesaVM: MesaViewModel by activityViewModel()
    private val listaMesaAdapter = ListaMesaAdapter()
    /**
     * Created with the fragment, but its lifecycle, context and mesaVM are only assigned later in
     * criaDlg.
     */
    private val dlgMesa = DlgMesa()
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentListaMesaBinding {
        return FragmentListaMesaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty filter, matching the unfiltered listaMesa("") request below.
        bind.edtpesquisa.setText("")
        bind.lbtitulo.text = getTipoMesa(true).uppercase()
        bind.listamesa.adapter = listaMesaAdapter
        // Registers the adapter's per-table callbacks before any list data arrives.
        opcoesItemMesa()

        bind.btnvoltar.setOnClickListener {
            activity?.finish()
        }

        // The keyboard's search key runs the same query as the search button. Returning true
        // consumes the event, and any other action returns false so default handling continues.
        bind.edtpesquisa.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                bind.edtpesquisa.clearFocus()
                mesaVM.listaMesa(bind.edtpesquisa.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        bind.btnpesquisa.setOnClickListener {
            mesaVM.listaMesa(bind.edtpesquisa.text.toString())
        }

        // The observer is attached after the request, which is fine because LiveData hands a new
        // observer its latest value.
        mesaVM.getFuncionarios()
        mesaVM.listaMesa("")
        observeMesas()
        criaDlg()
    }

    private fun opcoesItemMesa() {
        listaMesaAdapter.setclickMesa {
            entrarMesa(it)
        }

        listaMesaAdapter.conta {
            conta(it)
        }

        listaMesaAdapter.receber {
            receber(it)
        }

        listaMesaAdapter.resumo {
            resumo(it)
        }

        listaMesaAdapter.transferir {
            transferir(it)
        }

        listaMesaAdapter.juntar {
            juntar(it)
        }

        listaMesaAdapter.localizacao {
            localizacao(it)
        }

        listaMesaAdapter.nomecliente {
            nomecliente(it)
        }

        listaMesaAdapter.numpessoas {
            numPessoas(it)
        }

        listaMesaAdapter.producao {
            enviarProducaoPendente(it)
        }
    }

    private fun receber(mesa: Mesa) {
        // If the cash register must be opened first, only a message is shown: no observer is armed
        // and nothing is sent.
        if (Helper.app().solicitaAberturaCaixa()) {
            showMensagem("Abra o Caixa!")
        } else {
            observeAcaoMesa()
            mesaVM.receber(mesa)
        }
    }

    private fun resumo(mesa: Mesa) {
        observeAcaoMesa()
        mesaVM.resumoMesa(mesa)
    }

    private fun nomecliente(mesa: Mesa) {
        // The callback reports whether the user confirmed and the new name. A cancel does nothing.
        dlgMesa.nomeCliente(mesa) { altera, nome ->
            if (altera) {
                observeAcaoMesa()
                mesaVM.nomeCliente(mesa.codmesa, nome)
            }
        }
    }

    private fun enviarProducaoPendente(mesa: Mesa) {
        dlgMesa.enviarProducaoPendente(mesa.nome) {
            if (it) {
                observeAcaoMesa()
                mesaVM.enviarProducaoPendente(mesa.codpedido)
            }
        }
    }

    private fun numPessoas(mesa: Mesa) {
        // False marks an existing table, whereas solicitaAbrirMesa passes true. The !! relies on
        // the dialog supplying a count whenever abre is true.
        dlgMesa.aberturaNumPessoas(false, mesa.nome, mesa.numpessoas) { abre, pessoas ->
            if (abre) {
                observeAcaoMesa()
                mesaVM.numpessoas(mesa.codpedido, pessoas!!)
            }
        }
    }

    private fun localizacao(mesa: Mesa) {
        dlgMesa.localizacao(mesa) { altera, local ->
            if (altera) {
                observeAcaoMesa()
                mesaVM.localizacao(mesa.codmesa, local)
            }
        }
    }

    private fun juntar(mesa: Mesa) {
        // A true volta with an empty list only arms the observer and makes no view-model call.
        dlgMesa.juntar(mesa) { listaJuntar, volta ->
            if (volta) {
                observeAcaoMesa()
            }
            if (listaJuntar.isNotEmpty()) {
                observeAcaoMesa()
                mesaVM.juntarMesa(mesa, listaJuntar)
            }
        }
    }

    private fun transferir(mesa: Mesa) {
        dlgMesa.transferir(mesa) { mesaDestino, numero ->
            if (mesaDestino != "") {
                observeAcaoMesa()
                mesaVM.transferirMesa(mesa.nome, mesaDestino, numero)
            }
        }
    }

    private fun conta(mesa: Mesa) {
        observeAcaoMesa()
        // POS builds use a separate bill request.
        if (app().isPos()) {
            mesaVM.solicitarContaPos(mesa.codmesa)
        } else {
            mesaVM.solicitarConta(mesa.codmesa)
        }
    }

    private fun entrarMesa(mesa: Mesa) {
        observeAcaoMesa()
        mesaVM.entrarMesa(mesa.codmesa)
    }

    private fun observeAcaoMesa() {
        // Resetting to null keeps a result from an earlier action from being replayed to the new
        // observer. The null itself is ignored below.
        mesaVM.acaoMesa.value = null
        // The activity is the owner rather than viewLifecycleOwner, so the observer does not
        // depend on this fragment's view. The first non-null value removes every activity-owned
        // observer on acaoMesa, which makes it one-shot.
        mesaVM.acaoMesa.observe(requireActivity()) {
            if (it != null) {
                mesaVM.acaoMesa.removeObservers(requireActivity())
                trataAcaoMesa(it)
            }
        }
    }

    private fun trataAcaoMesa(acaoMesa: AcaoMesa) {
        // Unknown acao strings fall through silently. Some branches re-arm the observer and call
        // the view model again, so one user action can chain, for example EntrarMesa into
        // atualizaBanco.
        when (acaoMesa.acao) {
            "PodeEntrarMesa" -> entrarMesa(acaoMesa)
            "EntrarMesa" -> atualizaBanco(acaoMesa)
            "SolicitaAbertura" -> solicitaAbrirMesa(acaoMesa)
            "Toast" -> showToast(acaoMesa.mensagem)
            "Mensagem" -> showMensagem(acaoMesa.mensagem)
            "Envio Produção OK" -> {
                mesaVM.listaMesa("")
                showToast(acaoMesa.mensagem)
            }
            "Transferenciaok" -> {
                mesaVM.listaMesa("")
                showToast(acaoMesa.mensagem)
            }
            "Mesa Juntar OK" -> {
                mesaVM.listaMesa("")
                showToast(acaoMesa.mensagem)
            }
            "Cliente Alterado" -> {
                mesaVM.listaMesa("")
                showToast(acaoMesa.mensagem)
            }
            "NumPessoas Alterada" -> {
                mesaVM.listaMesa("")
                showToast(acaoMesa.mensagem)
            }
            "Contaok" -> {
                mesaVM.listaMesa("")
                showToast(acaoMesa.mensagem)
            }
            "Contao Imprimir" -> {
                // The list is refreshed only once printing reports completion through the
                // callback.
                imprimirConta(acaoMesa.mesa!!) {
                    mesaVM.listaMesa("")
                }
            }
            "Localizacao Alterada" -> {
                mesaVM.listaMesa("")
                showToast(acaoMesa.mensagem)
            }
            "Pagamento Mesa" -> receber(acaoMesa)
            "Resumo Mesa" -> exiberesumo(acaoMesa.mesa!!)
            "Erro Fechar App" -> {
                // Pressing OK closes every activity in the task.
                AlertDialog.Builder(requireActivity()).setTitle("CControle").setMessage(
                    acaoMesa.mensagem
                ).setPositiveButton("OK") { di: DialogInterface, _: Int ->
                    requireActivity().finishAffinity()
                    di.dismiss()
                }.show()
            }
        }
    }

    private fun exiberesumo(mesa: Mesa) {
        // Confirming the summary goes straight to requesting the bill.
        dlgMesa.resumoMesa(mesa) {
            if (it) {
                conta(mesa)
            }
        }
    }

    private fun receber(acaoMesa: AcaoMesa) {
        // View-model state is cleared before the chosen table is stored, so the payment screen
        // starts from this table alone.
        mesaVM.limparVariaveis()
        mesaVM.mesa = acaoMesa.mesa
        findNavController().navigate(R.id.action_fechamento_mesa)
    }

    private fun entrarMesa(acaoMesa: AcaoMesa) {
        mesaVM.limparVariaveis()
        mesaVM.mesa = acaoMesa.mesa
        // Only the table-entry path sets exibeSair. The payment path leaves it as cleared.
        mesaVM.exibeSair = true
        findNavController().navigate(R.id.action_entrarMesa)
    }

    private fun atualizaBanco(acaoMesa: AcaoMesa) {
        observeAcaoMesa()
        // Sends a fresh AcaoMesa that carries the same three fields as the one received.
        mesaVM.atualizaDados(AcaoMesa(acaoMesa.acao, acaoMesa.mensagem, acaoMesa.mesa))
    }

    private fun solicitaAbrirMesa(acaoMesa: AcaoMesa) {
        // A table being opened suggests one person, and true tells the dialog it is an opening.
        dlgMesa.aberturaNumPessoas(true, acaoMesa.mesa!!.nome, 1) { abre, pessoas ->
            if (abre) {
                observeAcaoMesa()
                mesaVM.abrirMesa(acaoMesa.mesa!!.codmesa, pessoas!!)
            }
        }
    }

    private fun observeMesas() {
        mesaVM.mesaList.observe(viewLifecycleOwner) {
            // Every list update, including one from a filtered search, empties the search box. A
            // null list is shown as empty.
            bind.edtpesquisa.setText("")
            listaMesaAdapter.update(it ?: emptyList())
        }
    }

    private fun criaDlg() {
        // The activity serves as both the dialogs' lifecycle owner and their context.
        dlgMesa.lifecycle = requireActivity()
        dlgMesa.context = requireActivity()
        dlgMesa.mesaVM = mesaVM
    }
}
