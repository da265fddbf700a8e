/*
 * Runs the sync screen. A loading dialog covers the screen while the view model checks the
 * emitente, and the liberado result either releases the screen or closes it. Once released,
 * atualizar starts every table sync, and each change to tabelas redraws the list with per-table
 * progress. Observers are attached before sincEmitente is called. The system back button is
 * disabled, so leaving takes btnvoltar or a failed release.
 */
package br.com.melvavia.restaurante.ui.sincronizar

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.databinding.ActivitySincronizarBinding
import org.koin.android.ext.android.inject

class SincronizarActivity : BaseActivity<ActivitySincronizarBinding>() {

    private val viewModel: SincronizarViewModel by inject()
    private val adapter = SincronizarAdapter()

    override fun inflateViewBinding() = ActivitySincronizarBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // programando o recycler view
        bind.listaitens.layoutManager = LinearLayoutManager(this)
        bind.listaitens.adapter = adapter

        bind.btnatualizar.setOnClickListener {
            atualizar()
        }

        bind.btnvoltar.setOnClickListener {
            finish()
        }

        // monitorar as tabelas e a consulta das informações do emitente
        observe()

        // chamar rotina de login do emitente
        showLoadingDialog()
        // The dialog stays up until liberado emits; only that observer hides it.
        viewModel.sincEmitente()

        // impedir o retorno pelo botão voltar
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //Do Nothing = Prevent back press
            }
        })
    }

    /**
     * Called automatically after a successful release and again from btnatualizar; exibirTabelas
     * runs before the individual syncs.
     */
    private fun atualizar() {
        viewModel.exibirTabelas()
        viewModel.sincDispositivo()
        viewModel.sincConfiguracao()
        viewModel.sincConfiguracaoPix()
        viewModel.sincFuncionario()
        viewModel.sincGrupo()
        viewModel.sincProduto()
        viewModel.sincFormaPagamento()
    }

    private fun observe() {
        viewModel.tabelas.observe(this) {
            adapter.update(it)
        }

        viewModel.liberado.observe(this) {
            hideLoadingDialog()

            if (it.status()) {
                // The emitente is read from its current value rather than observed, so a null
                // value leaves both labels blank.
                bind.lbrazao.text = viewModel.emitente.value?.razaosocial
                bind.lbcnpj.text = viewModel.emitente.value?.cnpjcpf

                // exibir tabelas para atualizar
                atualizar()
            } else {
                // On failure the activity closes and the view model's message is shown as a toast.
                finish()
                showToast(it.message())
            }
        }
    }
}
