/*
 * Builds a string map of receipt values from three objects read back through load with the given
 * Context: the pinpad info, the User and the ExtPrinter. The reads are independent, and any object
 * that load returns as null is skipped, so the map can be partly filled or empty.
 */
package com.midevex.smartsdk.model

import android.content.Context
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.repository.load
import java.util.HashMap

internal class CustomReceipt {
  fun get(context: Context): MutableMap<String, String> {
    val map = HashMap<String, String>()
    val pinpadInfo = load(context, SaidaComandoGetInfo::class.java)
    pinpadInfo?.let {
      map["ns"] = it.obtemNumeroSeriePinpad()
    }
    val user = load(context, User::class.java)
    user?.let {
      map["parentDocument"] = it.document
    }
    val info = load(context, ExtPrinter::class.java)
    info?.let {
      // Empty strings are left out, so a key exists only when its field holds text. Several keys
      // differ from the field names, for example appCrypt is stored as ac and processCode as
      // pcode.
      if (it.aid.isNotEmpty()) map["aid"] = it.aid
      if (it.atc.isNotEmpty())map["atc"] = it.atc
      if (it.pan.isNotEmpty()) map["pan"] = it.pan
      if (it.panMask.isNotEmpty()) map["panMask"] = it.panMask
      if (it.appCrypt.isNotEmpty())  map["ac"] = it.appCrypt
      if (it.appLabel.isNotEmpty()) map["cardLabel"] = it.appLabel
      if (it.cardholderName.isNotEmpty()) map["chname"] = it.cardholderName
      if (it.nsu.isNotEmpty()) map["nsu"] = it.nsu
      if (it.mdr.isNotEmpty()) map["mdr"] = it.mdr
      if (it.fee.isNotEmpty())  map["fee"] = it.fee
      if (it.date.isNotEmpty())  map["date"] = it.date
      if (it.hour.isNotEmpty())map["hour"] = it.hour
      if (it.type.isNotEmpty())  map["type"] = it.type
      if (it.brand.isNotEmpty())map["brand"] = it.brand
      if (it.amount.isNotEmpty()) map["amount"] = it.amount
      if (it.document.isNotEmpty())  map["document"] = it.document
      if (it.productId.isNotEmpty()) map["product"] = it.productId
      if (it.processCode.isNotEmpty())  map["pcode"] = it.processCode
      if (it.installments.isNotEmpty())  map["installments"] = it.installments
      if (it.authorization.isNotEmpty()) map["auth"] = it.authorization
    }
    // A new HashMap is built on each call, so its key order is not fixed.
    return map
  }
}
