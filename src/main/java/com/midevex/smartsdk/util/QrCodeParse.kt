/*
 * Parses a QR payload made of tag-length-value elements into a QrCode. It reads the top-level
 * tags, then the sub-tags nested inside the values of tags 26 and 80. Any malformed length, a
 * wrong identifier or an amount that isn't a whole number gives null rather than a partial result.
 */
package com.midevex.smartsdk.util

import android.util.Log
import com.google.gson.Gson
import com.midevex.smartsdk.model.QrCode

class QrCodeParse(val qrCode: String) {

    fun parse() : QrCode? {
        return try {
            val newQrCode = QrCode()

            newQrCode.payloadFormatIndicator = getTag(qrCode, "00")
            newQrCode.pointInitiationMethod = getTag(qrCode, "01")

            // A missing tag 26 leaves its three fields null.
            val tag26 = getTag(qrCode, "26")
            newQrCode.globallyUniqueIndentifier = tag26?.let { getTag(it, "00") }
            newQrCode.merchantAccountInformation = tag26?.let { getTag(it, "01") }
            newQrCode.logicNumber = tag26?.let { getTag(it, "02") }

            newQrCode.merchantCategoryCode = getTag(qrCode, "52")
            newQrCode.transactionCurrency = getTag(qrCode, "53")
            newQrCode.transactionAmount = getTag(qrCode, "54")
            newQrCode.countryCode = getTag(qrCode, "58")
            newQrCode.merchantName = getTag(qrCode, "59")
            newQrCode.merchantCity = getTag(qrCode, "60")

            val tag80 = getTag(qrCode, "80")
            // This overwrites the identifier taken from tag 26, so the check below sees only tag
            // 80's sub-tag 00. It is null when tag 80 is absent.
            newQrCode.globallyUniqueIndentifier = tag80?.let { getTag(it, "00") }
            newQrCode.transactionID = tag80?.let { getTag(it, "01")?.toUpperCase() }
            newQrCode.transactionDate = tag80?.let { getTag(it, "02") }
            newQrCode.mainProduct = tag80?.let { getTag(it, "03") }
            newQrCode.subProduct = tag80?.let { getTag(it, "04") }
            newQrCode.paymentInstallment = tag80?.let { getTag(it, "05") }
            newQrCode.transactionType = tag80?.let { getTag(it, "06") }

            newQrCode.checksum = getTag(qrCode, "63")

            // A mismatch throws into the catch below, so parse returns null.
            if (newQrCode.globallyUniqueIndentifier != "\"https://www.sample-host.example/qrcode\"") throw Exception()

            // This only validates: it throws if the amount is missing or isn't a whole number, and
            // the parsed value is discarded.
            newQrCode.transactionAmount!!.toLong()

            Log.e("QRCODE", Gson().toJson(newQrCode))

            newQrCode
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    // Tag "80" uses a three-digit length field, all other tags a two-digit one
    private fun getTag(code: String, tag: String): String? {
        // For the code "000201010211" and tag "01": "00" has length 02, so index jumps 6. At index
        // 6 the id matches, and the value is the substring from 10 to 12, "11".
        var index = 0
        while (index < code.length) {
            // Because index advances by whole elements, only element ids are compared, never
            // characters inside a value.
            if (code.substring(index, index + 2) == tag)
                return if (tag == "80")
                    code
                        .substring(index + 5, code.substring(index+2, index+5)
                        .toInt() + (index + 5))
                else
                    code
                        .substring(index + 4, code.substring(index+2, index+4)
                        .toInt() + (index + 4))

            // The three-digit length applies to any element with id "80", at any nesting level.
            val step = if (code.substring(index, index + 2) == "80")
                5 + code.substring(index + 2, index + 5).toInt()
            else
                4 + code.substring(index + 2, index + 4).toInt()

            index += step
        }

        return null
    }

}
