/*
 * Builds the screen for adding one product to a table order, using the selected product held in
 * the activity-scoped MesaViewModel. The user sets quantity, options, observation, client,
 * additions and priority, and a running total is kept as quantity × (unit price + additions).
 * DlgProduto dialogs write their results into the shared view model, and their callbacks read it
 * back to refresh the fields. On save, the ProdutoMesa assigned in criaProdutoMesa's callback is
 * filled in, appended to mesaVM.lancados, and the screen navigates up; mesaVM.produto must already
 * be set when the view is created.
 */
package br.com.melvavia.restaurante.ui.addprodutomesa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.databinding.FragmentAddProdutoMesaBinding
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddProdutoMesaFragment : BaseFragment<FragmentAddProdutoMesaBinding>() {

    /**
     * Scoped to the activity, so the same instance is shared with the screen that opened this one
     * and, through criaDlg, with DlgProduto.
     */
    val mesaVM by activityViewModel<MesaViewModel>()

    /**
     * Kept in step with edtquantidade by the plus/minus buttons and by onValueChanged.
     */
    private var quantidade: BigDecimal = BigDecimal.valueOf(1)
    /**
     * Equals quantidade × (preco + totalAcrescimo); for example, price 10.00 with 2.50 in
     * additions and quantity 3 gives 37.50.
     */
    private var total: BigDecimal = BigDecimal.valueOf(0)
    /**
     * Sum of the totals of mesaVM.produtoMesa.acrescimos, recomputed in exibeAcrescimo.
     */
    private var totalAcrescimo: BigDecimal = BigDecimal.valueOf(0)
    private var prioridade = false
    private val dlgProduto = DlgProduto()

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAddProdutoMesaBinding {
        return FragmentAddProdutoMesaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the option list so selections left from an earlier product do not count in
        // salvar's minimum-options check.
        mesaVM.opcoesList.value = emptyList()

        // The fields live on the fragment instance, so they are reset to 1 here each time the view
        // is created.
        quantidade = BigDecimal.valueOf(1)
        exibeQuantidade()

        // Monta a tela com os dados do produto
        bind.lbopcoes.visibility = if (mesaVM.produto!!.codgrupoopcoes > 0) View.VISIBLE else View.GONE
        bind.edtopcoes.visibility = if (mesaVM.produto!!.codgrupoopcoes > 0) View.VISIBLE else View.GONE
        bind.btnaddopcoes.visibility = if (mesaVM.produto!!.codgrupoopcoes > 0) View.VISIBLE else View.GONE

        bind.lbcodigo.text = "Cód.: ${mesaVM.produto!!.codproduto}"
        // The alternative code is appended only when it is non-empty.
        if (mesaVM.produto!!.codalternativoa != "") {
            bind.lbcodigo.text =
                "Cód.: ${mesaVM.produto!!.codproduto} | Cód. Alt.: ${mesaVM.produto!!.codalternativoa}"
        }
        bind.lbdescricao.text = ("${mesaVM.produto!!.descricao}")
        bind.lbprecounitario.text = (Helper.convertToCurrency(mesaVM.produto!!.preco))
        atualizaTotal()
        // Cria o ProdutoMesa para salvar
        criaProdutoMesa()
        bind.btnsalvar.setOnClickListener {
            // A typed value of zero or less is replaced by 1 and the total is recomputed;
            // otherwise the tracked quantidade decides whether saving proceeds.
            if (bind.edtquantidade.value0 <= BigDecimal.valueOf(0)) {
                showMensagem("Informa a quantidade!")
                quantidade = BigDecimal.valueOf(1)
                exibeQuantidade()
                atualizaTotal()
            } else {
                if (quantidade > BigDecimal.valueOf(0)) {
                    salvar()
                } else {
                    showMensagem("Informe a quantidade!")
                    bind.edtquantidade.requestFocus()
                }
            }
        }
        bind.btnmais.setOnClickListener {
            quantidade = quantidade.add(BigDecimal.ONE)
            exibeQuantidade()
            atualizaTotal()
        }

        bind.btnmenos.setOnClickListener {
            // The minus button never takes the quantity below 1.
            if (quantidade > BigDecimal.valueOf(1)) {
                quantidade = quantidade.subtract(BigDecimal.ONE)
                exibeQuantidade()
                atualizaTotal()
            }
        }

        bind.btncancelar.setOnClickListener {
            findNavController().navigateUp()
        }

        bind.btnexcluirobs.setOnClickListener {
            bind.edtobservacao.setText("")
        }

        bind.btnaddobs.setOnClickListener {
            // An empty result from the dialog leaves the current observation unchanged.
            dlgProduto.observacoes { obs ->
                if (obs != "") {
                    bind.edtobservacao.setText(obs)
                }
            }
        }

        bind.btnaddcliente.setOnClickListener {
            dlgProduto.cliente { cli ->
                if (cli != "") {
                    bind.edtcliente.setText(cli)
                }
            }
        }

        bind.btnaddacrescimo.setOnClickListener {
            // The dialog stores additions on mesaVM.produtoMesa, so the callback recomputes the
            // additions text and total from there.
            dlgProduto.acrescimo {
                // Pega a quantidade e informação do acréscimo e lança no edtacrescimo
                exibeAcrescimo()
            }
        }

        // Typed changes update quantidade directly, so the total follows the field without
        // pressing plus or minus.
        bind.edtquantidade.onValueChanged { newValue, _, _ ->
            quantidade = newValue
            atualizaTotal()
        }

        bind.btnprioridade.setOnClickListener {
            if (prioridade) {
                prioridade = false
                bind.imgprioridade.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                bind.lbprioridade.setTextColor(resources.getColor(R.color.black))
            } else {
                prioridade = true
                bind.imgprioridade.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.laranja
                    )
                )
                bind.lbprioridade.setTextColor(resources.getColor(R.color.laranja))
            }
        }

        bind.btnaddopcoes.setOnClickListener {

            // The options text is rebuilt from scratch on each close; for example, two selected
            // options "A" and "B" give "Opções: A, B", and none gives an empty field.
            dlgProduto.opcoes(mesaVM.produto!!) {
                bind.edtopcoes.setText("")
                val listaOpcoes = mesaVM.opcoesList.value!!
                if (listaOpcoes.isNotEmpty()) {
                    val nselecionado = listaOpcoes.count { it.selecionado }
                    if (nselecionado > 0) {
                        bind.edtopcoes.setText("Opções: ${listaOpcoes.filter { it.selecionado }.joinToString { it.descricao } }")
                    }
                }
            }
        }

        // The option list is requested only for products whose option group is greater than zero,
        // matching the visibility set above.
        if (mesaVM.produto!!.codgrupoopcoes > 0) {
            mesaVM.listaOpcoes(mesaVM.produto!!.codgrupoopcoes)
        }

        bind.edtobservacao.setText("")
        // The dialog receives its lifecycle, context and view model here, before any button can
        // open it.
        criaDlg()
    }

    private fun criaProdutoMesa() {
        // produtoMesa is assigned only inside this callback, using the sequence number it
        // delivers; salvar and exibeAcrescimo dereference it.
        mesaVM.getSequenciaItemApp {
            mesaVM.produtoMesa = ProdutoMesa(
                codvendedor = app().funcionarioLogado!!.codvendedor,
                codproduto = mesaVM.produto!!.codproduto,
                descricao = mesaVM.produto!!.descricao,
                situacao = "Válido",
                opcoes = emptyList(),
                sequenciaapp = it,
                imei = Helper.imei
            )
        }
    }

    private fun salvar() {

        // Exige que ao menos a quantidade de opções do produto esteja selecionada
        val nselecionado = mesaVM.opcoesList.value!!.count { it.selecionado }
        // For example, with qtdopcoes 2 and one option selected, the message "Selecione 2 opções"
        // is shown and nothing is saved; a qtdopcoes of 0 always passes.
        if (nselecionado < mesaVM.produto!!.qtdopcoes) {
            if (mesaVM.produto!!.qtdopcoes == 1) {
                showMensagem("Selecione ${mesaVM.produto!!.qtdopcoes} opção")
            } else {
                showMensagem("Selecione ${mesaVM.produto!!.qtdopcoes} opções")
            }

            return
        }

        // Salvar produtoMesa para lançar na mesa
        mesaVM.produtoMesa!!.quantidade = quantidade.toDouble()
        // The unit price stored is the product price plus the per-unit additions total.
        mesaVM.produtoMesa!!.unitario = mesaVM.produto!!.preco + totalAcrescimo.toDouble()
        mesaVM.produtoMesa!!.total = total.toDouble()
        mesaVM.produtoMesa!!.datahorainsercao = Helper.getDateTime()
        // Joins the non-empty observation and options text with " | "; when both are empty the
        // result is an empty string.
        mesaVM.produtoMesa!!.obsercacao =
            listOf(bind.edtobservacao.text.toString(), bind.edtopcoes.text.toString()).filter { it != "" }
                .joinToString(" | ")
        mesaVM.produtoMesa!!.prioridade = prioridade
        mesaVM.produtoMesa!!.cliente = bind.edtcliente.text.toString()

        mesaVM.lancados.add(mesaVM.produtoMesa!!)
        // The item is appended to the shared lancados list, so the previous screen sees it after
        // navigateUp.
        mesaVM.exibeSair = false
        findNavController().navigateUp()
    }

    private fun atualizaTotal() {
        // The Double is converted through its string so that, for example, 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        val soma = BigDecimal(mesaVM.produto!!.preco.toString())
        total = (quantidade.multiply(soma.add(totalAcrescimo)))

        // Exibe o total do valor do acrescimo
        if (totalAcrescimo > 0.toBigDecimal()) {
            bind.lbtotalacrescimo.text = "+ ${Helper.convertToCurrency(totalAcrescimo)}"
        } else {
            bind.lbtotalacrescimo.text =""
        }
        bind.edttotal.setText(Helper.convertToCurrency(total))
    }

    private fun exibeQuantidade() {
        bind.edtquantidade.value0 = quantidade
    }

    private fun criaDlg() {
        // Configura o diálogo do produto
        dlgProduto.lifecycle = requireActivity()
        dlgProduto.context = requireActivity()
        dlgProduto.mesaVM = mesaVM
    }

    fun exibeAcrescimo() {
        var acr = ""
        // Resetting before summing prevents repeated dialog closes from adding the same additions
        // twice.
        totalAcrescimo = BigDecimal.valueOf(0)
        mesaVM.produtoMesa!!.acrescimos.forEach {
            totalAcrescimo = totalAcrescimo.add(BigDecimal(it.total.toString()))
            // The first entry is written without a leading comma, and later entries are appended
            // after ", ".
            acr = if (acr == "") {
                "${it.quantidade} - ${it.descricao}"
            } else {
                "$acr, ${it.quantidade} - ${it.descricao}"
            }
        }
        if (totalAcrescimo > BigDecimal.valueOf(0)) {
            bind.edtacrescimo.setText("$acr\nTotal ${(Helper.convertToCurrency(totalAcrescimo))}")
        } else {
            bind.edtacrescimo.setText("")
        }

        // The total is recalculated because totalAcrescimo may have changed.
        atualizaTotal()
    }
}
