/*
 * Mutable holder for the fields of a QR code payment, each kept as a nullable string that starts
 * as null until some caller fills it in.
 */
package com.midevex.smartsdk.model

class QrCode {
    var payloadFormatIndicator: String? = null
    var pointInitiationMethod: String? = null
    var globallyUniqueIndentifier: String? = null
    var mainProduct: String? = null
    var subProduct: String? = null
    var logicNumber: String? = null
    /**
     * The amount is kept as text and is never parsed into a number here.
     */
    var transactionAmount: String? = null
    var paymentInstallment: String? = null
    var countryCode: String? = null
    var merchantName: String? = null
    var merchantCity: String? = null
    var merchantCategoryCode: String? = null
    var transactionCurrency: String? = null
    var transactionID: String? = null
    var transactionDate: String? = null
    var checksum: String? = null
    var merchantAccountInformation: String? = null
    var transactionType: String? = null
}
