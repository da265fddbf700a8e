/*
 * Holds establishment fields as mutable strings; only name is nullable.
 */
package com.midevex.smartsdk.model

class Establishment {
  var name: String? = ""
  var address = ""
  var currency = ""
  var codeCurrency = ""
  var exponentialCurrency = ""
  var countryCode = ""
  var mcc = ""

}
