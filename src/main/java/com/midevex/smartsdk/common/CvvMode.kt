/*
 * Three CVV states of a card, each turned by toString into a Portuguese label.
 */
package com.midevex.smartsdk.common

enum class CvvMode {

    EMPTY,
    NONE,
    EXIST;

    override fun toString(): String {
        return when (this) {
            EMPTY -> "Cvv ilegível"
            NONE -> "Não Possui"
            EXIST -> "Possui CVV"
        }
    }
}
