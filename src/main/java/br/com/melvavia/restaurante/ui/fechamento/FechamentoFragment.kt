/*
 * Closes an order: it loads the order, its products, the payment methods and the payments already
 * made through FechamentoViewModel, and lets the user add payments picked from a spinner. The
 * paid, remaining and change totals are rebuilt each time the payment list changes. On a POS
 * device, a saved card payment opens PaynetActivity and a Pix payment opens a charge through
 * DlgPix; if the transaction fails, the payment is cancelled again. Closing saves the order as
 * closed, may send it, then prints on POS and finishes the activity. Results arrive as LiveData
 * observed on the activity, so observers are removed and values reset to null to keep a result
 * from being handled twice.
 */
package br.com.melvavia.restaurante.ui.fechamento

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.TIPOTRANSACAO
import br.com.melvavia.restaurante.databinding.DlgMesaLocalizacaoBinding
import br.com.melvavia.restaurante.databinding.FragmentFechamentoBinding
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.DadosPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.ui.pay.PaynetActivity
import br.com.melvavia.restaurante.ui.pedido.PedidoViewModel
import br.com.melvavia.restaurante.ui.pix.DlgPix
import br.com.melvavia.restaurante.ui.pix.PixViewModel

class FechamentoFragment : BaseFragment<FragmentFechamentoBinding>() {

    private val pedidoViewModel: PedidoViewModel by activityViewModel()
    private val fechamentoViewModel: FechamentoViewModel by activityViewModel()

    /**
     * The method matched from the spinner's text. While it is null, salvaPagamento refuses to
     * save, and it is cleared again after each save attempt.
     */
    private var fpSelecionada: FormaPagamento? = null

    /**
     * Running totals shown in the footer, rebuilt from pagamentoList in observe(). restante is the
     * order total minus the amount paid, rounded to cents and never below zero.
     */
    private var pago = 0.0
    private var restante = 0.0
    private var troco = 0.0

    private val pagamentoAdapter = PagamentoAdapter()

    private val pixVM: PixViewModel by activityViewModel()
    /**
     * Set only when the Pix configuration exists and is active, so cancelaPix checks isInitialized
     * before using it.
     */
    private lateinit var dlg: DlgPix

