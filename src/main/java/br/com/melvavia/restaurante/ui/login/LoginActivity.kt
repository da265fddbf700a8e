/*
 * Login screen that checks that the device is activated and a server is set, then runs a chain of
 * loads through LoginViewModel. Each LiveData observer saves its result into the app-wide state
 * from Helper.app() and starts the next load. A failure at any step hides the loading dialog,
 * shows the message and ends the chain there. The chain opens PrincipalActivity only once the
 * movement step passes its cash-register operator check.
 */
package br.com.melvavia.restaurante.ui.login

import android.content.Intent
import android.os.Bundle
import br.com.melvavia.restaurante.api.AuthInterceptor
import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.SenhaAdm
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.databinding.ActivityLoginBinding
import br.com.melvavia.restaurante.ui.configuracao.ConfiguracaoActivity
import br.com.melvavia.restaurante.ui.principal.PrincipalActivity
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val viewModel by inject<LoginViewModel>()
    private val configApi by inject<AuthInterceptor>()

    override fun inflateViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a POS device, the configuration screen opens only when the SenhaAdm callback reports
        // true. Other devices open it directly.
        bind.btnconfiguracao.setOnClickListener {
            if (Helper.app().isPos) {
                SenhaAdm(this).melvavia {
                    if (it) {
                        val intent = Intent(this, ConfiguracaoActivity::class.java)
                        startActivity(intent)
                    }
                }
            } else startActivity(Intent(this, ConfiguracaoActivity::class.java))
        }
        bind.btnentrar.setOnClickListener {
            login()
        }
        observe()

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from ConfiguracaoActivity, so the host
        // check in login() reads the current API configuration.
        configApi.configuraApi()
    }

    private fun login() {

        // The activation check applies only to POS devices. A null activation and an inactive one
        // get the same message.
        if (Helper.app().isPos) {
            if (Helper.app().ativacao == null) {
                showMensagem("Equipamento não ativado entre nas configurações para efetuar o processo de ativação!")
                return
            }

            if (!Helper.app().ativacao!!.ativo) {
                showMensagem("Equipamento não ativado entre nas configurações para efetuar o processo de ativação!")
                return
            }

        }

        if (configApi.host.toUrl().toURI().host == "127.0.0.1") {
            showMensagem("Configure o Endereço do Servidor!")
            return
        }

        val usuario = bind.edtusuario.text.toString()
        val senha = bind.edtsenha.text.toString()

        // The username is checked first, so an empty username with an empty password flags only
        // the username field.
        if (usuario.isEmpty()) {
            bind.edtusuario.error = "Por favor, insira o usuário"
            bind.edtusuario.requestFocus()
            return
        } else if (senha.isEmpty()) {
            bind.edtsenha.error = "Por favor, digite a senha"
            bind.edtsenha.requestFocus()
            return
        }

        // The dialog opened here stays visible until chamaPrincipal or an observer's failure
        // branch hides it.
        showLoadingDialog()
        viewModel.login(usuario, senha)
    }


    /**
     * finish removes the login screen, so going back from PrincipalActivity does not return here.
     */
    private fun chamaPrincipal() {
        hideLoadingDialog()
        startActivity(Intent(applicationContext, PrincipalActivity::class.java))
        finish()
    }

    // Login chain: funcionario -> emitente -> configuracao/pix -> dispositivo -> movimento
    private fun observe() {

        // The logged-in employee must be stored before the movement step, which compares it with
        // the operator who opened the cash register.
        viewModel.mtLogin.observe(this) {

            if (it.status()) {
                Helper.app().funcionarioLogado = viewModel.funcionario.value
                viewModel.loadEmitente()

            } else {

                hideLoadingDialog()
                showMensagem(it.message())
            }

        }

        viewModel.mtEmitente.observe(this) {

            if (it.status()) {

                Helper.app().emitente = viewModel.emitente.value
                // Both loads start together. Only the configuration result moves the chain on, and
                // the Pix result just updates the Pix settings.
                viewModel.loadConfiguracao()
                viewModel.loadConfiguracaoPix()

            } else {

                hideLoadingDialog()
                showMensagem(it.message())
            }

        }

        viewModel.mtConfiguracao.observe(this) {

            if (it.status()) {

                Helper.app().configuracao = viewModel.configuracao.value
                viewModel.loadDispositivo()

            } else {

                hideLoadingDialog()
                showMensagem(it.message())
            }

        }

        viewModel.mtConfiguracaoPix.observe(this) {

            if (it.status()) {

                app().configuracaoPix = viewModel.configuracaoPix.value
                app().configurarPix()

            } else {

                hideLoadingDialog()
                showMensagem(it.message())
            }

        }

        viewModel.mtDispositivo.observe(this) {

            if (it.status()) {

                Helper.app().dispositivo = viewModel.dispositivo.value
                // With no device or no accumulated-movement code, 0 is passed.
                viewModel.getMovimento(Helper.app().dispositivo?.codmovimentoacumulado ?: 0)

            } else {

                hideLoadingDialog()
                showMensagem(it.message())
            }

        }

        viewModel.mtMovimento.observe(this) {

            if (it.status()) {

                Helper.app().movimento = viewModel.movimento.value
                // The operator check runs only when a movement exists and the device controls the
                // cash register. For example, if the movement's codfuncionario is 3 and the
                // logged-in employee's is 5, login stops and names the movement's operator. When
                // there is no movement, login goes straight on.
                if (Helper.app().movimento != null) {
                    if (Helper.app().dispositivo?.controlacaixa == true) {
                        if (Helper.app().movimento?.codfuncionario != Helper.app().funcionarioLogado?.codfuncionario) {
                            hideLoadingDialog()
                            showMensagem("Usuário informado diferente do que abriu o caixa, realizar o login com o usuário : ${Helper.app().movimento?.operador}")
                            return@observe
                        }
                    }
                }
                chamaPrincipal()

            } else {

                hideLoadingDialog()
                showMensagem(it.message())
            }

        }

    }

}
