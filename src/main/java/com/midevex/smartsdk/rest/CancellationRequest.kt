/*
 * A transaction request that also carries the original transaction's identifiers.
 */
package com.midevex.smartsdk.rest

open class CancellationRequest : TransactionRequest() {
    var originalDataTransaction: String? = null
}
