/*
 * Holds document and password, an optional receipt logo and two flags defaulting to false.
 */
package com.midevex.smartsdk.model

class InitializationInfo(val document: String, val password: String) {
  var logoReceipt: Int? = null
  var forceUpdate = false
  var keepAlive = false
}
