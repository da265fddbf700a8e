/*
 * Holds a PrinterPosElgin, but Imprimir has an empty body and prints nothing.
 */
package br.com.melvavia.restaurante.ui.impressao

class ImpressaoConta (
    val printerInstance: PrinterPosElgin
) {

    fun Imprimir() {
    }

}
