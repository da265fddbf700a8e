package com.midevex.smartsdk.util

import com.midevex.smartsdk.model.Product

/**
 * Codes 11 and 12 map like 01 and 02, and any unknown code falls back to CREDIT.
 */
internal fun String.convertType(): Product.Type {
   return when(this) {
        "01" -> Product.Type.CREDIT
        "02" -> Product.Type.DEBIT
        "03" -> Product.Type.VOUCHER
        "11" -> Product.Type.CREDIT
        "12" -> Product.Type.DEBIT
        else -> {
            Product.Type.CREDIT
        }
    }
}

/**
 * Returns null for any code not listed.
 */
internal fun String.convertLabelName(): String? {
    return when (this) {
        "01" -> "Á Vista Loja"
        "02" -> "Parcelado Loja"
        "09" -> "Parcelado Cliente"
        "10" -> "Á Vista Cliente"
        "50" -> "Á Vista"
        "51" -> "Voucher a Vista"
        "52" -> "Cliente"
        "53" -> "Solicitação de Pré-Autorização"
        else -> {
            null
        }
    }
}

// Maps a transaction type code to its process code
internal fun String.convertProcessCode() : String? {
    return when (this) {
        "01" -> "003000"
        "02" -> "003100"
        "03" -> "003800"
        "09" -> "003300"
        "10" -> "003010"
        "50" -> "002000"
        "51" -> "000000"
        "52" -> "002010"
        "53" -> "003400"
        else -> null
    }
}

/**
 * Throws when position is not less than the length.
 */
internal fun CharSequence.allow(position: Int): Boolean {
    return this[position] == '1'
}

/**
 * For example "0F" gives "00001111". Values above FF give more than 8 digits, and invalid or empty
 * hex throws NumberFormatException.
 */
fun String.hexToBinary(): String {
    return Integer.toBinaryString(Integer.parseInt(this, 16)).padStart(8,'0')
}
