/*
 * Product search screen for a table order: it lists groups and products and offers three search
 * fields. Tapping a group or pressing search in a field makes the search view model fetch
 * products, which its LiveData feeds back into the list. Tapping a product stores it in the
 * activity-scoped table view model and opens the add screen. Save, back, cancel and "launched" all
 * go through observeAcaoMesa. That method has to be called before the table view-model call whose
 * result it waits for.
 */
package br.com.melvavia.restaurante.ui.pesquisaprodutomesa

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.databinding.FragmentPesquisaProdutoMesaBinding
import br.com.melvavia.restaurante.model.grupo.Grupo
import br.com.melvavia.restaurante.model.mesa.AcaoMesa
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.ui.mesa.DlgMesa
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.GrupoAdapter
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.PesquisaProdutoViewModel
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.ProdutoAdapter
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.ProdutoAdapterFoto
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PesquisaProdutoMesaFragment : BaseFragment<FragmentPesquisaProdutoMesaBinding>() {
    /**
     * Only the adapter matching appprodutocomfoto is ever initialised in configuraListaProduto, so
     * reading the other one would throw UninitializedPropertyAccessException.
     */
    private lateinit var produtoAdapter: ProdutoAdapter
    private lateinit var produtoAdapterFoto: ProdutoAdapterFoto
    private val grupoAdapter = GrupoAdapter()
    private val dlgMesa = DlgMesa()
    /**
     * Scoped to the activity, so mesa, produto, codProduto and lancados are shared with the other
     * screens that request it from the same activity.
     */
    internal val mesaVM: MesaViewModel by activityViewModel()
    private val pesquisaViewModel: PesquisaProdutoViewModel by inject()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPesquisaProdutoMesaBinding {
        return FragmentPesquisaProdutoMesaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mesaVM.mesa must already be set when this screen opens; the !! throws otherwise.
        getBind().lbnumeromesa.text = "${getTipoMesa(false)} ${ mesaVM.mesa!!.nome}"
        getBind().listagrupo.adapter = grupoAdapter
        grupoAdapter.setClickListener { grupo ->
            selecionarGrupo(grupo!!)
        }
        configuraListaProduto()
        controleEditsPesquisa()
        // grupoAdapter lives on the fragment, not the view, so it keeps its groups when the view
        // is rebuilt on return from the back stack. Only an empty adapter triggers clearing the
        // filters and a fresh group fetch, which leaves the last search in place.
        if (grupoAdapter.getItemCount() == 0) {
            limparEdits()
            pesquisaViewModel.getGrupo()
        }
        getBind().btnsalvar.setOnClickListener {
            finalizar()
        }
        // The observer is registered before the request so the resulting action is caught.
        getBind().btnlancados.setOnClickListener {
            observeAcaoMesa()
            mesaVM.getProdutosMesa()
        }
        getBind().btnprevia.setOnClickListener {
            if (mesaVM.lancados.isEmpty()) {
                showMensagem("Ainda não foram lançados produtos")
            } else {
                findNavController().navigate(R.id.action_previa_mesa)
            }
        }
        getBind().btncancelar.setOnClickListener {
            observeAcaoMesa()
            mesaVM.sairMesaSemProduto()
        }
        observe()
        criaDlg()
        getBind().listagrupo.requestFocus()
        hideKeyboard()
        acaoVoltar()

        // A positive codProduto opens that product's detail directly; detalheProduto resets it to
        // 0, so coming back does not reopen it.
        if (mesaVM.codProduto > 0) mesaVM.getProduto { produto -> detalheProduto(produto) }
    }
    override fun onResume() {
        super.onResume()
        // exibeSair can change while this screen is away, so the label is recomputed on every
        // resume.
        alteraBtnSalvar()
    }

    private fun alteraBtnSalvar() {
        // "Sair" shows only when both the config flag and exibeSair are true; every other
        // combination shows "Salvar".
        if (app().configuracao!!.app_naosaidamesaaosalvaritens) {
            if (mesaVM.exibeSair) {
                getBind().lbsalvar.text = "Sair"
            } else {
                getBind().lbsalvar.text = "Salvar"
            }
        } else {
            getBind().lbsalvar.text = "Salvar"
        }
    }

    private fun acaoVoltar() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view; back behaves
        // exactly like the save button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finalizar()
                }
            })
    }

    private fun configuraListaProduto() {
        if (app().configuracao!!.appprodutocomfoto) {
            produtoAdapterFoto = ProdutoAdapterFoto()
            getBind().listaproduto.adapter = produtoAdapterFoto
            // Photo mode uses a three-column grid, the other mode a vertical list.
            getBind().listaproduto.layoutManager = GridLayoutManager(requireContext(), 3)
            produtoAdapterFoto.setClickListener { produto ->
                detalheProduto(produto!!)
            }
            produtoAdapterFoto.setClickImagem { produto ->
                dlgMesa.fotoProduto(produto!!)
            }
            pesquisaViewModel.produtoList.observe(viewLifecycleOwner) {
                // A null list is shown as empty.
                produtoAdapterFoto.update(it ?: emptyList())
            }
        } else {
            produtoAdapter = ProdutoAdapter()
            getBind().listaproduto.adapter = produtoAdapter
            getBind().listaproduto.layoutManager = LinearLayoutManager(requireContext())
            produtoAdapter.setClickListener { produto ->
                detalheProduto(produto!!)
            }
            pesquisaViewModel.produtoList.observe(viewLifecycleOwner) {
                produtoAdapter.update(it ?: emptyList())
            }
        }
    }

    private fun finalizar() {
        // With nothing launched, the table is left without sending anything.
        if (mesaVM.lancados.isEmpty()) {
            observeAcaoMesa()
            mesaVM.sairMesaSemProduto()
        } else {
            if (app().configuracao!!.perguntaenviaproducao && !mesaVM.lancados.isEmpty()) {
                // The dialog returns whether to send to production and a location. A table with
                // producaopendente then asks a second question, whose answer becomes the pendente
                // argument.
                dlgMesa.enviarProducao(
                    mesaVM.mesa!!.nome,
                    mesaVM.mesa!!.nomecliente
                ) { enviaProducao, localizacao ->
                    if (mesaVM.mesa!!.producaopendente) {
                        dlgMesa.producaoPendente { pendente ->
                            observeAcaoMesa()
                            mesaVM.enviarProdutos(enviaProducao, pendente, localizacao)
                        }
                    } else {
                        observeAcaoMesa()
                        mesaVM.enviarProdutos(enviaProducao, false, localizacao)
                    }
                }
            } else {
                observeAcaoMesa()
                // Without the question, items go to production with pendente false, and the client
                // name is passed as the location.
                mesaVM.enviarProdutos(true, false, mesaVM.mesa!!.nomecliente)
            }
        }
    }

    private fun selecionarGrupo(grupo: Grupo) {
        // The typed filters are cleared before codGrupo is set, so the fetch runs by group alone.
        limparEdits()
        pesquisaViewModel.codGrupo = grupo.codgrupo
        pesquisaViewModel.getProduto()
    }

    private fun detalheProduto(produto: Produto) {
        // Reset so the codProduto > 0 check in onViewCreated does not fire again on return.
        mesaVM.codProduto = 0
        mesaVM.produto = produto
        findNavController().navigate(R.id.action_add_produto_mesa)
    }

    internal fun observeAcaoMesa() {
        // Cleared first because LiveData hands its current value to a new observer, and a leftover
        // action would otherwise be handled at once. The activity is the owner, so the observer
        // outlives this view. It removes itself after the first non-null action, so each call
        // handles exactly one result.
        mesaVM.acaoMesa.value = null
        mesaVM.acaoMesa.observe(requireActivity()) { acaoMesa ->
            if (acaoMesa != null) {
                mesaVM.acaoMesa.removeObservers(requireActivity())
                trataAcaoMesa(acaoMesa)
            }
        }
    }

    private fun trataAcaoMesa(acaoMesa: AcaoMesa) {
        // Any other acao string is ignored.
        when (acaoMesa.acao) {
            "Mensagem" -> {
                showMensagem(acaoMesa.mensagem)
            }

            "Exibir Produtos" -> {
                findNavController().navigate(R.id.action_lancados_mesa_exibir)
            }

            "Lancamento Finalizado" -> {
                mesaVM.lancados.clear()
                // With the flag set, the first finished launch only clears the list and switches
                // the button to "Sair"; the next one navigates back to the table.
                if (app().configuracao!!.app_naosaidamesaaosalvaritens) {
                    if (mesaVM.exibeSair) {
                        findNavController().navigate(R.id.action_pesquisa_volta_mesa)
                    } else {
                        mesaVM.exibeSair = true
                        alteraBtnSalvar()
                    }
                } else {
                    findNavController().navigate(R.id.action_pesquisa_volta_mesa)
                }
            }
        }
    }

    private fun observe() {
        pesquisaViewModel.grupoList.observe(viewLifecycleOwner) {
            grupoAdapter.update(it ?: emptyList())
        }
        pesquisaViewModel.loading.observe(viewLifecycleOwner) {
            // Both false and null hide the dialog.
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        pesquisaViewModel.erro.observe(viewLifecycleOwner) {
            // An empty string means no error.
            if (it != "") {
                hideLoadingDialog()
                showMensagem(it!!)
            }
        }
    }

    private fun limparEdits() {
        getBind().edtdescricao.text.clear()
        getBind().edtcodigo.text.clear()
        getBind().edtcodalternativo.text.clear()
        pesquisaViewModel.limparFiltro()
    }

    private fun controleEditsPesquisa() {
        getBind().edtcodigo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Clearing the other fields fires their watchers too, but those fields are not
                // focused, so only the field being typed in sets a filter. Example: typing "12"
                // clears the other two fields and sets codProduto to 12. Typing "12a" gets null
                // from toIntOrNull, so the filter simply stays cleared.
                if (getBind().edtcodigo.isFocused) {
                    getBind().edtcodalternativo.text.clear()
                    getBind().edtdescricao.text.clear()
                    pesquisaViewModel.limparFiltro()
                    if ("$text" != "") "$text".toIntOrNull()?.let { pesquisaViewModel.codProduto = it }
                }
            }
        })
        getBind().edtdescricao.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (getBind().edtdescricao.isFocused) {
                    getBind().edtcodalternativo.text.clear()
                    getBind().edtcodigo.text.clear()
                    pesquisaViewModel.limparFiltro()
                    if ("$text" != "") pesquisaViewModel.descricao = "$text"
                }
            }
        })
        getBind().edtcodalternativo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (getBind().edtcodalternativo.isFocused) {
                    getBind().edtdescricao.text.clear()
                    getBind().edtcodigo.text.clear()
                    pesquisaViewModel.limparFiltro()
                    if ("$text" != "") pesquisaViewModel.codAlternativo = "$text"
                }
            }
        })
        // This listener consumes every editor action. The two below return false for anything but
        // search, leaving those actions to default handling.
        getBind().edtcodalternativo.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                // Clearing focus before the fetch means later programmatic changes do not pass the
                // isFocused check and re-run the watcher.
                getBind().edtcodalternativo.clearFocus()
                pesquisaViewModel.getProduto()
            }
            true
        }
        getBind().edtdescricao.setOnEditorActionListener { _: TextView?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                getBind().edtdescricao.clearFocus()
                pesquisaViewModel.getProduto()
                return@setOnEditorActionListener true
            }
            false
        }
        getBind().edtcodigo.setOnEditorActionListener { _: TextView?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                getBind().edtcodigo.clearFocus()
                pesquisaViewModel.getProduto()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Table state and any pending action are cleared only when the fragment instance is
        // destroyed, not when its view is.
        mesaVM.limparVariaveis()
        mesaVM.acaoMesa.value = null
    }

    private fun criaDlg() {
        // DlgMesa gets the activity as lifecycle and context, plus the shared view model, before
        // any button can open one of its dialogs.
        dlgMesa.lifecycle = requireActivity()
        dlgMesa.context = requireActivity() as Context
        dlgMesa.mesaVM = mesaVM
    }
}
