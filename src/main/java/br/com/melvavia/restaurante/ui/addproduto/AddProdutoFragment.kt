/*
 * Shows one product received through navigation arguments, lets the user choose a quantity, a
 * priority flag and a note, and submits it as an order line. onViewCreated fills the labels, wires
 * the buttons and the numeric keypad, then calls observe. quantidade and total are fragment state
 * that atualizaTotal keeps in step. salvar reads both, plus the order codes from the shared
 * PedidoViewModel, to build a ProdutoPedido. The screen closes only when AddProdutoViewModel
 * reports success through statusAddProduto, so it stays open while loading or after an error.
 */
package br.com.melvavia.restaurante.ui.addproduto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.FormataNumero
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPONUMERO
import br.com.melvavia.restaurante.databinding.FragmentAddProdutoBinding
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.ui.pedido.PedidoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddProdutoFragment : BaseFragment<FragmentAddProdutoBinding>() {
    /**
     * activityViewModel returns the instance scoped to the hosting activity, so vmCodPedido and
     * codVendedor belong to the order already in progress there.
     */
    private val pedidoViewModel: PedidoViewModel by activityViewModel()
    private val addProdutoViewModel: AddProdutoViewModel by inject()

    private val args: AddProdutoFragmentArgs by navArgs()

    private var prioridade = false

    lateinit var produto: Produto
    private var quantidade = 1.0
    private var total = 0.0

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddProdutoBinding {
        return FragmentAddProdutoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        produto = args.produto
        // Each new view starts the count at one unit, even though the field outlives the view.
        quantidade = 1.0
        // The observation panel is only shown for products with a "ficha"
        bind.pnobservacao.visibility = if (produto.ficha) View.VISIBLE else View.GONE
        bind.lbcodigo.text = "Cód.: ${produto.codproduto}"
        // The alternate code is appended only when it is non-empty, so the label otherwise shows
        // just codproduto.
        if (produto.codalternativoa != "")
            bind.lbcodigo.text = "Cód.: ${produto.codproduto} | Cód. Alt.: ${produto.codalternativoa}"
        bind.lbdescricao.text = produto.descricao
        bind.lbprecounitario.text = Helper.convertToCurrency(produto.preco)

        atualizaTotal()

        bind.btnsalvar.setOnClickListener {
            // A blank field is treated as a missing quantity: the field is refilled with "1" and
            // the total recalculated, and nothing is saved on this tap.
            if (bind.edtquantidade.text.toString().trim() == "") {
                showMensagem("Informa a quantidade!")
                bind.edtquantidade.setText("1")
                quantidade = 1.0
                atualizaTotal()
                return@setOnClickListener
            }

            // A quantity of zero, which the keypad can produce, blocks saving and moves focus back
            // to the quantity field.
            if (quantidade > 0)
                salvar()
            else {
                showMensagem("Informe a quantidade!")
                bind.edtquantidade.requestFocus()
            }
        }

        bind.btnmais.setOnClickListener {
            quantidade += 1
            // Fractional products show the Double as is, such as "3.0", while other products show
            // the truncated integer, "3".
            if (produto.vendafracionada)
                bind.edtquantidade.setText(quantidade.toString())
            else
                bind.edtquantidade.setText(quantidade.toInt().toString())

            atualizaTotal()
        }

        bind.btnmenos.setOnClickListener {
            // Only quantities above one are decremented, so a count of 1 stays 1. atualizaTotal
            // runs on every tap either way.
            if (quantidade > 1) {
                quantidade -= 1
                if (produto.vendafracionada)
                    bind.edtquantidade.setText(quantidade.toString())
                else
                    bind.edtquantidade.setText(quantidade.toInt().toString())
            }

            atualizaTotal()
        }

        bind.btncancelar.setOnClickListener {
            findNavController().navigateUp()
        }

        bind.edtquantidade.setOnClickListener {
            val tipo = if (produto.vendafracionada) TIPONUMERO.DECIMAL else TIPONUMERO.INTEIRO
            // The keypad is decimal or integer depending on vendafracionada. If parsing throws,
            // the exception is dropped. The text may already have changed while quantidade and
            // total keep their previous values.
            teclado.numerico(tipo) {
                try {
                    if (produto.vendafracionada) {
                        bind.edtquantidade.setText(FormataNumero.toNumerico(it, false))
                        quantidade = FormataNumero.toValor(it)

                    } else {
                        bind.edtquantidade.setText(it)
                        quantidade = it.toDouble()
                    }

                    atualizaTotal()
                } catch (e: Exception) {
                }
            }

        }

        bind.btnprioridade.setOnClickListener {
            // Each tap flips the flag. Orange marks a priority item and black a normal one, on
            // both the icon and the label.
            if (prioridade) {
                prioridade = false
                bind.imgprioridade.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                bind.lbprioridade.setTextColor(resources.getColor(R.color.black))
            } else {
                prioridade = true
                bind.imgprioridade.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.laranja
                    )
                )
                bind.lbprioridade.setTextColor(resources.getColor(R.color.laranja))
            }
        }

        bind.edtobservacao.setText("")

        observe()
    }

    private fun salvar() {
        val dispositivo = Helper.app().dispositivo
        // The line is built with id 0, acrescimo 0.0 and situacao "Válido". total is the value
        // last computed by atualizaTotal. codmovimento is null when the app has no dispositivo.
        val pedido = ProdutoPedido(
            0,
            codpedido = pedidoViewModel.vmCodPedido,
            codvendedor = pedidoViewModel.codVendedor,
            codproduto = produto.codproduto,
            descricao = produto.descricao,
            quantidade = quantidade,
            unitario = produto.preco,
            total = total,
            acrescimo = 0.0,
            situacao = "Válido",
            datahorainsercao = Helper.getDateTime(),
            obsercacao = bind.edtobservacao.text.toString(),
            codmovimento = dispositivo?.codmovimentoacumulado,
            prioridade = prioridade
        )

        addProdutoViewModel.addProduto(pedido)
    }

    private fun atualizaTotal() {
        // For example, a quantity of 2.5 at a price of 4.00 gives a total of 10.00, which is then
        // shown as currency.
        total = quantidade * produto.preco
        bind.edttotal.setText(Helper.convertToCurrency(total))
    }

    private fun observe() {
        addProdutoViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) showLoadingDialog() else hideLoadingDialog()
        }

        addProdutoViewModel.erro.observe(viewLifecycleOwner) {
            // An empty string means there is no error, so only non-empty messages close the
            // loading dialog and are shown.
            if (it != "") {
                hideLoadingDialog()
                showMensagem(it)
            }
        }

        addProdutoViewModel.statusAddProduto.observe(viewLifecycleOwner) {
            // Leaving the screen happens only on a true status, meaning the product was added.
            if (it == true) {
                findNavController().navigateUp()
            }
        }
    }

}
