/*
 * Shows a product search screen for a delivery order, listing groups and products from
 * PesquisaProdutoViewModel and passing the chosen product to the activity-scoped EntregaViewModel.
 * The group list narrows the products by group, and three search fields (code, description,
 * alternative code) each set one filter on the search view model and clear the other two. A search
 * is only run when the keyboard's search action is pressed or a group is tapped. Tapping a product
 * stores it in entregaVM before navigating to the add screen, and the finish and launched-items
 * buttons go on only when entregaVM.lancados is not empty.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.databinding.FragmentPesquisaProdutoEntregaBinding
import br.com.melvavia.restaurante.model.grupo.Grupo
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.GrupoAdapter
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.PesquisaProdutoViewModel
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.ProdutoAdapter
import br.com.melvavia.restaurante.ui.pesquisaprodutoficha.ProdutoAdapterFoto
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Binds the delivery product search layout and wires its lists, search fields and order buttons to
 * the two view models.
 */
class PesquisaProdutoEntregaFragment : BaseFragment<FragmentPesquisaProdutoEntregaBinding>() {

    private lateinit var produtoAdapter: ProdutoAdapter
    private lateinit var produtoAdapterFoto: ProdutoAdapterFoto
    /**
     * Created with the fragment instance rather than its view, so any groups it already holds are
     * kept while the view is recreated.
     */
    private val grupoAdapter = GrupoAdapter()

    private val entregaVM: EntregaViewModel by activityViewModel()
    private val pesquisaViewModel: PesquisaProdutoViewModel by inject()
    /**
     * Receives its lifecycle, context and entregaVM in criaDlg, which must run before a product
     * photo is tapped.
     */
    private val dlgProduto = DlgProdutoEntrega()

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPesquisaProdutoEntregaBinding = FragmentPesquisaProdutoEntregaBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configuraListaGrupoeProduto()
        controleEditsPesquisa()

        bind.btnfinalizar.setOnClickListener { finalizar() }
        // Opening the launched items is refused with a message while the order has no products,
        // the same check finalizar makes.
        bind.btnlancados.setOnClickListener {
            if (entregaVM.lancados.isEmpty()) {
                showMensagem("Pedido sem produtos")
                return@setOnClickListener
            }
            findNavController().navigate(R.id.action_lancados_entrega)
        }
        bind.btncancelar.setOnClickListener { cancelar() }

        // Observers are registered after the lists are set up, so grupoAdapter already exists when
        // the first group list arrives.
        observe()
        criaDlg()

