/*
 * Holds one receipt line's text, alignment, font size, bold and inverted flags.
 */
package br.com.melvavia.restaurante.ui.impressao

data class LinhaPosElgin(
    var texto: String = "",
    var alinhamento: String = "",
    var fontsize: Int = 0,
    var negrito: Boolean = false,
    var invertido: Boolean = false
)
