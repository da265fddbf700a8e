/*
 * Hosts the table screen. It inflates its view binding, blocks the system back action, and turns
 * MesaViewModel's loading and erro LiveData into a loading dialog and messages.
 */
package br.com.melvavia.restaurante.ui.mesa

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.base.activityViewModel
import br.com.melvavia.restaurante.databinding.ActivityMesasBinding

class MesasActivity : BaseActivity<ActivityMesasBinding>() {

    /*SHARED VIEWMODEL*/
    private val mesaVM by activityViewModel<MesaViewModel>()

    override fun inflateViewBinding(): ActivityMesasBinding {
        return ActivityMesasBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Desabilitar o botão voltar do celular.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            }
        )

        observe()
    }

    private fun observe() {
        //<editor-fold defaultstate="collapsed" desc="progressBar - mesaVM">
        mesaVM.loading.observe(this) {
            // Only true shows the dialog; false or null hides it.
            if (it == true) showLoadingDialog() else hideLoadingDialog()
        }
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="msgErro - mesaVM">
        mesaVM.erro.observe(this) {
            // An empty string means no error, which matches the fallback the result handlers
            // store. A real message first closes the loading dialog.
            if (it != "") {
                hideLoadingDialog()
                it?.let { msg -> showMensagem(msg) }
            }
        }
        //</editor-fold>
    }
}
