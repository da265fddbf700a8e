/*
 * Rest response whose payload adds an optional authorization code.
 */
package com.midevex.smartsdk.rest

class AdviceResponse : ResponseRest() {
  var payload: Payload = Payload()

  class Payload : PayloadResponse() {
    var authorizeCode: String? = null
  }
}
