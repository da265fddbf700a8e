/*
 * Runs the screen that closes a table's bill. It shows the order totals, lists the table's
 * payments and lets the operator add a payment with a chosen payment method, cancel one or close
 * the table. Each change goes through mesaVM (addPagamentoMesa, atualizaPagamentoMesa or
 * fecharMesa). observeAcaoMesa then waits for the next AcaoMesa, and trataAcaoMesa acts on it. On
 * POS devices, an added card payment opens PaynetActivity and an added Pix payment opens DlgPix,
 * and their results go back through atualizaPagamentoMesa. The fields pago, restante and troco are
 * recomputed from the table's payments after each refresh and drive the footer and the checks in
 * salvaPagamento and finalizar.
 */
package br.com.melvavia.restaurante.ui.fechamentomesa

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.base.TIPOTRANSACAO
import br.com.melvavia.restaurante.databinding.FragmentFechamentoMesaBinding
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.mesa.AcaoMesa
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa
import br.com.melvavia.restaurante.ui.mesa.DlgMesa
import br.com.melvavia.restaurante.ui.mesa.MesaViewModel
import br.com.melvavia.restaurante.ui.pay.PaynetActivity
import br.com.melvavia.restaurante.ui.pix.DlgPix
import br.com.melvavia.restaurante.ui.pix.PixViewModel

class FechamentoMesaFragment : BaseFragment<FragmentFechamentoMesaBinding>() {

    val mesaVM: MesaViewModel by activityViewModel()
    /**
     * Gets its lifecycle, context and view model in criaDlg, which runs before any of its dialogs
     * can be opened.
     */
    private val dlgMesa: DlgMesa = DlgMesa()
    private val pixVM: PixViewModel by activityViewModel()
    private val pagamentoAdapter = PagamentoMesaAdapter()
    /**
     * Description of the spinner entry picked last, used as the payment's name in salvaPagamento.
     */
    private var nomeFp = ""
    /**
     * Spinner labels, in spinner order: a blank entry at position 0, then each payment method's
     * descricao.
     */
    private val fpItens = arrayListOf<String>()
    private var fpSelecionada: FormaPagamento? = null
    private var pago: Double = 0.0
    private var restante: Double = 0.0
    private var troco: Double = 0.0
    /**
     * Set only when the app's Pix configuration exists and is active, so every use first checks
     * isInitialized.
     */
    private lateinit var dlgPix: DlgPix

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFechamentoMesaBinding {
        return FragmentFechamentoMesaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pix = app().configuracaoPix
        if (pix != null && pix.ativo) {
            dlgPix = DlgPix(requireActivity(), requireActivity(), pixVM)
        }
        criaDlg()
        carregaFP()
        configuraListaFormaPagamento()
        exibeDadosMesa()
        // Moves focus off the amount field and hides the keyboard before the typed value is read.
        bind.btnsalvarpagamento.setOnClickListener {
            bind.edtteste.requestFocus()
            hideKeyboard()
            salvaPagamento()
        }
        bind.listapagamento.adapter = pagamentoAdapter
        pagamentoAdapter.setClickListener {
            cancelaPagamento(it)
        }
        bind.btnsalvar.setOnClickListener {
            finalizar()
        }
        bind.btnconta.setOnClickListener {
            // Prints the bill with a callback that does nothing.
            imprimirConta(mesaVM.mesa!!) {}
        }
    }


    /**
     * Clears the current action first, because LiveData delivers its current value to a new
     * observer, and a stale action would otherwise be handled at once. The observer removes itself
     * after the first non-null action, so each request handles exactly one reply. Call it after
     * every mesaVM request.
     */
    internal fun observeAcaoMesa() {
        mesaVM.acaoMesa.value = null
        mesaVM.acaoMesa.observe(requireActivity()) {
            if (it != null) {
                mesaVM.acaoMesa.removeObservers(requireActivity())
                trataAcaoMesa(it)
            }
        }
    }

