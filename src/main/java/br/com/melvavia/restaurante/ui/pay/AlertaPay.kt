/*
 * Shows a payment alert with a message and, depending on the transaction type, the exact message
 * text and flags set by the caller, an optional value panel, cancel button and retry button. The
 * caller fills the public fields before the view is created, and onViewCreated reads them once. It
 * hides every optional control, then reveals only those whose conditions match. Taps are reported
 * back through cancelar and tentarNovamente, each invoked with true.
 */
package br.com.melvavia.restaurante.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPOTRANSACAO
import br.com.melvavia.restaurante.databinding.PayAlertaBinding

class AlertaPay: BaseFragment<PayAlertaBinding>() {

    /**
     * Both lambdas are lateinit and must be assigned before their button is tapped.
     */
    lateinit var cancelar: (Any?) -> Unit
    lateinit var tentarNovamente: (Any?) -> Unit

    var valor: Double = 0.0
    var mensagem: String = ""
    var exibeTentarNovamente: Boolean = false
    var exibeValor: Boolean = false
    var tipoTransacao: TIPOTRANSACAO = TIPOTRANSACAO.NENHUMA

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PayAlertaBinding {
        return PayAlertaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.pnvalor.visibility = View.GONE
        bind.btncancelar.visibility = View.GONE
        bind.btntentarnovamente.visibility = View.GONE


        bind.mensagem.text = mensagem

        // These are exact string comparisons, so any other wording of the message leaves cancel
        // hidden.
        if(tipoTransacao == TIPOTRANSACAO.CANCELAMENTO && mensagem == "Insira ou passe o cartão"){
            exibeCancelar()
        }

        if(tipoTransacao == TIPOTRANSACAO.VENDA && mensagem == "Operação cancelada"){
            exibeCancelar()
        }

        if(exibeTentarNovamente) {
            exibeTentarNovamente()
        }

        // For example, VENDA with exibeValor true and valor 12.5 shows the formatted value and
        // cancel, while valor 0.0 shows neither.
        if(exibeValor && tipoTransacao == TIPOTRANSACAO.VENDA && valor > 0) {
            bind.lbvalor.text = Helper.convertToCurrency(valor)
            bind.pnvalor.visibility = View.VISIBLE

            exibeCancelar()
        }
    }

    private fun exibeTentarNovamente() {
        bind.btntentarnovamente.visibility = View.VISIBLE
        bind.btntentarnovamente.setOnClickListener {
            tentarNovamente.invoke(true)
        }
    }

    private fun exibeCancelar() {
        bind.btncancelar.visibility = View.VISIBLE
        bind.btncancelar.setOnClickListener {
            // Disabling the button first means a second quick tap cannot invoke cancelar again.
            bind.btncancelar.isEnabled = false
            cancelar.invoke(true)
        }
    }

}
