/*
 * Checks 11-digit CPF and 14-digit CNPJ numbers by recomputing their two modulo-11 check digits,
 * and pads numeric strings to one of those lengths. Both validators pass the input through unmask,
 * reject a wrong length or a single repeated digit, and then compare the recomputed digits with
 * the last two characters. assertDoc only pads and does not validate.
 */
package com.midevex.smartsdk.util

import java.util.InputMismatchException

/**
 * A null receiver becomes an empty string, so it returns false.
 */
fun String?.isCPF(): Boolean {
    val CPF = (this ?: "").unmask()
    if (CPF.isBlank()) return false
    // Strings of one repeated digit would pass the check-digit arithmetic, so they are rejected
    // here. The length test guarantees that indexes 0 to 10 exist below.
    if (CPF == "00000000000" || CPF == "11111111111" ||
        CPF == "22222222222" || CPF == "33333333333" ||
        CPF == "44444444444" || CPF == "55555555555" ||
        CPF == "66666666666" || CPF == "77777777777" ||
        CPF == "88888888888" || CPF == "99999999999" ||
        CPF.length != 11
    )
        return false

    var dig10: Char
    var dig11: Char
    var sm: Int
    var i: Int
    var r: Int
    var num: Int
    var peso: Int
    try {
        // First check digit: weights 10..2 over the first 9 digits
        sm = 0
        peso = 10
        i = 0
        while (i < 9) {
            // Subtracting 48, the code of '0', turns a digit character into its value.
            num = CPF[i].code.toByte() - 48
            sm += num * peso
            peso -= 1
            i++
        }
        r = 11 - sm % 11
        // If sm % 11 is 0 or 1, r becomes 11 or 10, and the digit is '0'. For example, digits
        // 111444777 give sm = 162, and 162 % 11 = 8, so r = 3 and the digit is '3'.
        dig10 = if (r == 10 || r == 11) '0' else (r + 48).toChar()
        // Second check digit: weights 11..2 over the first 10 digits
        sm = 0
        peso = 11
        i = 0
        while (i < 10) {
            num = CPF[i].code.toByte() - 48
            sm += num * peso
            peso -= 1
            i++
        }
        r = 11 - sm % 11
        dig11 = if (r == 10 || r == 11) '0' else (r + 48).toChar()

        // Both recomputed digits must match positions 9 and 10.
        return dig10 == CPF[9] && dig11 == CPF[10]

    } catch (e: InputMismatchException) {
        return false
    }
}

/**
 * A null receiver becomes empty and fails the length check.
 */
fun String?.isCNPJ(): Boolean {
    val cnpj = (this ?: "").unmask()
    if (
        cnpj == "00000000000000" ||
        cnpj == "11111111111111" ||
        cnpj == "22222222222222" ||
        cnpj == "33333333333333" ||
        cnpj == "44444444444444" ||
        cnpj == "55555555555555" ||
        cnpj == "66666666666666" ||
        cnpj == "77777777777777" ||
        cnpj == "88888888888888" ||
        cnpj == "99999999999999" ||
        cnpj.length != 14
    ) {
        return false
    }

    try {
        var soma = 0
        var dig: Char
        var sm: Char
        // The weights rise from 2 to 9 starting at the rightmost digit, then wrap back to 2.
        var peso = 2

        // First check digit: cyclic weights 2..9 from right to left over the first 12 digits
        for (i in 11 downTo 0) {
            val num = cnpj[i].code.toByte() - 48
            soma += num * peso
            peso += 1
            if (peso == 10)
                peso = 2
        }

        var r = soma % 11

        // A remainder of 0 or 1 gives '0'; otherwise the digit is 11 - r. For example, soma = 103
        // gives r = 4 and the digit '7'.
        dig = if (r == 0 || r == 1) '0' else (11 - r + 48).toChar()

        // Second check digit: same weights over the first 13 digits
        soma = 0
        peso = 2
        for (i in 12 downTo 0) {
            val num = cnpj[i].code.toByte() - 48
            soma += num * peso
            peso += 1
            if (peso == 10)
                peso = 2
        }

        r = soma % 11
        sm = if (r == 0 || r == 1) '0' else (11 - r + 48).toChar()

        return dig == cnpj[12] && sm == cnpj[13]
    } catch (erro: InputMismatchException) {
        return false
    }
}

// Pads 12-13 digit numbers to CNPJ length (14), shorter ones to CPF length (11)
fun String.assertDoc(): String {
    // toLong drops leading zeros and throws NumberFormatException for non-numeric input. For
    // example, "123456789012" (12 digits) becomes "00123456789012". padStart never truncates, so
    // 14-digit or longer values stay unchanged.
    var a = this.toLong().toString()
    a = if (12>a.length || 13<a.length) a.padStart(11,'0')
        else a.padStart(14,'0')
    return a
}
