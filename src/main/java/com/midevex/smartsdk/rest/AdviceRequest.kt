/*
 * Extends TransactionRequest with a response code, defaulting to Z3, and an authorization code.
 */
package com.midevex.smartsdk.rest

class AdviceRequest : TransactionRequest() {
  var responseCode: String = "Z3"
  var authorizeCode: String? = null
}
