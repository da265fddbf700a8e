/*
 * Declares two constants, ENTREGA and BALCAO; ordinals follow this order.
 */
package br.com.melvavia.restaurante.base

enum class TIPOENTREGA {
    ENTREGA,
    BALCAO
}
