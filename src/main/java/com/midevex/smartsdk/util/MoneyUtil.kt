/*
 * Formats a digit string of cents as Brazilian-real money text.
 */
package com.midevex.smartsdk.util

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

fun String.toAmount(hasCurrency: Boolean = false): String {
    val moneyFormat = NumberFormat.getCurrencyInstance(Locale("pt", "br"))
    // default value zero
    if (this == "0"){
        return if (hasCurrency) {
            moneyFormat.format(BigDecimal(this).setScale(2, BigDecimal.ROUND_HALF_UP))
        } else {
            "0,00"
        }
    }

    // Other input is read as cents: "12345" is formatted from 123.45. Text that is not a number
    // throws NumberFormatException.
    return if (hasCurrency) {
        moneyFormat.format(this.toDouble() / 100).replace("R$", "R$ ")
    } else {
        moneyFormat.format(this.toDouble() / 100).replace("R$", "").trim()
    }
}
