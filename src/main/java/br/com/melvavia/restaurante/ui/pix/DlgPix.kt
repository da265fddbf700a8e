/*
 * Drives two modal dialogs for Pix payments through PixViewModel. The charge flow goes
 * criarCobranca, then monitoraCobranca, which shows the QR code and waits for the result. On a
 * monitoring failure it offers a retry or confirmarManualmente. The refund flow goes
 * solicitarDevolucao, then monitoraDevolucao. The current charge is kept in pixVm.cobrancaCriada,
 * so criarCobranca must run before either of the other charge methods, all of which read it with
 * non-null assertions.
 */
package br.com.melvavia.restaurante.ui.pix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.SenhaAdm
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.databinding.DlgPixBinding
import br.com.melvavia.restaurante.databinding.DlgPixDevolucaoBinding
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Calendario
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.DevolucaoDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Pagador
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Pix
import java.math.BigDecimal

class DlgPix(
    var lifecycle: LifecycleOwner,
    var context: Context,
    private val pixVm: PixViewModel
) {
    val bind = DlgPixBinding.inflate(LayoutInflater.from(context))
    /**
     * The dialog cannot be cancelled by the user, so it closes only through the dismiss calls in
     * the flows below.
     */
    val dialog = AlertDialog.Builder(this.context)
        .setView(this.bind.root)
        .setCancelable(false)
        .create()

    private val bindDev = DlgPixDevolucaoBinding.inflate(LayoutInflater.from(this.context))
    internal val dialogDev = AlertDialog.Builder(this.context)
        .setView(this.bindDev.root)
        .setCancelable(false)
        .create()

    fun criarCobranca(valor: Double, callback: (Boolean, CobrancaDetalhada?) -> Unit) {

        this.bind.imgpix.setImageResource(R.drawable.ic_logo_pix)

        // The cancel button decides what to do from this field, so a charge left over from an
        // earlier call must be cleared before the new request starts.
        this.pixVm.cobrancaCriada = null
        this.bind.imgpix.setImageBitmap(null)
        this.bind.btntentarnovamente.visibility = View.GONE
        this.bind.btnconfirmarmanualmente.visibility = View.GONE
        this.bind.lberro.visibility = View.GONE
        this.dialog.show()

        this.pixVm.criarCobranca(valor) { cobrancaCriadaOK: Boolean,
                                          cobrancaCriada: CobrancaDetalhada?,
                                          erro: String? ->
            if (cobrancaCriadaOK) {
                this.pixVm.cobrancaCriada = cobrancaCriada
                // True makes the QR code render from the new charge's brcode.
                this.monitoraCobranca(true, callback)
            } else {
                // On failure the caller gets false, and the dialog closes after the error message
                // is shown.
                Helper.showMensagem(this.context, erro!!)
                callback(false, null)
                this.dialog.dismiss()
            }
        }

        // If no charge exists yet, the dialog closes at once. Otherwise it only asks the view
        // model to cancel and leaves the dialog open, because this branch has no dismiss.
        this.bind.btncancelar.setOnClickListener {
            if (this.pixVm.cobrancaCriada == null) {
                callback(false, null)
                this.dialog.dismiss()
            } else {
                this.pixVm.cancelarCobranca()
            }
        }
    }

    /**
     * The carregaQRCode flag is false on retries, so the QR code already shown stays in place
     * while monitoring restarts.
     */
    internal fun monitoraCobranca(carregaQRCode: Boolean, callback: (Boolean, CobrancaDetalhada?) -> Unit) {

        this.bind.btntentarnovamente.visibility = View.GONE
        this.bind.btnconfirmarmanualmente.visibility = View.GONE
        this.bind.lberro.visibility = View.GONE

        if (carregaQRCode) {
            val pixSdk = app().pixSdk
            val qrcode = pixSdk.gerarQrCodePix(this.pixVm.cobrancaCriada?.brcode!!)
            this.bind.imgpix.setImageBitmap(qrcode)
        }

        this.pixVm.monitoraRetorno { cobrancaOK: Boolean,
                                     cobranca: CobrancaDetalhada? ->
            if (cobrancaOK) {
                // Any status other than CONCLUIDA is reported as false, but the dialog still
                // closes.
                if (cobranca!!.status == "CONCLUIDA")
                    callback(true, cobranca)
                else
                    callback(false, null)

                this.dialog.dismiss()
            } else {

                // A failed result keeps the dialog open and shows the retry and
                // manual-confirmation options. The listeners are replaced each time, so they
                // always hold the latest callback.
                this.bind.btntentarnovamente.visibility = View.VISIBLE
                this.bind.btnconfirmarmanualmente.visibility = View.VISIBLE
                this.bind.lberro.visibility = View.VISIBLE

                this.bind.btntentarnovamente.setOnClickListener {
                    this.monitoraCobranca(false, callback)
                }

                this.bind.btnconfirmarmanualmente.setOnClickListener {
                    this.confirmarManualmente(callback)
                }
            }
        }
    }

    /**
     * After the admin password check passes, this builds a CobrancaDetalhada marked CONCLUIDA from
     * the stored charge. The caller then receives the same success result as a paid charge. If the
     * check fails, nothing happens and the dialog stays open.
     */
    internal fun confirmarManualmente(callback: (Boolean, CobrancaDetalhada?) -> Unit) {
        val senhaAdm = SenhaAdm(this.context)
        senhaAdm.show {
            if (it) {

                val expiracao = 3600
                val calendario = Calendario(expiracao, this.pixVm.cobrancaCriada!!.calendario!!.criacao)
                val txid = this.pixVm.cobrancaCriada!!.txid
                val valor = this.pixVm.cobrancaCriada!!.valor
                val chave = this.pixVm.cobrancaCriada!!.chave
                val brcode = this.pixVm.cobrancaCriada!!.brcode
                // The status CONCLUIDA matches the success check in monitoraCobranca, and the
                // txid, value, key and brcode are copied from the stored charge.
                val cobranca = CobrancaDetalhada(calendario, "CONCLUIDA", txid, 0, "", valor, chave, brcode)
                val pix: MutableList<Pix> = mutableListOf()
                // One Pix entry is added, carrying the charge's original value as a BigDecimal and
                // its creation time, with the text "Confirmado Manualmente" in place of the payer
                // data.
                pix.add(
                    Pix(
                        "Confirmado Manualmente",
                        "Confirmado Manualmente",
                        BigDecimal(this.pixVm.cobrancaCriada!!.valor.original!!),
                        null,
                        this.pixVm.cobrancaCriada!!.calendario!!.criacao,
                        "Confirmado Manualmente",
                        null,
                        Pagador("Confirmado Manualmente", "000.0**.***-**", null),
                    )
                )
                cobranca.pix = pix.toList()

                callback(true, cobranca)

                this.dialog.dismiss()
            }
        }
    }

    /**
     * The refund dialog opens before the request is sent. A request failure shows the message and
     * closes the dialog without calling the callback.
     */
    fun solicitarDevolucao(endToEndId: String, valor: Double, callback: (Boolean) -> Unit) {
        this.dialogDev.show()
        this.pixVm.solicitarDevolucao(endToEndId, valor) { solicitacaoOK: Boolean,
                                                           mensagemErro: String? ->
            if (solicitacaoOK) {
                this.monitoraDevolucao(endToEndId, callback)
            } else {
                Helper.showMensagem(this.context, mensagemErro!!)
                this.dialogDev.dismiss()
            }
        }
    }

    /**
     * The status DEVOLVIDO reports true. Any other status reports false and first shows the
     * reason, if it is not empty. The dialog closes in both cases.
     */
    private fun monitoraDevolucao(endToEndId: String, callback: (Boolean) -> Unit) {
        this.pixVm.monitoraDevolucao(endToEndId) { result: Boolean,
                                                   devolucao: DevolucaoDetalhada? ->
            if (devolucao!!.status == "DEVOLVIDO")
                callback(true)
            else {
                if (devolucao.motivo != "")
                    Helper.showMensagem(this.context, devolucao.motivo.toString())
                callback(false)
            }

            this.dialogDev.dismiss()
        }
    }

}
