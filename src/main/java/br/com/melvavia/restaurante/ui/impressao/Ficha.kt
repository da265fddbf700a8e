/*
 * Prints a ticket for one ordered product. An ImpFichaBinding layout is filled with the emitente's
 * name, the product description, the unit price and a pickup code. The layout is then rendered to
 * a bitmap, sent to the printer as an image, and followed by a separator between blank lines.
 */
package br.com.melvavia.restaurante.ui.impressao

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.getUltimosCaracteres
import br.com.melvavia.restaurante.base.getViewBitmap
import br.com.melvavia.restaurante.databinding.ImpFichaBinding
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido

class Ficha(
    val context: Context,
    val printerInstance: PrinterPosElgin,
    val produtoPedido: ProdutoPedido,
    val reimpressao: Boolean = false
) {

    fun imprimir() {
        val bindFicha: ImpFichaBinding = ImpFichaBinding.inflate(LayoutInflater.from(context))
        val serial = Build.SERIAL
        val ultimosSerial = getUltimosCaracteres(serial, 4)
        // An emitente must be set on the app, because !! throws if it is null.
        bindFicha.lbemitente.text = Helper.app().emitente!!.razaosocial
        bindFicha.lbitem.text = produtoPedido.descricao
        bindFicha.lbpreco.text=Helper.convertToCurrency(produtoPedido.unitario)
        // The pickup code is the result of getUltimosCaracteres(serial, 4) followed directly by
        // sequencia, with no separator between them.
        bindFicha.lbretirada.text="RETIRADA: "+ultimosSerial+produtoPedido.sequencia
        bindFicha.lbreimpressao.visibility=View.GONE
        bindFicha.lbreimpressao2.visibility=if (reimpressao) View.VISIBLE else View.GONE
        // The inflated view is never attached to a window, so it is laid out by hand at 400 by 420
        // pixels. Otherwise it has zero size when getViewBitmap draws it.
        bindFicha.root.layout(0, 0, 400, 420)
        val bitmap = bindFicha.root.getViewBitmap()
        printerInstance.imprimeImagem(bitmap)
        printerInstance.AvancaLinhas(2)
        printerInstance.linhaSimples()
        printerInstance.AvancaLinhas(2)


    }



}