    private fun trataAcaoMesa(acaoMesa: AcaoMesa) {
        when (acaoMesa.acao) {
            "Mensagem" -> {
                showMensagem(acaoMesa.mensagem)
            }

            "Pagamento Atualizado" -> {
                // The reply carries the updated table, which replaces the local one before the
                // screen and footer are redrawn.
                mesaVM.mesa = acaoMesa.mesa
                exibeDadosMesa()
                // Reads pagamentoAdicionado from the LiveData's current value rather than from the
                // acaoMesa parameter.
                if (mesaVM.acaoMesa.value!!.pagamentoAdicionado != null) {
                    trataPagamentoAtualizado(mesaVM.acaoMesa.value!!.pagamentoAdicionado!!)
                }
            }

            "Toast" -> {
                showToast(acaoMesa.mensagem)
            }

            "Lancamento Finalizado" -> {
                showToast(acaoMesa.mensagem)
                // After a successful close, the screen leaves itself.
                findNavController().navigateUp()
            }

            "Pagamento Adicionado" -> {
                mesaVM.mesa = acaoMesa.mesa
                exibeDadosMesa()
                val pagamentoAdicionado = acaoMesa.pagamentoAdicionado
                if (pagamentoAdicionado != null) {
                    trataPagamentoAdicionado(pagamentoMesa = pagamentoAdicionado)
                }
            }
        }
    }

    /**
     * Prints only on POS devices. A cancelled payment prints only for Pix, and an active payment
     * prints for Card or Pix. Other types print nothing.
     */
    private fun trataPagamentoAtualizado(pagamento: PagamentoMesa) {
        if (!app().isPos) {
            return
        }
        if (pagamento.cancelado) {
            when (pagamento.closmaqpay_tipo) {
                "Pix" -> {
                    imprimirPix(pagamento.pagamentoPay, false)
                }
            }
        } else {
            when (pagamento.closmaqpay_tipo) {
                "Cartão" -> {
                    imprimirComprovante(pagamento.pagamentoPay, false)
                }

                "Pix" -> {
                    imprimirPix(pagamento.pagamentoPay, false)
                }
            }
        }
    }

    private fun exibeDadosMesa() {
        bind.apply {
            edttotalprodutos.text = Helper.convertToCurrency(mesaVM.mesa!!.pedido!!.totalproduto)
            edtcomissao.text = Helper.convertToCurrency(mesaVM.mesa!!.pedido!!.comissao)
            edttotalmesa.text = Helper.convertToCurrency(mesaVM.mesa!!.pedido!!.totalpedido)
            edtnumpessoas.text = mesaVM.mesa!!.numpessoas.toString()
            // For example, a total of 90.00 split between 3 people shows 30.00 each.
            edttotalpessoa.text =
                Helper.convertToCurrency((mesaVM.mesa!!.pedido!!.totalpedido / mesaVM.mesa!!.numpessoas))
            lbnumeromesa.text = getTipoMesa(false) + " " + mesaVM.mesa!!.nome
        }
        // This value is overwritten right away by exibePagamentos, which recomputes it from the
        // payments.
        restante = mesaVM.mesa!!.pedido!!.totalpedido
        exibePagamentos()
        exibeRodape()
    }

    private fun exibePagamentos() {
        pagamentoAdapter.update(mesaVM.mesa!!.pagamentos.items)
        pago = 0.0
        restante = 0.0
        troco = 0.0
        // Sums every payment's valorpago and troco. A null items list leaves all three totals at
        // 0.
        mesaVM.mesa!!.pagamentos.items?.forEach {
            pago += it.valorpago
            troco += it.troco
        }
        // Rounds to cents and never goes below zero. For example, a 100.00 total with payments of
        // 60.00 and 50.00 gives -10.00, which becomes 0.00. A total of 100.00 with 33.333 paid
        // gives 66.667, which rounds to 66.67.
        restante = Math.round(((mesaVM.mesa?.pedido?.totalpedido ?: 0.0) - pago) * 100) / 100.0
        if (restante < 0) {
            restante = 0.0
        }
        exibeRodape()
    }

    private fun exibeRodape() {
        bind.apply {
            edtrecebido.text = Helper.convertToCurrency(pago)
            edtrestante.text = Helper.convertToCurrency(restante)
            edttroco.text = Helper.convertToCurrency(troco)
        }
    }

    private fun configuraListaFormaPagamento() {
        bind.spformapagamento.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>, view: View?,
                    position: Int, id: Long
                ) {
                    // Looks up the method whose descricao matches the chosen label. The blank
                    // entry matches only a method with an empty descricao, so choosing it normally
                    // leaves fpSelecionada null, and salvaPagamento then refuses.
                    nomeFp = fpItens[position]
                    fpSelecionada = null
                    mesaVM.formaPagamentoList.value!!.forEach {
                        if (it.descricao == nomeFp) {
                            fpSelecionada = it
                            // Prefills the amount with the full remaining value, for example
                            // "66.67", and selects it so that typing replaces it.
                            bind.edtvalorpago.setText(restante.toString())
                            bind.edtvalorpago.selectAll()
                            return
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                    bind.edtvalorpago.clearFocus()
                }
            }
    }

