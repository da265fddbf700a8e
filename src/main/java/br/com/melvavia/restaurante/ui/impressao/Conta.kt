/*
 * Prints a table's conference slip line by line on a PrinterPosElgin. It starts with a header
 * holding the emitente's name and the table label, then lists each valid product with its quantity
 * and total. A summary follows with the product total, comissão, order total, the net amount paid
 * and the remaining balance. The slip ends with a footer and a five-line paper feed.
 */
package br.com.melvavia.restaurante.ui.impressao

import android.os.Build

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.base.getUltimosCaracteres
import br.com.melvavia.restaurante.model.mesa.Mesa

class Conta (val printerInstance: PrinterPosElgin, val mesa: Mesa) {

    fun imprimir() {
        val serial = Build.SERIAL

        val ultimosSerial = getUltimosCaracteres(serial,4)

        printerInstance!!.linhaDupla()
        val emitente = Helper.app().emitente
        // Without an emitente, the company-name line is left out and printing continues.
        if (emitente != null) {
            printerInstance!!.textoPequeno(emitente.razaosocial, true)
        }


        printerInstance!!.textoGrande("CONFERÊNCIA")
        printerInstance!!.textoGrande(getTipoMesa()+": "+mesa.nome)


        printerInstance!!.linhaSimples()
        printerInstance.AvancaLinhas(1)


        printerInstance!!.linhaSimples()
        printerInstance!!.textoGrande("PRODUTOS")
        printerInstance.AvancaLinhas(1)

        // Only items whose situacao is exactly "Válido" are printed. The items list is asserted
        // non-null with !!.
        for (pedido in mesa.produtos.items!!) {
            if (pedido.situacao == "Válido") {
                printerInstance.textoPequeno(pedido.descricao)
                printerInstance.textoPequeno(Helper.convertToDecimal(pedido.quantidade).toString()+" - TOTAL.: "+ Helper.convertToCurrency(pedido.total))

            }
        }

        // dPago adds up the net amount of each payment, valorpago minus troco. For example, 50.00
        // paid with 8.00 change counts as 42.00.
        var dPago=0.0


        for (pagamento in mesa.pagamentos.items!!){
            dPago+=pagamento.valorpago-pagamento.troco
        }

        printerInstance!!.linhaSimples()
        printerInstance!!.textoGrande("RESUMO")
        printerInstance.AvancaLinhas(1)
        // mesa.pedido must be set, because !! throws here before any summary line is printed.
        var pedido=mesa.pedido!!
        printerInstance.textoPequeno("PRODUTOS: "+ Helper.convertToCurrency(pedido.totalproduto), false,"Esquerda")
        printerInstance.textoPequeno("COMISSÃO: "+ Helper.convertToCurrency(pedido.comissao), false,"Esquerda")

        printerInstance!!.textoGrande("TOTAL")
        printerInstance!!.textoGrande(Helper.convertToCurrency(mesa.pedido.totalpedido))
        printerInstance!!.linhaSimples()

        printerInstance.textoPequeno("PAGO: "+ Helper.convertToCurrency(dPago),false,"Esquerda")
        // RESTANTE is totalpedido minus dPago: a total of 100.00 with 42.00 paid prints 58.00, and
        // an overpayment prints a negative value.
        printerInstance.textoPequeno("RESTANTE: "+ Helper.convertToCurrency(pedido.totalpedido-dPago),false,"Esquerda")

        printerInstance!!.linhaSimples()
        printerInstance!!.textoPequeno("DESENVOLVIDO POR", true)
        printerInstance!!.textoPequeno("EXEMPLO SOFTWARE", true)

        printerInstance!!.linhaDupla()
        printerInstance.AvancaLinhas(5)



    }


}
