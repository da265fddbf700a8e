/*
 * Declares three constants, DINHEIRO, DECIMAL and INTEIRO, in ordinal order.
 */
package br.com.melvavia.restaurante.base

enum class TIPONUMERO {
    DINHEIRO,
    DECIMAL,
    INTEIRO
}
