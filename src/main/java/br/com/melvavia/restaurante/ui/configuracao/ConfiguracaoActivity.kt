/*
 * Settings screen that loads the server address, the imei value and the order-sending flag from
 * Helper into the form, then validates them and writes them back on save or sync, pointing the
 * injected AuthInterceptor at that server on port 8083. When Helper reports a POS device, it also
 * shows an activation panel. There the button either activates with the typed CNPJ and product
 * code, or, if an active activation is stored, confirms deactivation: it resets the Paynet device
 * and optionally wipes data through the view model. exibeAtivacao must run after any activation
 * change so the fields and button label match the stored state.
 */
package br.com.melvavia.restaurante.ui.configuracao

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import br.com.melvavia.restaurante.api.AuthInterceptor
import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ActivityConfiguracaoBinding
import br.com.melvavia.restaurante.model.ativacao.Ativacao
import br.com.melvavia.restaurante.paynet.Activation
import br.com.melvavia.restaurante.paynet.Paynet
import br.com.melvavia.restaurante.ui.sincronizar.SincronizarActivity
import org.koin.android.ext.android.inject

class ConfiguracaoActivity : BaseActivity<ActivityConfiguracaoBinding>() {

    private val configuracaoViewModel: ConfiguracaoViewModel by inject()
    private val configApi: AuthInterceptor by inject()

    override fun inflateViewBinding(): ActivityConfiguracaoBinding {
        return ActivityConfiguracaoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind.cbenviarpedido.isChecked = Helper.enviarPedido
        bind.edtimei.setText(Helper.imei)
        bind.edtipservidor.setText(Helper.ipServidor)

        exibeAtivacao()

        bind.btncancelar.setOnClickListener {
            finish()
        }
        bind.btnsalvar.setOnClickListener {
            // salvaConfiguracao returns false when the server field is empty, so the screen stays
            // open showing the field error.
            if (salvaConfiguracao())
                finish()
        }
        bind.btnsincronizar.setOnClickListener {
            if (salvaConfiguracao())
               startActivity(Intent(this, SincronizarActivity::class.java))
        }
        bind.btnativar.setOnClickListener {
            val ativacao = Helper.app().ativacao
            // An active stored activation leads to the deactivation prompt; a missing or inactive
            // one starts activation directly.
            if(ativacao != null && ativacao.ativo)
            {
                AlertDialog.Builder(this)
                    .setTitle("CControle")
                    .setMessage("Deseja desativar o equipamento?")
                    .setPositiveButton("Sim") { _, _ ->
                        desativar()
                    }
                    .setNegativeButton("Não") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()

            }else
                ativar()

        }

        // Back navigation is ignored on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The empty body consumes the press, so the screen only closes through cancel, save or
            // the deactivation paths.
            override fun handleOnBackPressed() {
            }
        })
    }

    private fun desativar(){
        AlertDialog.Builder(this)
            .setTitle("CControle")
            .setMessage("Deseja apagar os dados?")
            .setPositiveButton("Sim") { dialog, _ ->
                dialog.dismiss()
                // Reset to false first so the observer below reacts only to the result of this
                // wipe, not to a true left over from an earlier one.
                configuracaoViewModel.apagouDados.value = false
                Paynet.manager.resetDevice()

                // The wipe starts two seconds after the device reset is requested, posted on the
                // main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                        configuracaoViewModel.apagarDados()
                }, 2000)

                // The observer is attached before the delayed wipe can finish. On the first true
                // it detaches itself, drops the stored activation and closes the screen. A false
                // or an error leaves the screen open.
                configuracaoViewModel.apagouDados.observe(this) {
                    if(it == true){
                        configuracaoViewModel.apagouDados.removeObservers(this)
                        Helper.app().deletarAtivacao()
                        finish()
                    }
                }

            }
            .setNegativeButton("Não") { _, _ ->
                configuracaoViewModel.apagouDados.value = false
                // Declining the wipe still resets the device and deletes the stored activation,
                // then closes without waiting for anything.
                Paynet.manager.resetDevice()
                Helper.app().deletarAtivacao()
                finish()
            }
            .show()
    }

    private fun ativar(){

        // The loading dialog stays up until the activation callback runs; both branches hide it.
        showLoadingDialog()
        Activation().doActivation(bind.edtcnpj.text.toString(),
                                  bind.edtcodproduto.text.toString(),
                                  Paynet.manager
        ){ ativado, msgAtivacao ->

            runOnUiThread {
                // Success stores an Ativacao with id 0 and ativo true, built from the current
                // field text. Failure deletes any stored activation and shows the returned
                // message.
                if (ativado) {
                    Helper.app().salvaAtivacao(
                                  Ativacao(0,
                                  bind.edtcnpj.text.toString(),
                                  bind.edtcodproduto.text.toString(),
                                  true))
                    exibeAtivacao()
                    hideLoadingDialog()
                    showMensagem("Equipamento ativado com suscesso!")
                } else {
                    Helper.app().deletarAtivacao()
                    exibeAtivacao()
                    hideLoadingDialog()
                    showMensagem(msgAtivacao)
                }
            }
        }
    }

    fun exibeAtivacao() {

        // Default state is disabled fields and the label "Ativar". No stored activation re-enables
        // and clears the fields. A stored one fills them, and only an active one switches the
        // label to "Desativar", so a stored but inactive one leaves the filled fields disabled.
        if(Helper.app().isPos())
        {
            bind.pnativacao.visibility = View.VISIBLE
            bind.lbnumserie.text = Build.SERIAL
            bind.btnativar.text = "Ativar"
            bind.edtcnpj.isEnabled = false
            bind.edtcodproduto.isEnabled = false

            val ativacao = Helper.app().ativacao
            if (ativacao == null) {
                bind.edtcnpj.isEnabled = true
                bind.edtcnpj.setText("")
                bind.edtcodproduto.isEnabled = true
                bind.edtcodproduto.setText("")
            } else {
                bind.edtcnpj.setText(Helper.app().ativacao?.cnpjcpf ?: "")
                bind.edtcodproduto.setText(Helper.app().ativacao?.codproduto ?: "")

                if(Helper.app().ativacao?.ativo == true){
                    bind.edtcnpj.isEnabled = false
                    bind.edtcodproduto.isEnabled = false
                    bind.btnativar.text = "Desativar"
                }
            }
        }
        else
        {
            bind.pnativacao.visibility = View.GONE
        }
    }

    private fun salvaConfiguracao(): Boolean{

        val ipServidor = bind.edtipservidor.text.toString()
        val enviarPedido = bind.cbenviarpedido.isChecked
        // Only empty text is rejected; whitespace or a malformed address passes on to
        // configuraServidor unchanged.
        if(ipServidor.length == 0) {
            bind.edtipservidor.error = "Insira o Endereço do Servidor"
            bind.edtipservidor.requestFocus()
            return false
        }

        // The imei text is saved without any check, empty included.
        Helper.imei = bind.edtimei.text.toString()
        Helper.ipServidor = ipServidor
        Helper.enviarPedido = enviarPedido
        configuraServidor()

        return true
    }

    private fun configuraServidor() {
        val imei = Helper.imei
        val ipServidor = Helper.ipServidor
        var baseUrl: String
        baseUrl = if (ipServidor == "") "http://127.0.0.1:8083" else "http://$ipServidor:8083"

        configApi.setHost(baseUrl)
        configApi.setImei(imei)
    }
}
