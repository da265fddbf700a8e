/*
 * Main menu screen. It shows the issuer's name and tax id and the logged seller, then sends each
 * button to a feature screen after checking device and user flags from Helper.app(). Order, ticket
 * and cash-register screens are refused on non-POS devices. Delivery and counter are refused on
 * POS devices and also need the user's habilitaentregaapp flag. On non-POS devices with internet,
 * startup asks PrincipalViewModel for a newer version and shows DlgUpdate if one exists.
 */
package br.com.melvavia.restaurante.ui.principal

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.TIPOENTREGA
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.isInternetAvailable
import br.com.melvavia.restaurante.databinding.ActivityPrincipalBinding
import br.com.melvavia.restaurante.ui.adm.AdmActivity
import br.com.melvavia.restaurante.ui.caixa.CaixaActivity
import br.com.melvavia.restaurante.ui.entrega.EntregaActivity
import br.com.melvavia.restaurante.ui.ingresso.IngressoActivity
import br.com.melvavia.restaurante.ui.mesa.MesasActivity
import br.com.melvavia.restaurante.ui.pedido.PedidoActivity
import org.koin.android.ext.android.inject

class PrincipalActivity : BaseActivity<ActivityPrincipalBinding>() {
    override fun inflateViewBinding() = ActivityPrincipalBinding.inflate(layoutInflater)
    private val principalViewModel by inject<PrincipalViewModel>()
    /**
     * Built as a field initializer so DlgUpdate registers its permission launcher before the
     * activity reaches STARTED; creating it later, for example in a click handler, would throw.
     */
    private val updateDlg = DlgUpdate(this@PrincipalActivity, this@PrincipalActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no emitente loaded, the safe calls set null text and the labels stay empty.
        bind.lbrazao.text = Helper.app().emitente?.razaosocial
        bind.lbcnpj.text = Helper.app().emitente?.cnpjcpf
        bind.lbvendedor.text = "Vendedor: ${Helper.app().funcionarioLogado?.nome}"

        bind.btnficha.setOnClickListener {
            // The device check comes first; solicitaAberturaCaixa returning true blocks the order
            // until the cash register is opened.
            if (!Helper.app().isPos) {
                showMensagem("Dispositivo não habilitado para esta operação")
                return@setOnClickListener
            }

            if (Helper.app().solicitaAberturaCaixa()) {
                showMensagem("Abra o Caixa!")
                return@setOnClickListener
            }
            startActivity(Intent(this, PedidoActivity::class.java))
        }

        bind.btningresso.setOnClickListener {
            if (!Helper.app().isPos) {
                showMensagem("Dispositivo não habilitado para esta operação")
                return@setOnClickListener
            }

            if (Helper.app().solicitaAberturaCaixa()) {
                showMensagem("Abra o Caixa!")
                return@setOnClickListener
            }
            startActivity(Intent(this, IngressoActivity::class.java))
        }

        // Tables and admin have no device or user checks.
        bind.btnmesa.setOnClickListener {
            startActivity(Intent(this, MesasActivity::class.java))
        }

        bind.btncaixa.setOnClickListener {
            if (!Helper.app().isPos) {
                showMensagem("Dispositivo não habilitado para esta operação")
                return@setOnClickListener
            }

            // A registered dispositivo without controlacaixa blocks the cash register; a null
            // dispositivo lets it through.
            if (Helper.app().dispositivo != null && !Helper.app().dispositivo!!.controlacaixa) {
                showMensagem("Dispositivo não habilitado para esta operação")
                return@setOnClickListener
            }

            startActivity(Intent(this, CaixaActivity::class.java))
        }

        bind.btnadm.setOnClickListener {
            startActivity(Intent(this, AdmActivity::class.java))
        }

        bind.btnentrega.setOnClickListener {
            chamaEntrega(true)
        }

        bind.btnbalcao.setOnClickListener {
            chamaEntrega(false)
        }

        // Passing false keeps the startup check silent when no update exists; only a true argument
        // would show the toast.
        verificaAtualizacao(false)
    }

    private fun verificaAtualizacao(exibeMsg: Boolean) {
        // The update check is skipped entirely on POS devices and when offline.
        if (app().isPos) return

        if (isInternetAvailable(this)) {
            principalViewModel.verificaAtualizacao { existeAtualizacao, projeto ->
                if (existeAtualizacao) {
                    // Reached only when the view model reports an update, and it passes the
                    // project along with that flag.
                    updateDlg.show(projeto!!)
                } else if (exibeMsg)
                    showToast("Sem atualização disponivel")
            }
        }
    }

    private fun chamaEntrega(entrega: Boolean) {
        if (Helper.app().isPos) {
            showMensagem("Dispositivo não habilitado para esta operação")
            return
        }

        // Assumes a logged employee exists here; the !! throws otherwise.
        if (!app().funcionarioLogado!!.habilitaentregaapp) {
            showMensagem("Usuário não habilitado para esta operação")
            return
        }

        // tipo is a static field read by EntregaActivity, so it must be set before the screen is
        // started.
        if (entrega)
            EntregaActivity.tipo = TIPOENTREGA.ENTREGA
        else
            EntregaActivity.tipo = TIPOENTREGA.BALCAO

        startActivity(Intent(this, EntregaActivity::class.java))
    }

    /**
     * Back is replaced by a confirmation dialog; "Sim" closes every activity in the task.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("CControle")
            .setMessage("Deseja finalizar o CControle Restaurante?")
            .setPositiveButton("Sim") { it, _ ->
                finishAffinity()
                it.dismiss()
            }
            .setNegativeButton("Não") { it, _ ->
                it.dismiss()
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when returning from child screens, so losing the emitente anywhere
        // closes the whole task.
        if (Helper.app().emitente == null) {
            finishAffinity()
        }
    }
}