    private fun finalizar() {
        // While a balance remains, the button only leaves the screen and does not close the table.
        if (restante > 0) {
            findNavController().navigateUp()
            return
        }
        // Asks for confirmation. Cancelling the dialog also leaves the screen.
        dlgMesa.fecharMesa { sucesso ->
            if (sucesso) {
                mesaVM.fecharMesa(mesaVM.mesa!!.codmesa, mesaVM.mesa!!.codpedido)
                observeAcaoMesa()
            } else {
                findNavController().navigateUp()
            }
        }
    }


    /**
     * Checks in order: the payment must come from this terminal; one with an approved transaction
     * NSU is refused; one with a Pix endToEndId is refunded through cancelaPix; any other is
     * marked cancelled directly.
     */
    private fun cancelaPagamento(pagamento: PagamentoMesa) {
        hideKeyboard()
        if (pagamento.imei != Helper.imei) {
            showMensagem("Apenas pagamento realizado neste terminal pode ser cancelado")
            return
        }
        if (pagamento.pay_nsu != "") {
            showMensagem("Este pagamento possui uma transação aprovada, finalize a venda e acesse as funções ADM para efetuar o cancelamento da transação!")
            return
        }
        if (pagamento.pix_endtoendid != "") {
            cancelaPix(pagamento)
            return
        }
        pagamento.cancelado = true
        mesaVM.atualizaPagamentoMesa(codMesa = mesaVM.mesa!!.codmesa, pagamentoMesa = pagamento)
        observeAcaoMesa()
    }

    private fun salvaPagamento() {
        if (fpSelecionada == null) {
            showMensagem("Informe uma Forma de Pagamento!")
            return
        }
        if (bind.edtvalorpago.text.toString() == "") {
            showMensagem("Informe o Valor do Pagamento")
            return
        }
        // Text that does not parse stays 0.0 and gets the same message as an empty field.
        var valorpago: Double = 0.0
        try {
            valorpago = bind.edtvalorpago.text.toString().toDouble()
        } catch (ex: java.lang.Exception) {
        }
        if (valorpago == 0.0) {
            showMensagem("Informe o Valor do Pagamento")
            return
        }
        // This check runs before the zero-balance check. With a balance of 0, any positive amount
        // exceeds it, so a method without change shows this message instead.
        if (valorpago > restante && fpSelecionada != null &&
            !fpSelecionada!!.permitetroco
        ) {
            showMensagem("Forma de Pagamento não permite troco!")
            return
        }
        if (restante == 0.0) {
            showMensagem("Valor restante igual a 0 nao e possível continuar")
            return
        }
        // Change is the excess over the balance. For example, a 30.00 balance with 50.00 paid
        // gives 20.00 change, and paying 20.00 of it gives none.
        val troco = valorpago - restante
        var trocoCalculado = 0.0
        if (troco > 0) {
            trocoCalculado = troco
        }
        bind.edtvalorpago.setText("")
        // The payment is built only after the payer's name is entered in the dialog, using the
        // method selected at that moment.
        dlgMesa.nomePagante { nomepagador ->
            val pagamento: PagamentoMesa = PagamentoMesa(
                0, 0,
                fpSelecionada!!.codformapagamento,
                mesaVM.mesa!!.codpedido, nomeFp,
                valorpago, Helper.getDateTime(),
                trocoCalculado,
                Helper.app().dispositivo?.codmovimentoacumulado,
                fpSelecionada!!.tipotratamento,
                Helper.imei, false,
                nomepagador = nomepagador,
                descformapgto = fpSelecionada!!.descricao,
                closmaqpay_tipo = fpSelecionada!!.closmaqpaytipo
            )
            // Id fields start at 0. The reply, handled as an added payment, drives the card or Pix
            // step.
            mesaVM.addPagamentoMesa(codMesa = mesaVM.mesa!!.codmesa, pagamentoMesa = pagamento)
            observeAcaoMesa()
        }
    }

