/*
 * A request whose setters left-pad numeric text with zeros to fixed widths, so callers can assign
 * raw numbers. Null assignments stay null where the type allows it.
 */
package com.midevex.smartsdk.rest

open class TransactionRequest : RequestRest() {
    var amount: String? = null
        set(value) {
            // 1500 becomes "000000001500".
            field = value?.padStart(12, '0')
        }

    var currencyCode: String? = null
        set(value) {
            field = value?.padStart(3, '0')
        }

    var emvData: String? = null
    var entryMode: String? = null
        set(value) {
            field = value?.padStart(3, '0')
        }

    var lastTransactionData: String? = null
    var panSeq: String? = null
        set(value) {
            field = value?.padStart(3, '0')
        }

    var pinBlock: String? = null
    var processCode: String? = null
    var numberInstallment: String = "00"
        set(value) {
            // Installment "3" becomes "03"; values of 2 or more characters stay unchanged.
            field = value.padStart(2, '0')
        }

    var paymentMethod: String = "01"
        set(value) {
            field = value.padStart(2, '0')
        }

    var ksns: String = ""
    var encryptedData: String? = ""
}
