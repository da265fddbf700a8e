/*
 * Lets the user set a quantity and add-ons for the product held in the activity-scoped
 * EntregaViewModel, shows a running total, and appends the filled-in produtoEntrega to
 * entregaVM.lancados. onViewCreated resets the quantity, fills the labels, asks the view model for
 * an item sequence and wires the buttons. Quantity changes and add-on changes both end in
 * atualizaTotal, so total and the total field stay in step. entregaVM.produto and produtoEntrega
 * must be set before this screen opens, or the !! accesses throw.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.FormataNumero
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPONUMERO
import br.com.melvavia.restaurante.databinding.FragmentAddProdutoEntregaBinding

class AddProdutoEntregaFragment : BaseFragment<FragmentAddProdutoEntregaBinding>() {

    private var total = 0.0
    /**
     * Sum of the add-on totals, added to the product price to give the unit price.
     */
    private var totalAcrescimo = 0.0

    private val entregaVM: EntregaViewModel by activityViewModel()

    internal var quantidade = 1.0
    private var prioridade = false

    private val dlgProduto = DlgProdutoEntrega()


    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddProdutoEntregaBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view starts from 1, whatever value the field held before.
        quantidade = 1.0 // Inicia com 1 quantidade
        exibeQuantidade()

        bind.lbcodigo.text = "Cód.: ${entregaVM.produto!!.codproduto}"
        // The alternative code is shown only when it is not empty.
        if (entregaVM.produto!!.codalternativoa != "")
            bind.lbcodigo.text =
                "Cód.: ${entregaVM.produto!!.codproduto} | Cód. Alt.: ${entregaVM.produto!!.codalternativoa}"

        bind.lbdescricao.text = entregaVM.produto!!.descricao
        bind.lbprecounitario.text = Helper.convertToCurrency(entregaVM.produto!!.preco)

        atualizaTotal()

        criaProdutoMesa()

        bind.btnsalvar.setOnClickListener {
            // Obriga a informar a quantidade
            if (bind.edtquantidade.text.toString().trim() == "") {
                showMensagem("Informa a quantidade!")
                quantidade = 1.0
                exibeQuantidade()
                atualizaTotal()
                return@setOnClickListener
            }

            // Quantity 0, which the keypad can produce, blocks saving.
            if (quantidade > 0) salvar()
            else {
                showMensagem("Informe a quantidade!")
                bind.edtquantidade.requestFocus()
            }
        }

        bind.btnmais.setOnClickListener {
            quantidade += 1.0
            exibeQuantidade()
            atualizaTotal()
        }

        bind.btnmenos.setOnClickListener {
            // The minus button never takes the quantity below 1.
            if (quantidade > 1) {
                quantidade -= 1
                exibeQuantidade()
                atualizaTotal()
            }
        }

        bind.btncancelar.setOnClickListener { findNavController().navigateUp() }


        bind.btnaddacrescimo.setOnClickListener {
            // The callback runs after the dialog closes, so the add-on text and totals are rebuilt
            // from produtoEntrega.acrescimos.
            dlgProduto.acrescimo {
                exibeAcrescimo()
            }
        }

        bind.edtquantidade.setOnClickListener {
            teclado.numerico(
                if (entregaVM.produto!!.vendafracionada) TIPONUMERO.DECIMAL else TIPONUMERO.INTEIRO
            ) {
                // Input that fails to parse is ignored, so quantidade and the total keep their
                // previous values.
                try {
                    if (entregaVM.produto!!.vendafracionada) {
                        bind.edtquantidade.setText(FormataNumero.toNumerico(it, false))
                        quantidade = FormataNumero.toValor(it)
                    } else {
                        bind.edtquantidade.setText(it)
                        quantidade = it.toDouble()
                    }
                    atualizaTotal()
                } catch (_: Exception) {
                }
            }
        }

        bind.edtobservacao.setText("")

        criaDlg()
    }

    private fun criaProdutoMesa() {
        entregaVM.getSequenciaItemApp {
            // If the view model reports no sequence, the screen closes and nothing can be saved.
            if (!it) {
               findNavController().navigateUp()
            }
        }
    }


    private fun salvar() {

        entregaVM.produtoEntrega!!.apply {
            quantidade = this@AddProdutoEntregaFragment.quantidade
            // The unit price includes add-ons: price 10.00 with 2.50 of add-ons gives 12.50, and
            // quantity 3 gives a total of 37.50.
            unitario = entregaVM.produto!!.preco + totalAcrescimo
            total = this@AddProdutoEntregaFragment.total
            datahorainsercao = Helper.getDateTime()
            obsercacao = bind.edtobservacao.text.toString()
            prioridade = this@AddProdutoEntregaFragment.prioridade
        }
        // The item is added before the view model recomputes its total, so the order total
        // includes it.
        entregaVM.lancados.add(entregaVM.produtoEntrega!!)

        entregaVM.atualizaTotal()

        findNavController().navigateUp()
    }

    internal fun atualizaTotal() {
        // The total is the quantity times the price plus add-ons, for example 2 × (8.00 + 1.00) =
        // 18.00.
        total =
            (quantidade * (entregaVM.produto!!.preco + totalAcrescimo))
        // With no add-ons the label is cleared rather than showing "+ 0".
        if (totalAcrescimo > 0L) {
            bind.lbtotalacrescimo.text = "+ ${Helper.convertToCurrency(totalAcrescimo)}"
        } else {
            bind.lbtotalacrescimo.text = ""
        }
        bind.edttotal.setText(Helper.convertToCurrency(total))
    }


    private fun exibeQuantidade() {
        // Products sold by fraction show the decimal quantity; the others show it truncated to a
        // whole number.
        if (entregaVM.produto!!.vendafracionada)
            bind.edtquantidade.setText(quantidade.toString())
        else
            bind.edtquantidade.setText(quantidade.toInt().toString())
    }

    private fun criaDlg() {
        // The dialog uses the activity as lifecycle and context and shares this view model; this
        // runs before any click can open it.
        dlgProduto.lifecycle = requireActivity()
        dlgProduto.context = requireActivity()
        dlgProduto.entregaVM = entregaVM
    }

    fun exibeAcrescimo() {
        var retorno = ""
        var acrescimos = ""
        // The total starts again from zero, so calling this repeatedly does not add the add-ons
        // twice.
        totalAcrescimo = 0.0
        entregaVM.produtoEntrega!!.acrescimos
            .map { acrescimo ->
                totalAcrescimo += acrescimo.total
                // Each entry is formatted as "quantity - description" and joined with ", ", as in
                // "1 - A, 2 - B".
                retorno = if (retorno == "") {
                    "${acrescimo.quantidade} - ${acrescimo.descricao}"
                } else {
                    "$retorno, ${acrescimo.quantidade} - ${acrescimo.descricao}"
                }
            }

        if (totalAcrescimo > 0L) {
            acrescimos = retorno
            bind.edtacrescimo.setText("${acrescimos}\nTotal ${Helper.convertToCurrency(totalAcrescimo)}")
        } else {
            bind.edtacrescimo.setText("")
        }

        atualizaTotal()
    }

}