    /**
     * Spinner labels. Index 0 is a blank entry, so spinner positions and this list stay aligned.
     */
    private val fpItens = arrayListOf<String>()
    private var nomeFp = ""

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFechamentoBinding {
        return FragmentFechamentoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an active Pix configuration the dialog is never created, and Pix charges and
        // refunds are unavailable.
        app().configuracaoPix?.let {
            if (it.ativo) {
                dlg = DlgPix(requireActivity(), requireActivity(), pixVM)
            }
        }
        // Both loads use the order code kept in the activity-scoped PedidoViewModel, which this
        // fragment shares with the other order screens.
        fechamentoViewModel.carregarPedido(this.pedidoViewModel.vmCodPedido)
        fechamentoViewModel.getProdutosPedido(this.pedidoViewModel.vmCodPedido)

        fechamentoViewModel.carregarFP()

        getBind().spformapagamento.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {
                    getBind().edtvalorpago.clearFocus()
                }

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Spinner positions line up with fpItens, whose index 0 is the blank entry
                    // added in observe(). That entry matches no description, so it clears
                    // fpSelecionada. With duplicate descriptions, the first match wins.
                    nomeFp = fpItens[position]
                    fpSelecionada = null
                    for (fp in fechamentoViewModel.formaPagamentoList.value!!) {
                        if (fp.descricao == nomeFp) {
                            fpSelecionada = fp
                            // The amount field is prefilled with the remaining value and fully
                            // selected, so typing replaces it. Because restante.toString() is a
                            // plain decimal such as 12.5, salvaPagamento can parse it back.
                            getBind().edtvalorpago.setText(restante.toString())
                            getBind().edtvalorpago.selectAll()
                            break
                        }
                    }
                }
            }

        getBind().btnsalvarpagamento.setOnClickListener {
            this.getBind().edtteste.requestFocus()
            hideKeyboard()
            salvaPagamento()
        }

        // This uses the order total only if the order is already loaded; otherwise it stays 0.0
        // until the pagamentoList observer recalculates it.
        restante = fechamentoViewModel.pedido.value?.totalpedido ?: 0.0
        exibeRodape()

        getBind().listapagamento.adapter = pagamentoAdapter
        pagamentoAdapter.setClickListener(this::cancelaPagamento)
        this.fechamentoViewModel.getPagamentos(this.pedidoViewModel.vmCodPedido)

        getBind().btnsalvar.setOnClickListener {
            // Since restante is floored at zero, an overpaid order counts as fully paid and may be
            // closed.
            if (restante > 0.0) {
                showMensagem("Pagamento insuficiente para fechar o pedido")
                return@setOnClickListener
            }
            // When localizacaoficha is set, the location dialog decides the call to salvar; both
            // of its buttons end up saving.
            if (app().configuracao!!.localizacaoficha) {
                solicitaLocalizacao()
            } else
                salvar("")

        }

        getBind().btnadicionar.setOnClickListener {

            // Adding items, like cancelling the order, is only allowed while the order has no
            // payments.
            if (fechamentoViewModel.pagamentoList.value!!.isNotEmpty()) {
                showMensagem("Exclua os pagamentos antes de adicionar novos itens!")
                return@setOnClickListener
            }

            findNavController().navigate(R.id.action_fechamenot_pesquisa)
        }

        getBind().btncancelar.setOnClickListener {
            if (fechamentoViewModel.pagamentoList.value!!.isNotEmpty()) {
                showMensagem("Exclua os pagamentos antes de cancelar o pedido!")
                return@setOnClickListener
            }

            AlertDialog.Builder(requireActivity())
                .setTitle("CControle")
                .setMessage("Deseja cancelar o pedido?")
                .setPositiveButton(
                    "Sim"
                ) { di, _ ->
                    pedidoViewModel.cancelaPedido(pedidoViewModel.vmCodPedido)
                    // The observer is attached right after the cancel request. On true, it removes
                    // itself and resets the value to null, so a later observer will not see a
                    // stale true. It then either sends the cancellation or finishes at once.
                    pedidoViewModel.cancelado.observe(requireActivity()) { res ->
                        if (res == true) {
                            pedidoViewModel.cancelado.removeObservers(requireActivity())
                            pedidoViewModel.cancelado.value = null
                            if (Helper.app().enviarPedido()) {
                                pedidoViewModel.enviarPedidoCancelado(pedidoViewModel.vmCodPedido)
                                observeEnvioCancelamento()
                            } else {
                                showToast("Pedido cancelado!")
                                requireActivity().finish()
                            }
                        }
                    }
                    di.dismiss()
                }
                .setNeutralButton("Não") { di, _ ->
                    di.dismiss()
                }
                .show()

        }

        observe()
    }

    /**
     * The dialog cannot be dismissed by touching outside it, so one of its two buttons must be
     * pressed. Cancel still saves the order, passing an empty location.
     */
    private fun solicitaLocalizacao() {
        val bindDialog = DlgMesaLocalizacaoBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext()).setView(bindDialog.root)
            .setCancelable(false).create()

        with(bindDialog) {
            lbtitulo.text = "Localização"
            edtlocalizacao.setText("")

            btnconfirmar.setOnClickListener {
                salvar(edtlocalizacao.text.toString())
                dialog.dismiss()
            }

            btncancelar.setOnClickListener {
                salvar("")
                dialog.dismiss()
            }

            dialog.show()

        }
    }

    /**
     * Changes the order object held in the pedido LiveData, then saves it. Any old salvouPedido
     * observers are removed first, so repeated taps do not stack handlers. On true, the order is
     * sent if sending is enabled; otherwise closing ends at once.
     */
    private fun salvar(localizacao: String) {

        // An empty location leaves observacao untouched; any other value replaces the whole
        // observation text rather than adding to it.
        if (localizacao != "") {
            fechamentoViewModel.pedido.value?.observacao = "Localização: $localizacao"
        }

        fechamentoViewModel.pedido.value?.status = "Fechada"
        fechamentoViewModel.pedido.value?.troco = troco
        fechamentoViewModel.salvouPedido.removeObservers(requireActivity())
        fechamentoViewModel.salvarPedido()
        fechamentoViewModel.salvouPedido.observe(requireActivity()) {
            if (it == true) {
                if (Helper.app().enviarPedido()) {
                    pedidoViewModel.enviarPedido(pedidoViewModel.vmCodPedido)
                    observeEnvioPedido()
                } else {
                    encerraFechamento()
                }
            }
        }
    }

    private fun exibeRodape() {
        getBind().edtrecebido.setText(Helper.convertToCurrency(pago))
        getBind().edtrestante.setText(Helper.convertToCurrency(restante))
        getBind().edttroco.setText(Helper.convertToCurrency(troco))
    }

    /**
     * Three cases decide the outcome. A non-empty pay_nsu means an approved card transaction,
     * which is refused here. A non-empty pix_endtoendid goes through a Pix refund. Anything else
     * is cancelled directly in the view model. Called from the list's click listener and from the
     * card and Pix callbacks when a transaction fails.
     */
    internal fun cancelaPagamento(pagamento: PagamentoPedido) {
        hideKeyboard()

        if (pagamento.pay_nsu != "") {
            showMensagem("Este pagamento possui uma transação aprovada, finalize a venda e acesse as funções ADM para efetuar o cancelamento da transação!")
            return
        }

        if (pagamento.pix_endtoendid != "") {
            this.cancelaPix(pagamento)
            return
        }

        fechamentoViewModel.cancelaPagamento(pagamento)
    }

    /**
     * Asks the Pix dialog to refund the given end-to-end id and amount. Only after a successful
     * refund is the payment marked cancelled and removed.
     */
    private fun cancelaPix(pagamento: PagamentoPedido) {
        if (!::dlg.isInitialized) {
            showMensagem("Pix não está ativo, não é possível estornar este pagamento!")
            return
        }
        dlg.solicitarDevolucao(pagamento.pix_endtoendid, pagamento.valorpago) {
            if (it) {
                pagamento.cancelado = true
                // The print value is cleared and its observer attached before cancelaPagamento, so
                // only the value produced by this cancellation triggers the receipt.
                fechamentoViewModel.pixCanceladoImprimir.value = null
                observaImprimirCancelamento()
                fechamentoViewModel.cancelaPagamento(pagamento)
            }
        }
    }

    /**
     * Prints the refund receipt once and then detaches. Null values are ignored, matching the
     * reset done in cancelaPix.
     */
    internal fun observaImprimirCancelamento() {
        fechamentoViewModel.pixCanceladoImprimir.observe(requireActivity()) { pedido ->
            if (pedido != null) {
                fechamentoViewModel.pixCanceladoImprimir.removeObservers(requireActivity())
                imprimirPix(pedido.pagamentoPay, false)
            }
        }
    }

    /**
     * The checks run in this order: a method is chosen, the text is non-empty, the text parses to
     * a non-zero amount, change is allowed, and something remains to pay. Text that fails to parse
     * stays 0.0 and gets the same message as an empty field.
     */
    private fun salvaPagamento() {
        if (fpSelecionada == null) {
            showMensagem("Informe uma Forma de Pagamento!")
            return
        }

        if (getBind().edtvalorpago.text.toString() == "") {
            showMensagem("Informe o Valor do Pagamento")
            return
        }

        var valorPago = 0.0
        try {
            valorPago = getBind().edtvalorpago.text.toString().toDouble()
        } catch (e: Exception) {
        }

        if (valorPago == 0.0) {
            showMensagem("Informe o Valor do Pagamento")
            return
        }

        // Example: restante 50.0 and 70 typed. A method without permitetroco is rejected here;
        // with it, the payment is kept and troco is 20.0.
        if (valorPago > restante && fpSelecionada != null) {
            if (!fpSelecionada!!.permitetroco) {
                showMensagem("Forma de Pagamento não permite troco!")
                return
            }
        }

        if (restante == 0.0) {
            showMensagem("Valor restante igual a 0 nao e possível continuar")
            return
        }

        // This local troco hides the field of the same name; the field is recalculated from the
        // payment list in observe().
        var troco = valorPago - restante
        troco = if (troco < 0) 0.0 else troco
        getBind().edtvalorpago.setText("")

        // The amount is recorded as typed and not capped at restante; the excess is stored as this
        // payment's troco.
        val pedido = PagamentoPedido(
            0,
            fpSelecionada!!.codformapagamento,
            pedidoViewModel.vmCodPedido,
            nomeFp,
            valorPago,
            Helper.getDateTime(),
            troco,
            Helper.app().dispositivo?.codmovimentoacumulado,
            fpSelecionada!!.tipotratamento
        )
        fechamentoViewModel.addPagamento(fpSelecionada!!, pedido)

        // Old observers are removed so each save has one handler. Resetting the spinner to the
        // blank entry also clears fpSelecionada through the selection listener. Only a successful
        // save on a POS device goes on to a transaction.
        fechamentoViewModel.salvouPagamento.removeObservers(requireActivity())
        fechamentoViewModel.salvouPagamento.observe(requireActivity()) { salvou ->
            fpSelecionada = null
            getBind().spformapagamento.setSelection(0)
            if (salvou != true) return@observe

            if (Helper.app().isPos()) {
                fechamentoViewModel.salvouPagamento.removeObservers(requireActivity())
                // Resetting to null keeps a later observer from replaying this save and starting a
                // second transaction.
                fechamentoViewModel.salvouPagamento.value = null

                // closmaqpaytipo selects the flow. Other values or null leave the payment saved
                // with no transaction.
                when (fechamentoViewModel.dadosPagamento?.formaPagamento?.closmaqpaytipo) {
                    "Cartão" -> {
                        transacionar(fechamentoViewModel.dadosPagamento!!)
                    }
                    "Pix" -> {
                        app().configuracaoPix?.let {
                            if (it.ativo) {
                                solicitaPix(fechamentoViewModel.dadosPagamento!!)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * PaynetActivity gets its input through static fields, so the type, amount and callback must
     * be set before it is started. On success, the payment takes the transaction data, is saved
     * and its receipt printed. On failure, the payment is cancelled.
     */
    private fun transacionar(dadosPagamento: DadosPagamento) {
        PaynetActivity.tipoTransacao = TIPOTRANSACAO.VENDA
        PaynetActivity.valorpagamento = dadosPagamento.pagamento!!.valorpago
        PaynetActivity.callback = { res, _, pagamento ->
            if (res) {
                dadosPagamento.atualizaDadosPay(pagamento!!)
                fechamentoViewModel.atualizaDadosPagamento(dadosPagamento.pagamento!!)
                imprimirComprovante(pagamento, false)
            } else {
                cancelaPagamento(dadosPagamento.pagamento!!)
            }
        }

        startActivity(Intent(requireActivity(), PaynetActivity::class.java))
    }

    /**
     * Reached only after the active-Pix check in salvaPagamento, so dlg is set. On success, the
     * charge data is stored and printed; on failure, the payment is cancelled.
     */
    private fun solicitaPix(dadosPagamento: DadosPagamento) {
        dlg.criarCobranca(dadosPagamento.pagamento!!.valorpago) { success, cobranca ->
            if (success) {
                dadosPagamento.atualizaDadosPix(cobranca!!)
                fechamentoViewModel.atualizaDadosPagamento(dadosPagamento.pagamento!!)
                imprimirPix(dadosPagamento.pagamento!!.pagamentoPay, false)
            } else if (!success) {
                cancelaPagamento(dadosPagamento.pagamento!!)
            }
        }
    }

    /**
     * On POS, the activity finishes only inside the print callback, after the slip with the
     * order's products has printed.
     */
    private fun encerraFechamento() {
        if (Helper.app().isPos()) {
            val pedidoProdutos = fechamentoViewModel.produtosPedido.value!!

            imprimirFicha(pedidoProdutos, false) {
                showToast("Pedido Finalizado")
                activity?.finish()
            }

        } else {
            showToast("Pedido Finalizado")
            activity?.finish()
        }
    }

    /**
     * Any emission of enviouPedido, whatever its value, ends the closing. The loading and error
     * observers only manage the dialog and messages, and an empty error string means no error.
     */
    private fun observeEnvioPedido() {
        pedidoViewModel.enviouPedido.observe(requireActivity()) {
            pedidoViewModel.enviouPedido.removeObservers(requireActivity())
            encerraFechamento()
        }

        pedidoViewModel.loadingEnviarPedido.observe(requireActivity()) { loading ->
            if (loading == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        pedidoViewModel.erroEnviarPedido.observe(requireActivity()) { erro ->
            if (erro != "") {
                hideLoadingDialog()
                showToast(erro!!)
            }
        }
    }

    /**
     * As with sending the order, any emission of enviouPedidoCancelado finishes the activity.
     */
    internal fun observeEnvioCancelamento() {
        pedidoViewModel.enviouPedidoCancelado.observe(requireActivity()) {
            showToast("Pedido cancelado!")
            requireActivity().finish()
        }

        pedidoViewModel.loadingEnviarPedidoCancelado.observe(requireActivity()) { loading ->
            if (loading == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        pedidoViewModel.erroEnviarPedidoCancelado.observe(requireActivity()) { erro ->
            if (erro != "") {
                hideLoadingDialog()
                showToast(erro!!)
            }
        }

    }

    /**
     * Every observer here uses the activity as lifecycle owner, so it stays active as long as the
     * activity does.
     */
    fun observe() {
        fechamentoViewModel.pagamentoList.observe(requireActivity()) {
            pagamentoAdapter.update(it ?: emptyList())
            pago = 0.0
            restante = 0.0
            troco = 0.0
            it?.forEach { pagamento ->
                pago += pagamento.valorpago
                troco += pagamento.troco
            }
            // Example: total 100.00 with payments of 30.00 and 80.00 gives pago 110.00 and -10.00,
            // floored to 0.0. A total of 10.10 with 3.30 paid rounds to 6.80, avoiding
            // floating-point residue.
            restante =
                Math.round(((fechamentoViewModel.pedido.value?.totalpedido ?: 0.0) - pago) * 100.0) / 100.0
            if (restante < 0.0) {
                restante = 0.0
            }

            exibeRodape()
        }

        fechamentoViewModel.loading.observe(requireActivity()) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        fechamentoViewModel.erro.observe(requireActivity()) {
            if (it != "") {
                hideLoadingDialog()
                showMensagem(it!!)
            }
        }

        fechamentoViewModel.formaPagamentoList.observe(requireActivity()) {
            fpItens.clear()
            // The blank first entry matches no method, so the spinner starts with no method
            // selected.
            fpItens.add("")
            it?.forEach { fp ->
                fpItens.add(fp.descricao)
            }
            val adapter =
                ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, fpItens)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // A new adapter is set on each emission, which returns the spinner to position 0.
            getBind().spformapagamento.adapter = adapter
        }

        fechamentoViewModel.pedido.observe(requireActivity()) {
            if (it != null) {
                getBind().edttotalpedido.setText(Helper.convertToCurrency(it.totalpedido))
                // Each emission of the order resets the amount field to zero, formatted as
                // currency.
                getBind().edtvalorpago.setText(Helper.convertToCurrency(0.0))
            }
        }
    }

}
