/*
 * Base class for fragments that use a ViewBinding. Subclasses supply the inflation, and
 * onCreateView stores the result in bind and creates a Teclado for the host activity.
 * onViewCreated then builds a loading dialog that the user cannot cancel. Each print method writes
 * its data and a report type string into static fields of ImpressaoActivity and then starts it
 * with an Intent that carries no extras. Messages, toasts and keyboard hiding are passed to
 * Helper.
 */
package br.com.melvavia.restaurante.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.model.mesa.Mesa
import br.com.melvavia.restaurante.model.operador.Operador
import br.com.melvavia.restaurante.model.pagamento.Pagamento
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.relfechamento.RelFechamento
import br.com.melvavia.restaurante.ui.impressao.ImpressaoActivity

abstract class BaseFragment<VB: ViewBinding> : Fragment() {



    /**
     * Called once in each onCreateView, and its return value becomes bind.
     */
    protected abstract fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: VB

    /**
     * The JVM name keeps this explicit getter from clashing with the getBind getter that Kotlin
     * generates for the bind property.
     */
    @JvmName("getBindValue")
    fun getBind(): VB = bind

    lateinit var teclado: Teclado

    /**
     * Built in onViewCreated, so the show and hide methods only work after the view has been
     * created.
     */
    private lateinit var progressDialog: AlertDialog



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = inflateViewBinding(inflater, container)
        teclado = Teclado(requireActivity())

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProgressDialog()
    }

    override fun onDestroy() {
        // Closes a dialog that is still on screen before the fragment is destroyed.
        hideLoadingDialog()
        super.onDestroy()
    }

    private fun setupProgressDialog(){
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(R.layout.carregando)
        progressDialog = builder.create()
        // Cancelable is turned off on both the builder and the dialog, so Back and taps outside do
        // not close it. Only hideLoadingDialog does.
        progressDialog.setCancelable(false)
    }

    fun showLoadingDialog(){
        // The isShowing check makes repeated calls do nothing, for example two showLoadingDialog
        // calls in a row.
        if (!progressDialog.isShowing){
            progressDialog.show()
        }
    }

    fun hideLoadingDialog(){
        if (progressDialog.isShowing){
            progressDialog.dismiss()
        }
    }

    open fun showMensagem(message: String) {
        Helper.showMensagem(requireActivity(), message)
    }

    open fun showToast(message: String) {
       Helper.showToast(requireActivity(), message)
    }

    fun hideKeyboard() {
        Helper.hideKeyboard(requireActivity())
    }

    /**
     * Does not touch ImpressaoActivity.callback, so whatever value an earlier print call left
     * there stays in place.
     */
    fun imprimirComprovante(pagamento: Pagamento, reimpressao: Boolean) {                         //imprime comprovante de pagamento
        // The fields are static, so these values stay set after the activity closes until the next
        // print call overwrites them.
        ImpressaoActivity.pagamento = pagamento
        ImpressaoActivity.reimpressao = reimpressao
        ImpressaoActivity.tipoRelatorio = "Comprovante"

        startActivity(Intent(requireActivity(), ImpressaoActivity::class.java))
    }

    fun imprimirPix(pagamento: Pagamento, reimpressao: Boolean) {
        ImpressaoActivity.pagamento = pagamento
        ImpressaoActivity.reimpressao = reimpressao
        ImpressaoActivity.tipoRelatorio = "PixComprovante"

        startActivity(Intent(requireActivity(), ImpressaoActivity::class.java))
    }

    fun imprimirFicha(
        produtosImprimir: List<ProdutoPedido>,
        reimpressao: Boolean,
        callback: (Boolean) -> Unit
    ) {
        ImpressaoActivity.produtosImprimir = produtosImprimir
        // reimpressao only chooses the report type, here "Ficha_Reimpressao" or "Ficha", because
        // this method has no field for it.
        ImpressaoActivity.tipoRelatorio = if (reimpressao) "Ficha_Reimpressao" else "Ficha"
        // The wrapper always passes true, whatever happens during printing. It replaces the single
        // shared callback from any earlier call.
        ImpressaoActivity.callback = {
            callback(true)
        }
        startActivity(Intent(requireActivity(), ImpressaoActivity::class.java))
    }

    /**
     * Works the same way as imprimirFicha, but uses the Ingresso report types.
     */
    fun imprimirIngresso(
        produtosImprimir: List<ProdutoPedido>,
        reimpressao: Boolean,
        callback: (Boolean) -> Unit
    ) {
        ImpressaoActivity.produtosImprimir = produtosImprimir
        ImpressaoActivity.tipoRelatorio = if (reimpressao) "Ingresso_Reimpressao" else "Ingresso"
        ImpressaoActivity.callback = {
            callback(true)
        }
        startActivity(Intent(requireActivity(), ImpressaoActivity::class.java))
    }

    /**
     * Sends the Operador through the supsang field with the report type "SupSang".
     */
    fun imprimirSupSang(supsang: Operador, callback: (Boolean) -> Unit) {
        ImpressaoActivity.supsang = supsang
        ImpressaoActivity.tipoRelatorio = "SupSang"
        ImpressaoActivity.callback = {
            callback(true)
        }
        startActivity(Intent(requireActivity(), ImpressaoActivity::class.java))
    }

    fun imprimirFechamentoCaixa(fechamento: RelFechamento, callback: (Boolean) -> Unit) {
        ImpressaoActivity.fechamento = fechamento
        ImpressaoActivity.tipoRelatorio = "Fechamento"
        ImpressaoActivity.callback = {
            callback(true)
        }
        startActivity(Intent(requireActivity(), ImpressaoActivity::class.java))
    }

    /**
     * Sends the table through the mesa field with the report type "Conta", and the wrapped
     * callback always receives true.
     */
    fun imprimirConta(mesa: Mesa, callback: (Boolean) -> Unit) {
        ImpressaoActivity.mesa = mesa
        ImpressaoActivity.tipoRelatorio = "Conta"
        ImpressaoActivity.callback = { callback(true) }
        startActivity(Intent(requireActivity(), ImpressaoActivity::class.java))
    }


}