    /**
     * Only on POS devices. A card payment starts a payment-terminal sale, a Pix payment creates a
     * charge, and other types need no further step.
     */
    private fun trataPagamentoAdicionado(pagamentoMesa: PagamentoMesa) {
        if (!app().isPos) {
            return
        }
        when (pagamentoMesa.closmaqpay_tipo) {
            "Cartão" -> {
                transacionar(pagamentoMesa)
            }

            "Pix" -> {
                solicitaPix(pagamentoMesa)
            }
        }
    }

    private fun transacionar(pagamentoMesa: PagamentoMesa) {

        // Passes the sale to PaynetActivity through its static fields, so these and the callback
        // must be set before the activity starts.
        PaynetActivity.tipoTransacao = TIPOTRANSACAO.VENDA
        PaynetActivity.valorpagamento = pagamentoMesa.valorpago
        PaynetActivity.callback = { sucesso, _, pagamento ->
            if (sucesso) {
                // On success, stores the transaction data on the payment. On failure, the payment
                // is marked cancelled. Either way the change is saved and its reply observed.
                pagamentoMesa.atualizaDadosPay(pagamento = pagamento!!)
                mesaVM.atualizaPagamentoMesa(
                    codMesa = mesaVM.mesa!!.codmesa,
                    pagamentoMesa = pagamentoMesa
                )
                observeAcaoMesa()
            } else if (!sucesso) {
                pagamentoMesa.cancelado = true
                mesaVM.atualizaPagamentoMesa(
                    codMesa = mesaVM.mesa!!.codmesa,
                    pagamentoMesa = pagamentoMesa
                )
                observeAcaoMesa()
            }
        }
        val intent = Intent(requireActivity(), PaynetActivity::class.java)
        startActivity(intent)

    }

    private fun cancelaPix(pagamento: PagamentoMesa) {
        // Without an active Pix dialog, the refund is refused with a message.
        if (!::dlgPix.isInitialized) {
            showMensagem("Pix não está ativo, não é possível estornar este pagamento!")
            return
        }
        dlgPix.solicitarDevolucao(
            endToEndId = pagamento.pix_endtoendid,
            valor = pagamento.valorpago
        ) { sucesso ->
            if (sucesso) {
                pagamento.cancelado = true
                mesaVM.atualizaPagamentoMesa(codMesa = mesaVM.mesa!!.codmesa, pagamentoMesa = pagamento)
                observeAcaoMesa()
            }
        }
    }

    private fun solicitaPix(pagamentoMesa: PagamentoMesa) {
        // Without an active Pix dialog, the payment stays as recorded and no charge is created.
        if (!::dlgPix.isInitialized) return
        dlgPix.criarCobranca(valor = pagamentoMesa.valorpago) { sucesso, solicitacao ->
            if (sucesso) {
                // On success, stores the charge data on the payment. On failure, the payment is
                // marked cancelled.
                pagamentoMesa.atualizaDadosPix(cobranca = solicitacao!!)
                mesaVM.atualizaPagamentoMesa(
                    codMesa = mesaVM.mesa!!.codmesa,
                    pagamentoMesa = pagamentoMesa
                )
                observeAcaoMesa()
            } else if (!sucesso) {
                pagamentoMesa.cancelado = true
                mesaVM.atualizaPagamentoMesa(
                    codMesa = mesaVM.mesa!!.codmesa,
                    pagamentoMesa = pagamentoMesa
                )
                observeAcaoMesa()
            }
        }
    }

    private fun carregaFP() {
        // Clearing the old list makes the observer wait for the list requested by carregarFP
        // instead of reusing an earlier one.
        mesaVM.formaPagamentoList.value = null
        mesaVM.carregarFP()
        mesaVM.formaPagamentoList.observe(viewLifecycleOwner) {
            // A null or empty list is ignored and the observer keeps waiting for a later value.
            if (it == null || it.isEmpty()) {
                return@observe
            }
            // Stops observing after the first non-empty list, so the spinner is built once.
            mesaVM.formaPagamentoList.removeObservers(viewLifecycleOwner)
            fpItens.clear()
            // The blank first entry leaves no method selected at the start.
            fpItens.add("")
            if (it != null) {
                fpItens.addAll(it.map { it.descricao })
            }
            val adapter = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                fpItens
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            bind.spformapagamento.adapter = adapter
        }
    }

    /**
     * Must run before any dlgMesa dialog is opened.
     */
    private fun criaDlg() {
        dlgMesa.lifecycle = requireActivity()
        dlgMesa.context = requireActivity()
        dlgMesa.mesaVM = mesaVM
    }

}
