/*
 * Hosts the delivery screen: on creation it hands the static tipo to the view model, resets state
 * on a fresh start, and turns the view model's loading and error LiveData into a loading dialog
 * and messages.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.base.TIPOENTREGA
import br.com.melvavia.restaurante.base.activityViewModel
import br.com.melvavia.restaurante.databinding.ActivityEntregaBinding

class EntregaActivity : BaseActivity<ActivityEntregaBinding>() {
    private val entregaVM: EntregaViewModel by activityViewModel()

    companion object {
        // Read in onCreate, so it must be assigned before the activity starts; being static, the
        // last value set stays for later instances.
        var tipo: TIPOENTREGA = TIPOENTREGA.ENTREGA
    }

    override fun inflateViewBinding() = ActivityEntregaBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        entregaVM.tipo = tipo

        // State is reset only on a fresh start, so recreation such as rotation keeps the view
        // model's data; the static clientenovo is cleared with it.
        if (savedInstanceState == null) {
            entregaVM.limparVariaveis()
            PesquisaClienteEntregaFragment.clientenovo = null
        }

        observe()

        // Consumes the back press so it does nothing on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    private fun observe() {
        entregaVM.loading.observe(this) {
            // Any value other than true, null included, hides the loading dialog.
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        entregaVM.erro.observe(this) { mensagem ->
            if (mensagem != "") {
                hideLoadingDialog()

                if (mensagem != null) {
                    showMensagem(mensagem)
                }
            }
        }
    }
}
