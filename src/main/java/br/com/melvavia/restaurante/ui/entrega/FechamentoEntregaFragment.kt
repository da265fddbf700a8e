/*
 * Runs the screen that closes a delivery order. It shows the product total, fee and order total
 * from the shared EntregaViewModel, lets the user pick a payment method and enter amounts, and
 * keeps the received, remaining and change totals in line with the view model's payment list.
 * Choosing a method in the spinner sets fpSelecionada, which salvaPagamento requires. Every change
 * to the payments or the fee passes through exibePagamentos, which recomputes pago, restante and
 * troco and redraws the footer. The fee and the item list can be changed only while no payment is
 * recorded.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.FormataNumero
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPONUMERO
import br.com.melvavia.restaurante.databinding.FragmentFechamentoEntregaBinding
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FechamentoEntregaFragment :
    BaseFragment<FragmentFechamentoEntregaBinding>() {

    /**
     * Scoped to the activity, so the order and its payments are shared with the other fragments of
     * the same activity.
     */
    private val entregaVM: EntregaViewModel by activityViewModel()
    private val pagamentoAdapter = PagamentoEntregaAdapter()
    /**
     * Stays null until the spinner maps the chosen label to a FormaPagamento, and is cleared again
     * after each saved payment.
     */
    private var fpSelecionada: FormaPagamento? = null

    private var nomeFp = ""
    /**
     * Spinner labels, with a blank entry at index 0 followed by one description per loaded method.
     */
    private val fpItens = ArrayList<String>()
    override fun inflateViewBinding(
        inflater: LayoutInflater, container:
        ViewGroup?
    ): FragmentFechamentoEntregaBinding
    =FragmentFechamentoEntregaBinding.inflate(inflater,container,false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)

        // exibeEntrega dereferences pedido with !!, so an order must already be set in the view
        // model when this view is created.
        carregaFP()
        configuraListaFormaPagamento()
        exibeEntrega()

        getBind().btnsalvarpagamento.setOnClickListener {
            hideKeyboard()
            when {
                fpSelecionada == null -> showMensagem("Informe uma Forma de Pagamento!")
                // The exact 0.0 comparison holds because exibePagamentos rounds to cents and
                // clamps negative values to 0.
                restante == 0.0 -> showMensagem("Valor restante igual a 0 nao e possível continuar")
                else -> {
                    //Obriga a pega o sequencial para os pagamentos do App
                    entregaVM.getSequenciaPagamentoApp { result, vNumero ->
                        if(result){
                            // The keypad opens prefilled with the remaining amount: with a 50.00
                            // order and 20.00 already paid, it starts at 30.00.
                            teclado.numerico(TIPONUMERO.DINHEIRO, restante
                            ) {
                                salvaPagamento(FormataNumero.toValorDinheiro(it), vNumero)
                            }
                        }
                    }
                }
            }
        }
        getBind().listapagamento.adapter = pagamentoAdapter
        pagamentoAdapter.setClickListener {
            cancelaPagamento(it)
        }
        getBind().btnsalvar.setOnClickListener {
            finalizar()
        }
        getBind().btncancelar.setOnClickListener {
            cancelar()
        }
        getBind().btnadicionar.setOnClickListener{
            // Going back to add items is blocked once payments exist, because they were entered
            // against the current order total.
            if(entregaVM.pagamentos.isNotEmpty()){
                showMensagem("Exclua os pagamentos antes de adicionar novos itens!")
                return@setOnClickListener
            }
            findNavController().navigateUp()
        }
        getBind().edttaxa.setOnClickListener {
            alterarTaxa()
        }

    }

    private fun alterarTaxa() {
        if(entregaVM.pagamentos.isNotEmpty()){
            showMensagem("Exclua os pagamentos antes de alterar a taxa!")
            return
        }
        // After the new fee is set, atualizaTotal recomputes the order total, and exibeEntrega
        // then redraws it along with restante.
        teclado.numerico(TIPONUMERO.DINHEIRO,entregaVM.pedido!!.taxa,true){
            entregaVM.pedido!!.taxa = FormataNumero.toValorDinheiro(it)
            entregaVM.atualizaTotal()
            exibeEntrega()
        }

    }

    fun salvaPagamento(vValorPago: Double, sequencia: Int) {
        if (vValorPago == 0.0) {
            showMensagem("Informe o Valor do Pagamento")
            return
        }
        // Paying more than the remaining amount is allowed only when the selected method permits
        // change.
        if (vValorPago > restante) {
            if (fpSelecionada != null && !fpSelecionada!!.permitetroco) {
                showMensagem("Forma de Pagamento não permite troco!")
                return
            }
        }
        // Change is the excess over the remaining amount: with 30.00 remaining and 50.00 paid it
        // is 20.00, and with 10.00 paid it is clamped to 0.
        var troco = vValorPago - restante
        if (troco < 0.0) {
            troco = 0.0
        }

        PagamentoPedido(
            0,
            fpSelecionada!!.codformapagamento,
            entregaVM.pedido!!.codpedido,
            nomeFp,
            vValorPago,
            Helper.getDateTime(),
            troco,
            0,
            fpSelecionada!!.tipotratamento,
            sequenciaapp = sequencia,
            imei = Helper.imei
        ).run {
            // Once the payment is added, the selection is reset to the blank entry, so each new
            // payment needs a fresh choice of method.
            entregaVM.addPagamento(this){
                fpSelecionada = null
                getBind().spformapagamento.setSelection(0)
                exibePagamentos()
            }
        }
    }

    private fun cancelar() {

        AlertDialog.Builder(requireActivity())
            .setTitle("CControle")
            .setMessage("Deseja cancelar o pedido?")
            .setPositiveButton("Sim") { dialog, _ ->
                entregaVM.cancelar {
                    if (it) {
                        // The activity closes only when the view model reports success; otherwise
                        // only the dialog is dismissed.
                        activity?.finish()
                    }
                }
                dialog.dismiss()
            }
            .setNeutralButton("Não") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun exibeEntrega() {

        getBind().edttotalprodutos.setText(Helper.convertToCurrency(entregaVM.pedido!!.totalproduto))
        getBind().edttaxa.setText(Helper.convertToCurrency(entregaVM.pedido!!.taxa))
        getBind().edttotalmesa.setText(Helper.convertToCurrency(entregaVM.pedido!!.totalpedido))
        // This is a provisional value, which exibePagamentos immediately replaces with the order
        // total minus the amount paid.
        restante = entregaVM.pedido!!.totalpedido
        exibePagamentos()
        exibeRodape()
    }

    private fun exibePagamentos() {

        pagamentoAdapter.update(entregaVM.pagamentos)
        pago = 0.00
        restante = 0.00
        troco = 0.00

        entregaVM.pagamentos.forEach {
            pago += it.valorpago
            troco += it.troco
        }

        // Rounding to cents removes floating-point residue: 30.10 - 30.00 gives
        // 0.10000000000000142, which becomes 0.1. Overpayment, such as 50.00 on a 30.00 order,
        // gives -20 and is clamped to 0.
        restante =
            Math.round(((entregaVM.pedido?.totalpedido ?: 0.00) - pago) * 100.0) / 100.0
        if (restante < 0.0) restante = 0.0
        exibeRodape()
    }

    private fun exibeRodape() {
        getBind().edtrecebido.setText(Helper.convertToCurrency(pago))
        getBind().edtrestante.setText(Helper.convertToCurrency(restante))
        getBind().edttroco.setText(Helper.convertToCurrency(troco))
    }

    private fun configuraListaFormaPagamento() {

        getBind().spformapagamento.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The method is matched by its description text, and the first one whose descricao
                // equals the label wins. If none matches, fpSelecionada stays null and saving is
                // refused.
                nomeFp = fpItens[position]
                fpSelecionada = null
                for (vfp in entregaVM.formaPagamentoList.value.orEmpty()) {
                    if (vfp.descricao == nomeFp) {
                        fpSelecionada = vfp
                        break
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
    }

    private fun finalizar() {

        entregaVM.pedido!!.observacao = getBind().edtobs.text.toString()
        // The change stored on the order is the sum of the change over all recorded payments.
        entregaVM.pedido!!.troco = troco

        entregaVM.finalizaEntrega {
            if(it){
                activity?.finish()
            }
        }
    }

    private fun cancelaPagamento(pagamento: PagamentoPedido) {
        hideKeyboard()
        // The payment is removed from the view model's list by object equality, and the totals are
        // then recomputed.
        entregaVM.pagamentos.remove(pagamento)
        exibePagamentos()
    }

    private fun carregaFP() {

        // Clearing the list first makes null the observer's first value, so the spinner shows only
        // the blank entry until carregarFP delivers a list.
        entregaVM.formaPagamentoList.value = null
        entregaVM.carregarFP()
        // The observer ignores an empty list and waits for the next value. The first null or
        // non-empty value builds the spinner. A null keeps the observer waiting; a non-empty
        // list then removes every observer owned by this view, so the list is built only once.
        entregaVM.formaPagamentoList.observe(viewLifecycleOwner, {
            if (it != null && it.isEmpty()) {
                return@observe
            }

            if (it != null) entregaVM.formaPagamentoList.removeObservers(viewLifecycleOwner)
            fpItens.clear()
            fpItens.add("")
            if (it != null) {
                fpItens.addAll(it.map { fp -> fp.descricao })
            }

            val spinnerAdapter = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                fpItens
            )
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            getBind().spformapagamento.adapter = spinnerAdapter
        })

    }

    /**
     * Running totals written by exibePagamentos and read by exibeRodape, finalizar and the payment
     * checks.
     */
    private var pago = 0.00
    var restante = 0.00
    private var troco = 0.00
}
