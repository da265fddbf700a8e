/*
 * Lists orders between two dates and offers per-order actions through one reused dialog. When the
 * view is created, both dates start as the current moment, the view model filters, and observers
 * push results into the adapter and the loading and error UI. Tapping an order fills the dialog
 * and shows only the buttons its status allows. Sending, cancelling and reprinting call the view
 * model, then attach activity-scoped observers that reload the list or finish the activity. Date
 * picks arrive in onDateSet, which reads tipoData as set by chamaCalendario just before the picker
 * opens.
 */
package br.com.melvavia.restaurante.ui.pedidos

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.SenhaAdm
import br.com.melvavia.restaurante.databinding.FragmentListaPedidosBinding
import br.com.melvavia.restaurante.databinding.OpcoesPedidoBinding
import br.com.melvavia.restaurante.model.pedido.Pedido
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ListaPedidosFragment : BaseFragment<FragmentListaPedidosBinding>(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Shared by the picker's starting values and onDateSet, so each picker opens on the last
     * chosen day; set(year, month, day) keeps this instance's time of day.
     */
    private val calendar = Calendar.getInstance()
    private var dtInicial: Date = Date()
    private var dtFinal: Date = Date()
    /**
     * 0 means the initial date is being picked and 1 the final date; any other value makes
     * onDateSet ignore the pick.
     */
    private var tipoData : Int = 0
    private lateinit var bindDialog: OpcoesPedidoBinding
    /**
     * Built once in montaOpcoesPedido and reused for every order tapped.
     */
    internal lateinit var _dialog: Dialog

    //region Inicialização de viewmodel e bind

    private val pedidosViewModel: PedidosViewModel by activityViewModel()
    private val pedidosAdapter = PedidosAdapter()
    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentListaPedidosBinding {
        return FragmentListaPedidosBinding.inflate(inflater, container, false)
    }
    //endregion

    //region Inicialização de componentes
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.edtdatainicial.setText(Helper.dateToString(dtInicial))
        bind.edtdatafinal.setText(Helper.dateToString(dtFinal))

        bind.btnvoltar.setOnClickListener {
            requireActivity().finish()
        }

        // Runs before observe() attaches observers; LiveData still hands the latest value to an
        // observer when it is attached.
        pedidosViewModel.filtraPedidos(dtInicial, dtFinal)

        bind.listapedidos.adapter = pedidosAdapter
        pedidosAdapter.setClickListener {
            exibeOpcoesPedido(it)
        }
        bind.edtdatainicial.setOnClickListener {
            chamaCalendario(0)
        }

        bind.edtdatafinal.setOnClickListener {
            chamaCalendario(1)
        }

        // Must run inside onViewCreated, because exibeOpcoesPedido writes into bindDialog as soon
        // as an order is tapped.
        montaOpcoesPedido()

        observe()

    }

    private fun exibeOpcoesPedido(pedido: Pedido) {
        bindDialog.lbdatahora.text = Helper.formatDateTimeBR(pedido.dataemisao)
        bindDialog.edtcodpedido.setText("#${pedido.codpedidoccontrole}")

        // The dialog is reused, so all buttons are hidden first; otherwise buttons from the
        // previously tapped order would stay visible.
        bindDialog.btncancelar.visibility = View.GONE
        bindDialog.btnenviar.visibility = View.GONE
        bindDialog.btnreimprimir.visibility = View.GONE

        // Example: a "Fechada" order that is not sent, on a POS device, shows all three buttons; a
        // "Cancelada" order already sent, or any other status, shows none and gets the message
        // instead.
        when (pedido.status) {
            "Aberta" -> {
                bindDialog.btncancelar.visibility = View.VISIBLE
            }
            "Fechada" -> {
                bindDialog.btnreimprimir.visibility = if (Helper.app().isPos) View.VISIBLE else View.GONE
                bindDialog.btncancelar.visibility = View.VISIBLE
                if (!pedido.enviado)
                    bindDialog.btnenviar.visibility = View.VISIBLE
            }
            "Cancelada" -> {
                if (!pedido.enviado)
                    bindDialog.btnenviar.visibility = View.VISIBLE
            }
        }

        if (bindDialog.btncancelar.visibility == View.VISIBLE || bindDialog.btnenviar.visibility == View.VISIBLE
            || bindDialog.btnreimprimir.visibility == View.VISIBLE) {
            // Listeners are reassigned on every tap so each lambda captures the current pedido.
            bindDialog.btnenviar.setOnClickListener {
                pedidosViewModel.enviar(pedido.codpedido)
                _dialog.dismiss()
                observeEnviou()
            }

            bindDialog.btncancelar.setOnClickListener {
                SenhaAdm(requireActivity()).show {
                    if (it) {
                        pedidosViewModel.cancelaPedido(pedido.codpedido)
                        _dialog.dismiss()
                        observeCancelar(pedido)
                    }
                }
            }

            bindDialog.btnreimprimir.setOnClickListener {
                _dialog.dismiss()
                SenhaAdm(requireActivity()).show {
                    if (it) {
                        // Cleared before the request so a list left from an earlier reprint does
                        // not print as soon as the observer attaches; once printing completes, the
                        // activity finishes.
                        pedidosViewModel.produtosReimprimir.value = null
                        pedidosViewModel.getProdutosReimprimir(pedido.codpedido)
                        pedidosViewModel.produtosReimprimir.observe(requireActivity()) {
                            if (it != null) {
                                imprimirFicha(pedidosViewModel.produtosReimprimir.value!!, true) {
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                }
            }
            _dialog.show()
        }else{
            showMensagem("Sem ações disponíveis para este pedido!")
        }

    }

    private fun observeCancelar(pedido: Pedido) {
        // Removes itself on the first value it receives; on true it sends the cancelled order,
        // waits for that result, and clears the flag.
        pedidosViewModel.cancelado.observe(requireActivity()) {
            pedidosViewModel.cancelado.removeObservers(requireActivity())
            if (it == true) {
                pedidosViewModel.enviar(pedido.codpedido)
                observeEnviou()
                pedidosViewModel.cancelado.value = null
            }
        }
    }

    private fun observeEnviou() {
        // Stays attached until true arrives; any non-null result, true or false, reloads the list
        // with the current dates.
        pedidosViewModel.enviouPedido.observe(requireActivity()) {
            if (it == true) {
                pedidosViewModel.enviouPedido.removeObservers(requireActivity())
                pedidosViewModel.enviouPedido.value = null
            }
            if (it != null)
                pedidosViewModel.filtraPedidos(dtInicial, dtFinal)
        }
    }

    private fun montaOpcoesPedido() {
        _dialog = Dialog(requireActivity())
        _dialog.setCancelable(true)
        _dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bindDialog = OpcoesPedidoBinding.inflate(LayoutInflater.from(requireActivity()))
        _dialog.setContentView(bindDialog.root)
    }

    private fun observe() {

        pedidosViewModel.pedidos.observe(viewLifecycleOwner) {
            // A null list is shown as empty.
            pedidosAdapter.update(it ?: listOf())
        }

        pedidosViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) showLoadingDialog() else hideLoadingDialog()
        }

        pedidosViewModel.erro.observe(viewLifecycleOwner) {
            // An empty string means no error; anything else closes the loading dialog and shows
            // the text.
            if (it != "") {
                hideLoadingDialog()
                showMensagem(it!!)
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, as Calendar expects, so they pass straight through.
        calendar.set(year, month, dayOfMonth)
        val data = calendar.time

        when (tipoData) {
            0 -> {
                // Example: with the final date on the 5th, picking the 10th as the initial date is
                // rejected and both fields keep their values.
                if (data.compareTo(dtFinal) > 0){
                    showMensagem("Data inicial deve ser menor ou igual a data final")
                    return
                }

                dtInicial = data
                bind.edtdatainicial.setText(Helper.dateToString(dtInicial))
                pedidosViewModel.filtraPedidos(dtInicial, dtFinal)
            }

            1 -> {
                if (data.compareTo(dtInicial) < 0){
                    showMensagem("Data final deve ser maior ou igual a data inicial")
                    return
                }

                dtFinal = data
                bind.edtdatafinal.setText(Helper.dateToString(dtFinal))
                pedidosViewModel.filtraPedidos(dtInicial, dtFinal)
            }

        }
    }

    private fun chamaCalendario(tipo : Int){
        tipoData = tipo
        // Opens on the calendar's date, which is the last date picked in either field, not the
        // date of the field tapped.
        val datePickerDialog = DatePickerDialog(
            requireActivity(), this, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()

    }

}
