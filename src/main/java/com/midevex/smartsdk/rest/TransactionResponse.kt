/*
 * Holds the transaction reply. error starts true, and the payload is created with each instance
 * and cannot be reassigned.
 */
package com.midevex.smartsdk.rest

open class TransactionResponse {
    var establishmentId: String? = null
    var nsuRede: String? = null
    var error: Boolean = true
    val payload = TransactionPayload()

    class TransactionPayload : PayloadResponse() {
        var authorizeCode: String? = null
        var acquirerNsu: String? = null
        var acquirerMessageTwo: String? = null
        var emvData: String? = null
    }
}
