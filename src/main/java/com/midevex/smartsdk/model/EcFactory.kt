/*
 * Turns the stored xml into valid XML with toValidXml, then builds EcModel lists with
 * getValueEstablishment, passing true for multi EC and false for split.
 */
package com.midevex.smartsdk.model

import com.midevex.smartsdk.util.getValueEstablishment
import com.midevex.smartsdk.util.toValidXml

internal class EcFactory(val xml: String) {
  fun createMultiEc(): ArrayList<EcModel> {
    val xmlValid = xml.toValidXml()
    return xmlValid.getValueEstablishment(true)
  }

  fun createSplit(): ArrayList<EcModel> {
    val xmlValid = xml.toValidXml()
    return xmlValid.getValueEstablishment(false)
  }
}