        // Moving focus to the group list keeps the search fields from taking focus and showing the
        // keyboard when the screen opens.
        bind.listagrupo.requestFocus()
        hideKeyboard()
    }


    private fun cancelar() {
        AlertDialog.Builder(requireActivity())
            .setTitle("CControle")
            .setMessage("Deseja cancelar o pedido?")
            .setPositiveButton("Sim") { di: DialogInterface, _: Int ->
                entregaVM.cancelar {
                    // The activity is finished only when the view model's cancel callback reports
                    // true, and the dialog is dismissed either way.
                    if (it) activity?.finish()
                }
                di.dismiss()
            }
            .setNeutralButton("Não") { di: DialogInterface, _: Int ->
                di.dismiss()
            }
            .show()
    }

    private fun configuraListaGrupoeProduto() {
        bind.apply {

            listagrupo.adapter = grupoAdapter
            grupoAdapter.setClickListener { grupo -> selecionarGrupo(grupo) }
            // Groups and products are loaded, with an empty filter, only while the group adapter
            // is still empty, so a recreated view keeps its current lists and search.
            if (grupoAdapter.itemCount == 0) {
                limparEdits()
                pesquisaViewModel.getGrupo()
                pesquisaViewModel.getProduto()
            }
            // The product list layout comes from the app configuration: a three-column grid with
            // photos, or a single-column list without them.
            if (app().configuracao!!.appprodutocomfoto) {
                produtoAdapterFoto = ProdutoAdapterFoto()
                listaproduto.adapter = produtoAdapterFoto
                listaproduto.layoutManager = GridLayoutManager(requireContext(), 3)
                produtoAdapterFoto.setClickListener { produto -> detalheProduto(produto) }
                // Tapping the photo opens it in the dialog, while tapping elsewhere on the item
                // opens the product detail.
                produtoAdapterFoto.setClickImagem { produto -> dlgProduto.fotoProduto(produto) }
                // Observers are bound to the fragment view's lifecycle, so they are removed when
                // the view is destroyed.
                pesquisaViewModel.produtoList.observe(viewLifecycleOwner) { listaproduto ->
                    produtoAdapterFoto.update(listaproduto ?: emptyList())
                }
            } else {
                produtoAdapter = ProdutoAdapter()
                listaproduto.adapter = produtoAdapter
                listaproduto.layoutManager = LinearLayoutManager(requireContext())
                produtoAdapter.setClickListener { produto -> detalheProduto(produto) }
                pesquisaViewModel.produtoList.observe(viewLifecycleOwner) { listaproduto ->
                    produtoAdapter.update(listaproduto ?: emptyList())
                }
            }
        }
    }

    private fun finalizar() {
        if (entregaVM.lancados.isEmpty()) {
            showMensagem("Pedido sem produtos")
            return
        }
        findNavController().navigate(R.id.action_fechamento_entrega)
    }

    private fun selecionarGrupo(grupo: Grupo) {
        limparEdits()
        // The group code replaces the text filters that limparEdits has just cleared, so the new
        // search is filtered by group only.
        pesquisaViewModel.codGrupo = grupo.codgrupo
        pesquisaViewModel.getProduto()
    }

    private fun detalheProduto(produto: Produto) {
        // The product is handed over through the activity-scoped view model, which the add-product
        // destination can read after navigation.
        entregaVM.produto = produto
        findNavController().navigate(R.id.action_add_produto_entrega)
    }

    private fun observe() {
        bind.apply {
            pesquisaViewModel.grupoList.observe(viewLifecycleOwner) { listagrupo ->
                grupoAdapter.update(listagrupo ?: emptyList())
            }
            pesquisaViewModel.loading.observe(viewLifecycleOwner) { loading ->
                if (loading == true) showLoadingDialog()
                else hideLoadingDialog()
            }
            pesquisaViewModel.erro.observe(viewLifecycleOwner) { erro ->
                if (erro != "") {
                    hideLoadingDialog()
                    showMensagem(erro!!)
                }
            }
        }
    }

    /**
     * Clears all three search fields and then the view model's filter, so the fields and the
     * filter stay in step.
     */
    private fun limparEdits() {
        bind.apply {
            edtdescricao.text.clear()
            edtcodigo.text.clear()
            edtcodalternativo.text.clear()
        }
        pesquisaViewModel.limparFiltro()
    }

    private fun controleEditsPesquisa() {
        bind.apply {

            // The three watchers below follow one pattern: typing in one field clears the other
            // two and the view model filter, then sets only that field's filter.
            edtcodigo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}
                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}
                override fun afterTextChanged(s: Editable?) {
                    // The focus check skips changes made by code, so clearing the other fields
                    // does not fire their watchers and wipe the filter just set.
                    if (edtcodigo.isFocused) {
                        edtcodalternativo.text.clear()
                        edtdescricao.text.clear()
                        pesquisaViewModel.limparFiltro()
                        // Only whole numbers set the code filter: typing "12a" leaves codProduto
                        // unset after limparFiltro has cleared it.
                        if (s.toString() != "") s.toString().toIntOrNull()?.let { pesquisaViewModel.codProduto = it }
                    }
                }
            })
            edtdescricao.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}
                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}
                override fun afterTextChanged(s: Editable?) {
                    if (edtdescricao.isFocused) {
                        edtcodalternativo.text.clear()
                        edtcodigo.text.clear()
                        pesquisaViewModel.limparFiltro()
                        if (s.toString() != "") pesquisaViewModel.descricao = s.toString()
                    }
                }
            })
            edtcodalternativo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}
                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {}
                override fun afterTextChanged(s: Editable?) {
                    if (edtcodalternativo.isFocused) {
                        edtdescricao.text.clear()
                        edtcodigo.text.clear()
                        pesquisaViewModel.limparFiltro()
                        if (s.toString() != "") pesquisaViewModel.codAlternativo = s.toString()
                    }
                }
            })
            // This handler returns true for every editor action, while the two below return true
            // only for the search action.
            edtcodalternativo.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hiding the keyboard and dropping focus before the search means later
                    // programmatic clears of this field are ignored by its watcher.
                    hideKeyboard()
                    edtcodalternativo.clearFocus()
                    pesquisaViewModel.getProduto()
                }
                true
            }
            edtdescricao.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    edtdescricao.clearFocus()
                    pesquisaViewModel.getProduto()
                    return@setOnEditorActionListener true
                }
                false
            }
            edtcodigo.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    edtcodigo.clearFocus()
                    pesquisaViewModel.getProduto()
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // entregaVM outlives this fragment because it is scoped to the activity, so its variables
        // are cleared here, unless the activity is only being recreated.
        if (activity?.isChangingConfigurations != true) entregaVM.limparVariaveis()
    }

    private fun criaDlg() {
        // The activity serves as both lifecycle owner and context, so the dialog is tied to the
        // activity rather than to this fragment's view.
        dlgProduto.lifecycle = requireActivity()
        dlgProduto.context = requireActivity()
        dlgProduto.entregaVM = entregaVM
    }
}
