package com.midevex.smartsdk.model

class EcModel(val code: String, val document: String, val name: String, val imagePath: String, val isMultiEc: Boolean) {
  /**
   * id is not a constructor field; it stays null until assigned.
   */
  var id: Int? = null
}
