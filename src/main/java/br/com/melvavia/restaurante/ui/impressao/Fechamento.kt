/*
 * Declares an empty Fechamento class with no members or behavior.
 */
package br.com.melvavia.restaurante.ui.impressao

class Fechamento {
}
