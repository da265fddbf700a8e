/*
 * Drives a screen from IngressoViewModel: the loading LiveData shows or hides a loading dialog,
 * and the erro LiveData shows messages. The back button is blocked here, so the only exit shown is
 * the cancel flow. cancelar asks for confirmation, then chains cancelaPedido, the cancelado
 * result, an optional enviarPedidoCancelado, and the enviouPedidoCancelado result. Only after that
 * chain does it show a toast and close the activity.
 */
package br.com.melvavia.restaurante.ui.ingresso

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.activityViewModel
import br.com.melvavia.restaurante.databinding.ActivityIngressoBinding

class IngressoActivity :BaseActivity<ActivityIngressoBinding>() {

    private val ingressoVM: IngressoViewModel by activityViewModel()

    override fun inflateViewBinding(): ActivityIngressoBinding =
        ActivityIngressoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back navigation is disabled on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            // The empty body consumes every back press, so finish() in cancelar is the way this
            // screen closes.
            override fun handleOnBackPressed() {
            }
        })

        observe()
    }

    private fun observe() {


        ingressoVM.loading.observe(this) { loading ->
            if (loading == true) showLoadingDialog()
            else hideLoadingDialog()
        }

        ingressoVM.erro.observe(this) {
            // An empty string means no error. A null value passes this check, so it hides the
            // loading dialog but shows no message.
            if (it != "") {
                hideLoadingDialog()
                if (it != null) showMensagem(it)
            }
        }
    }

    fun cancelar(){

        val activity = this@IngressoActivity
        val builder = AlertDialog.Builder(this@IngressoActivity)
        builder.setTitle("CControle")
                .setMessage("Deseja cancelar o pedido?")
                .setPositiveButton("Sim") { dialog, _ ->
                    ingressoVM.cancelaPedido(ingressoVM.codpedido)
                    // The observer is added after the cancel request and reacts only when
                    // cancelado turns true.
                    ingressoVM.cancelado.observe(activity){
                        if (it ==true){

                            // Removing the observer and resetting the value to null stops a stale
                            // true from firing again on a later registration, since LiveData
                            // delivers its current value to new observers.
                            ingressoVM.cancelado.removeObservers(activity)
                            ingressoVM.cancelado.value = null
                            // When enviarPedido() is true, the activity waits for the cancellation
                            // to be sent before finishing; otherwise it finishes at once.
                            if (Helper.app().enviarPedido()){
                                ingressoVM.enviarPedidoCancelado(ingressoVM.codpedido)
                                ingressoVM.enviouPedidoCancelado.observe(activity){enviado->
                                    if (enviado == true){
                                        showToast("Pedido cancelado!")
                                        finish()
                                    }
                                }
                            }else{
                                showToast("Pedido cancelado!")
                                finish()
                            }
                        }
                    }
                    // The dialog closes right away, and the outcome arrives later through the
                    // observers above.
                    dialog.dismiss()
                }
                .setNeutralButton("Não") { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    companion object
}
