/*
 * Prints a PIX payment receipt by sending a fixed sequence of image, separator and text calls to
 * PrinterPosElgin. The amount, date and time, receiver and payer data all come from one Pagamento.
 * This code neither opens nor closes the printer connection, so a caller must have started one
 * before calling imprimir.
 */
package br.com.melvavia.restaurante.ui.impressao

import android.graphics.Bitmap

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.cortaString
import br.com.melvavia.restaurante.model.pagamento.Pagamento

class Pix(private val bitmap: Bitmap?, private val printerInstance: PrinterPosElgin, val pagamento: Pagamento) {
    /**
     * viaCliente only picks the copy label; the rest of the layout is the same for both copies.
     */
    fun imprimir(viaCliente: Boolean) {

            printerInstance.imprimeImagem(bitmap)
            printerInstance.linhaDupla()

            // When the app has no emitente, the company name line is left out.
            Helper.app().emitente?.apply {printerInstance.textoPequeno(this.razaosocial, true)}

            printerInstance.textoPequeno(Helper.formatarCnpj(pagamento.pay_cnpj))

            printerInstance.linhaSimples()

            // reimpressao is a shared flag on ImpressaoActivity, read at print time. The banner
            // texts are padded with spaces so the inverted band spans the line.
            if (ImpressaoActivity.reimpressao) {
                printerInstance.textoPequenoInvertido("          REIMPRESSÃO           ", true)
            }

            if(pagamento.cancelado) {
                printerInstance.textoPequenoInvertido("          CANCELAMENTO          ", true)
            }

            if(viaCliente) {
                printerInstance.textoPequeno("Via Cliente")
            } else {
                printerInstance.textoPequeno("Via Estabelecimento")
            }

            printerInstance.textoGrande("PIX PAGAMENTO")

            // pay_valor is taken as hundredths: 1250 becomes 12.5 before it is formatted as
            // currency.
            val valor = Helper.convertToCurrency((pagamento.pay_valor.toFloat()/100).toDouble())
            // Padding by 27 minus the value length pushes the value to the right. "VALOR" plus the
            // padded value then fills 32 columns.
            val espacos = Helper.espacos(27 - valor.length)
            printerInstance.textoPequeno("VALOR${espacos}${valor}", false, "Esquerda")

            printerInstance.textoPequeno(pagamento.pay_data + " " + pagamento.pay_hora)

            printerInstance.textoPequeno("DADOS DESTINATÁRIO",false, "Esquerda")
            printerInstance.textoPequeno("PSP: "+pagamento.pix_psp,false, "Esquerda")
            printerInstance.textoPequeno("CHAVE:",false, "Esquerda")
            printerInstance.textoPequeno(pagamento.pix_chave,false, "Esquerda")
            printerInstance.AvancaLinhas(1)

            printerInstance.textoPequeno("DADOS PAGADOR",false, "Esquerda")
            // The 6 characters of "NOME: " plus the 26 passed to cortaString make 32.
            printerInstance.textoPequeno("NOME: "+ cortaString(pagamento.pix_pagador, 26),false, "Esquerda")
            printerInstance.textoPequeno("CPF/CNPJ: "+ Helper.mascaraDocumento(pagamento.pix_pagador_documento),false, "Esquerda")
            printerInstance.textoPequeno(pagamento.pay_ns,false, "Esquerda")
            printerInstance.linhaDupla()

            //Line Final
            printerInstance.AvancaLinhas(4)

    }
}
