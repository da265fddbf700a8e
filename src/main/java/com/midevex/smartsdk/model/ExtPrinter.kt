/*
 * Holds card transaction values as strings that default to empty; CustomReceipt copies only the
 * non-empty ones into its receipt map.
 */
package com.midevex.smartsdk.model

internal class ExtPrinter {
  var aid = ""
  var atc = ""
  var pan = ""
  var panMask = ""
  var appCrypt = ""
  var appLabel = ""
  var cardholderName = ""
  var nsu = ""
  var mdr = ""
  var fee = ""
  var hour = ""
  var date = ""
  var type = ""
  var brand = ""
  var amount = ""
  var document = ""
  var productId = ""
  var processCode = ""
  var installments = ""
  var authorization = ""
}
