/*
 * Prints an entry ticket for one ordered product. An ImpIngressoBinding layout is filled with the
 * emitente's name, the description, the aplicacao text, an optional observation, an ID line and a
 * QR code of that same ID. The layout is rendered to a bitmap and printed as an image, followed by
 * blank lines and a separator. A reprint label is shown only when reimpressao is true.
 */
package br.com.melvavia.restaurante.ui.impressao

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.gerarQrCode
import br.com.melvavia.restaurante.base.getUltimosCaracteres
import br.com.melvavia.restaurante.base.getViewBitmap
import br.com.melvavia.restaurante.databinding.ImpIngressoBinding
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido

class Ingresso(
    val context: Context,
    val printerInstance: PrinterPosElgin,
    val produtoPedido: ProdutoPedido,
    val reimpressao: Boolean = false
) {

    fun imprimir() {
        val bindIngresso: ImpIngressoBinding = ImpIngressoBinding.inflate(LayoutInflater.from(context))
        val serial = Build.SERIAL
        val ultimosSerial = getUltimosCaracteres(serial, 4)
        // The emitente must be set, because !! throws on null before anything is printed.
        bindIngresso.lbemitente.text = app().emitente!!.razaosocial
        bindIngresso.lbnome.text = produtoPedido.descricao
        bindIngresso.lbdadosevento.text = produtoPedido.aplicacao
        // The QR content and the ID label are built from the same string,
        // getUltimosCaracteres(serial, 4) followed by sequencia, so the scanned code matches the
        // printed ID.
        val bitmap = gerarQrCode(ultimosSerial+produtoPedido.sequencia)
        bindIngresso.imgqrcode.setImageBitmap(bitmap)
        // A blank or whitespace-only observation hides the observation label entirely. Otherwise
        // the trimmed text is shown.
        if (produtoPedido.obsercacao.trim().toString() != "") {
            bindIngresso.lbobservacao.visibility = View.VISIBLE
            bindIngresso.lbobservacao.text = produtoPedido.obsercacao.trim().toString()
        } else {
            bindIngresso.lbobservacao.visibility = View.GONE
        }
        bindIngresso.lbid.text = "ID: " + ultimosSerial + produtoPedido.sequencia
        bindIngresso.lbreimpressao2.visibility = if (reimpressao) View.VISIBLE else View.GONE
        // The detached view has no size until laid out, so it is given 550 by 1050 pixels by hand
        // before getViewBitmap draws it.
        bindIngresso.root.layout(0, 0, 550, 1050)
        val bitmap2 = bindIngresso.root.getViewBitmap()
        printerInstance.imprimeImagem(bitmap2)
        printerInstance.AvancaLinhas(2)
        printerInstance.linhaSimples()
        printerInstance.AvancaLinhas(2)


    }



}
