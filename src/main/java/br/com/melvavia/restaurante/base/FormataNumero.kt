/*
 * Converts digit strings without a decimal separator to and from pt-BR text. Currency input is
 * read as cents (two implied decimals) and plain input as thousandths (three implied decimals).
 * toValor and toValorDinheiro undo that scaling to return a Double.
 */
package br.com.melvavia.restaurante.base

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

object FormataNumero {
    fun toNumerico(numero: String, hasCurrency: Boolean): String {
        val dfs = NumberFormat.getCurrencyInstance(Locale("pt", "br"))
        val dfsUnd = NumberFormat.getNumberInstance(Locale("pt", "br"))
        var st: String
        // Exactly "0" is handled on its own: currency formats a zero at scale 2, and plain input
        // gets a fixed three-decimal zero.
        if (numero == "0") {
            if (hasCurrency) {
                val dvl = BigDecimal(numero)
                val valor = dvl.setScale(2, BigDecimal.ROUND_HALF_UP)
                st = dfs.format(valor)
            }
            else st = "0,000"
        }
        else {
            if (hasCurrency) {
                // For example, "1234" divides to 12.34 before formatting, and the replace then
                // adds a space after the currency symbol.
                st = dfs.format(numero.toDouble() / 100)
                st = st.replace("R$", "R$ ")
            }else{
                // For example, "1500" becomes 1.5 and is formatted with a decimal comma as 1,5.
                st = dfsUnd.format(numero.toDouble() / 1000)
                st = st.replace("R$", "")
            }
        }
        return st
    }

    fun toValor(numero: String): Double {
        val cnv: String = numero.replace("R$", "").replace(" ", "")
        val dvl = BigDecimal(cnv)
        // cnv must be text BigDecimal can parse; for example, "1500" divided by 1000 returns 1.5.
        return dvl.divide(BigDecimal(1000)).toDouble()
    }

    fun toValorDinheiro(numero: String): Double {
        var cnv: String = numero.replace("R$", "").replace(" ", "")
        // Empty or "0" returns early, which keeps an empty string from reaching the BigDecimal
        // constructor, where it would throw.
        if ((cnv == "0") || (cnv == "")) {
            return 0.0
        }else{
            val dvl = BigDecimal(cnv)
            return dvl.divide(BigDecimal(100)).toDouble()
        }
    }
}
