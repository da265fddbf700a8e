/*
 * Strips non-digits from text, formats a digit string with one of two document masks chosen by
 * digit count, and turns byte arrays into hex through Utils.bytesToHex.
 */
package com.midevex.smartsdk.util

import br.com.talrezo.bibliotecapinpad.conversoresEntradaSaida.util.Utils

private val maskCNPJ = "##.###.###/####-##"

private val maskCPF = "###.###.###-##"

fun String?.unmask() = this.toString().replace("[^0-9]*".toRegex(), "")

fun String?.toDocument(): String {
    var i = 0
    var result = ""
    val unmaskedDocument = (this ?: "").unmask()
    // Up to 11 digits get the shorter mask; 12 or more get the longer one.
    val mask = if (unmaskedDocument.length < 12) maskCPF else maskCNPJ

    mask.toCharArray().forEach { m ->
        if (m == '#' || unmaskedDocument.length == i) {

            // When the digits run out, indexing throws and the partial text is returned before any
            // trailing separator, e.g. "123" gives "123" and not "123.".
            try {
                result += unmaskedDocument[i]
                i++
            } catch (e: Exception) {
                return result
            }
        } else {
            result += m
        }
    }

    return result
}

fun ByteArray?.toHex() = Utils.bytesToHex(this)

fun ByteArray?.formatHex(): String? {
    if (this == null) {
        return null
    }

    return Utils.bytesToHex(this)
}
