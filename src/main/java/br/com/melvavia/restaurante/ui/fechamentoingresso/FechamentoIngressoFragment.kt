/*
 * Runs the closing screen for a ticket order. It loads the order and its payment methods through
 * the activity-scoped IngressoViewModel, lets the user add payments with a spinner and a value
 * field, and rebuilds the paid, remaining and change totals each time the payment list changes. On
 * a POS device, a new payment can start a card sale in PaynetActivity or a Pix charge through
 * DlgPix, and a failed attempt removes that payment again. Saving closes the order only when
 * nothing remains due, then may send it and print before the activity finishes. Every observer is
 * bound to the activity lifecycle, so several are removed before being registered again.
 */
package br.com.melvavia.restaurante.ui.fechamentoingresso

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPOTRANSACAO
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.databinding.FragmentFechamentoIngressoBinding
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.DadosPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.ui.fechamento.PagamentoAdapter
import br.com.melvavia.restaurante.ui.ingresso.IngressoActivity
import br.com.melvavia.restaurante.ui.ingresso.IngressoViewModel
import br.com.melvavia.restaurante.ui.pay.PaynetActivity
import br.com.melvavia.restaurante.ui.pix.DlgPix
import br.com.melvavia.restaurante.ui.pix.PixViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FechamentoIngressoFragment : BaseFragment<FragmentFechamentoIngressoBinding>() {
    private val pixVM: PixViewModel by activityViewModel()
    /**
     * Created only when the Pix configuration is active. cancelaPix checks isInitialized before
     * using it.
     */
    private lateinit var dlg: DlgPix
    val ingressoVM: IngressoViewModel by activityViewModels()

    private val pagamentoAdapter = PagamentoAdapter()

    private val fpItens: ArrayList<String> = ArrayList()
    private var nomeFp: String = ""
    /**
     * These totals are rebuilt from scratch by the pagamentoList observer. restante starts from
     * the order total in onViewCreated.
     */
    private var pago = 0.0
    private var restante = 0.0

    private var troco = 0.0

    private var fpSelecionada: FormaPagamento? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFechamentoIngressoBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (app().configuracaoPix?.ativo == true) {
            dlg = DlgPix(requireActivity(), requireActivity(), pixVM)
        }

        // Both loads report back through the observers that observe() registers at the end of this
        // method.
        ingressoVM.carregarPedido(ingressoVM.codpedido)
        ingressoVM.carregarFP()

        bind.spformapagamento.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the blank entry that the formaPagamentoList observer adds first,
                // so it normally matches no method and fpSelecionada stays null. On a match, the
                // value field is filled with the remaining amount (for example, restante 35.5
                // shows "35.5") and selected, so typing replaces it.
                nomeFp = fpItens[position]
                fpSelecionada = null
                for (formaPagamento in ingressoVM.formaPagamentoList.value!!) {
                    if (formaPagamento.descricao == nomeFp) {
                        fpSelecionada = formaPagamento
                        bind.edtvalorpago.setText(restante.toString())
                        bind.edtvalorpago.selectAll()

                        break
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                bind.edtvalorpago.clearFocus()
            }
        }

        bind.btnsalvarpagamento.setOnClickListener {
            // moves the focus away from the value field before saving
            bind.edtteste.requestFocus()
            hideKeyboard()
            salvaPagamento()
        }

        // This value is provisional. It is overwritten, rounded and clamped once the pagamentoList
        // observer fires.
        restante = if (ingressoVM.pedido.value != null) ingressoVM.pedido.value!!.totalpedido else 0.0
        exibeRodape()

        bind.listapagamento.adapter = pagamentoAdapter
        pagamentoAdapter.setClickListener {
            cancelaPagamento(it)
        }

        bind.btnsalvar.setOnClickListener { salvar() }
        bind.btncancelar.setOnClickListener {
            // An order cannot be cancelled while any payment is still listed.
            if (ingressoVM.pagamentoList.value != null && ingressoVM.pagamentoList.value!!.isNotEmpty()) {
                showMensagem("Exclua os pagamentos antes de cancelar o pedido!")
                return@setOnClickListener
            }
            (activity as? IngressoActivity)?.cancelar()
        }

        observe()
    }

    private fun salvar() {
        // restante is rounded to cents and clamped at zero, so any value above zero means at least
        // one cent is still due.
        if (restante > 0) {
            showMensagem("Pagamento insuficiente para fechar o pedido")
            return
        }

        // The loaded order object is changed in place before salvarPedido persists it.
        ingressoVM.pedido.value?.status = "Fechada"
        ingressoVM.pedido.value?.troco = this.troco

        // The observer is tied to the activity, not the view; any earlier one is removed first.
        ingressoVM.salvouPedido.removeObservers(requireActivity())
        ingressoVM.salvarPedido()
        ingressoVM.salvouPedido.observe(requireActivity()){ salvou ->
            if (salvou == true) {
                // When sending is enabled, the order is sent and the screen waits for enviouPedido
                // before finishing. Otherwise it finishes right away.
                if(Helper.app().enviarPedido()){
                    ingressoVM.enviarPedido(ingressoVM.codpedido)
                    observeEnvioPedido()
                }
               else
                   encerraFechamento()
            }

        }

    }

    private fun exibeRodape() {
        bind.edtrecebido.setText(Helper.convertToCurrency(pago))
        bind.edtrestante.setText(Helper.convertToCurrency(restante))
        bind.edttroco.setText(Helper.convertToCurrency(troco))
    }

    /**
     * There are three cases. A payment with an approved card NSU is refused. A Pix payment must be
     * refunded through the dialog before removal. Any other payment is removed directly through
     * the view model.
     */
    private fun cancelaPagamento(pagamento: PagamentoPedido) {
        hideKeyboard()

        if (pagamento.pay_nsu != "") {
            showMensagem("Este pagamento possui uma transação aprovada, finalize a venda e acesse as funções ADM para efetuar o cancelamento da transação!")
            return
        }
        if (pagamento.pix_endtoendid != "") {
            cancelaPix(pagamento)
            return
        }
        ingressoVM.cancelaPagamento(pagamento)
    }

    private fun cancelaPix(pagamento: PagamentoPedido) {
        if (!::dlg.isInitialized) {
            showMensagem("Pix não está ativo, não é possível estornar este pagamento!")
            return
        }
        // On a successful refund, pixCanceladoImprimir is reset to null so the new observer
        // ignores an earlier value. The observer is registered before cancelaPagamento so it
        // catches the value that cancellation publishes.
        dlg.solicitarDevolucao(pagamento.pix_endtoendid, pagamento.valorpago) {
            if (it) {
                pagamento.cancelado = true
                ingressoVM.pixCanceladoImprimir.value = null
                observaImprimirCancelamento()
                ingressoVM.cancelaPagamento(pagamento)
            }
        }
    }

    private fun observaImprimirCancelamento() {
        // The observer removes itself on the first non-null order, so each refund prints once.
        ingressoVM.pixCanceladoImprimir.observe(requireActivity()) { pedido ->
            if (pedido != null) {
                ingressoVM.pixCanceladoImprimir.removeObservers(requireActivity())
                imprimirPix(pedido.pagamentoPay, false)
            }
        }
    }

    private fun salvaPagamento() {

        if (fpSelecionada == null) {
            showMensagem("Informe uma Forma de Pagamento!")
            return
        }

        // The checks run in order: method, empty text, parsed value, change rule, then remaining
        // amount.
        if (bind.edtvalorpago.text.toString() == "") {
            showMensagem("Informe o Valor do Pagamento")
            return
        }

        var valorPago = 0.0
        try {
            valorPago = bind.edtvalorpago.text.toString().toDouble()
        } catch (_: Exception) {
        }

        if (valorPago == 0.0) {
            showMensagem("Informe o Valor do Pagamento")
            return
        }

        // Overpaying is blocked only when permitetroco is explicitly false. A null value does not
        // block it.
        if (valorPago > restante && fpSelecionada?.permitetroco == false) {
            showMensagem("Forma de Pagamento não permite troco!")
            return
        }

        if (restante == 0.0) {
            showMensagem("Valor restante igual a 0 nao e possível continuar")
            return
        }

        // Change is the excess over the remaining amount. For example, restante 30 and valorPago
        // 50 gives 20, while valorPago 20 gives -10, which is clamped to 0.
        var troco: Double = valorPago - restante
        if (troco < 0) troco = 0.0

        bind.edtvalorpago.setText("")

        val pagamento = PagamentoPedido(
            0,
            fpSelecionada!!.codformapagamento,
            ingressoVM.codpedido,
            nomeFp,
            valorPago,
            Helper.getDateTime(),
            troco,
            Helper.app().dispositivo?.codmovimentoacumulado,
            fpSelecionada!!.tipotratamento
        )

        ingressoVM.addPagamento(fpSelecionada!!, pagamento)

        // Any earlier observer is removed first so repeated saves do not stack callbacks.
        ingressoVM.salvouPagamento.removeObservers(requireActivity())
        ingressoVM.salvouPagamento.observe(requireActivity()) { salvou ->
            fpSelecionada = null
            // The spinner goes back to the blank entry, which clears fpSelecionada again through
            // onItemSelected.
            bind.spformapagamento.setSelection(0)

            // Off POS, only the selection is reset. On POS, the observer is dropped and the value
            // is set to null, so a later registration receives null instead of the earlier true.
            if (salvou == true && Helper.app().isPos) {
                ingressoVM.salvouPagamento.removeObservers(requireActivity())
                ingressoVM.salvouPagamento.value = null
                // Any other closmaqpaytipo, or Pix while Pix is inactive, leaves the payment saved
                // with no device transaction.
                when (ingressoVM.dadosPagamento?.formaPagamento?.closmaqpaytipo) {
                    "Cartão" -> transacionar(ingressoVM.dadosPagamento!!)
                    "Pix" -> if (app().configuracaoPix?.ativo == true) {
                        solicitaPix(ingressoVM.dadosPagamento!!)
                    }
                }
            }
        }
    }

    private fun transacionar(dadosPagamento: DadosPagamento) {
        // PaynetActivity reads its inputs from these static fields, so they must be set before
        // startActivity. On success, the callback stores the card data, persists it and prints a
        // receipt. On failure, it cancels the payment.
        PaynetActivity.tipoTransacao = TIPOTRANSACAO.VENDA
        PaynetActivity.valorpagamento = dadosPagamento.pagamento!!.valorpago
        PaynetActivity.callback = { sucesso, _, pagamento ->
            if (sucesso) {
                dadosPagamento.atualizaDadosPay(pagamento!!)
                ingressoVM.atualizaDadosPagamento(dadosPagamento.pagamento!!)
                imprimirComprovante(pagamento, false)
            } else {
                cancelaPagamento(dadosPagamento.pagamento!!)
            }
        }
        startActivity(Intent(requireActivity(), PaynetActivity::class.java))
    }

    private fun solicitaPix(dadosPagamento: DadosPagamento) {
        // A Pix charge mirrors the card flow. On success, the Pix response is stored on the
        // payment, persisted and printed. On failure, the payment is cancelled.
        dlg.criarCobranca(dadosPagamento.pagamento!!.valorpago) { criouCobranca, pixResponseClmqDetalhada ->
            if (criouCobranca) {
                dadosPagamento.atualizaDadosPix(pixResponseClmqDetalhada!!)
                ingressoVM.atualizaDadosPagamento(dadosPagamento.pagamento!!)
                imprimirPix(dadosPagamento.pagamento!!.pagamentoPay, false)
            } else {
                cancelaPagamento(dadosPagamento.pagamento!!)
            }
        }
    }

    private fun encerraFechamento() {
        if(Helper.app().isPos) {
            // On POS, the activity finishes only after printing the tickets in lancados calls
            // back.
            imprimirIngresso(ingressoVM.lancados.value!!, false){
                showToast("Pedido Finalizado")
                activity?.finish()
            }
        }
        else {
            showToast("Pedido Finalizado")
            activity?.finish()
        }
    }

    private fun observeEnvioPedido(){
        // The first emission of enviouPedido finishes the screen whatever its value, and the
        // observer removes itself.
        ingressoVM.enviouPedido.observe(requireActivity()) {
            ingressoVM.enviouPedido.removeObservers(requireActivity())
            encerraFechamento()
        }
    }

    fun observe() {
        // The totals come from all listed payments. For example, a total of 100 with payments of
        // 60 and 50 (troco 10) gives pago 110 and restante round(-10 × 100) / 100 = -10, which is
        // clamped to 0, with troco 10. Rounding to cents drops floating-point residue before the
        // comparisons in salvar and salvaPagamento.
        ingressoVM.pagamentoList.observe(requireActivity()) {
            pagamentoAdapter.update(it ?: listOf())
            pago = 0.0
            restante = 0.0
            troco = 0.0

            it?.forEach { pedido ->
                pago += pedido.valorpago
                troco += pedido.troco
            }

            restante = Math.round(((ingressoVM.pedido.value?.totalpedido ?: 0.0) - pago) * 100.0) / 100.0

            if (restante < 0.0)  restante = 0.0

            exibeRodape()
        }

        ingressoVM.formaPagamentoList.observe(requireActivity()) {
            fpItens.clear()
            // The blank first entry lets the spinner start with no payment method chosen.
            fpItens.add("")

            if (it != null) {
                fpItens.addAll(it.map { itp -> itp.descricao })
            }
            val dataAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, fpItens)
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            bind.spformapagamento.adapter = dataAdapter

        }
        ingressoVM.pedido.observe(requireActivity()) {
            if (it != null) {
                bind.edttotalpedido.setText(Helper.convertToCurrency(it.totalpedido))

                // Each time the order loads or changes, the value field is reset to a formatted
                // zero.
                bind.edtvalorpago.setText(Helper.convertToCurrency(0.0))

            }

        }
    }


}
