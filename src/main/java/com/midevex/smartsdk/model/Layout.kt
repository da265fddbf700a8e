/*
 * Holds optional branding values: logo strings, color and alpha integers, and a brands string, all
 * null by default.
 */
package com.midevex.smartsdk.model

class Layout {
  var logoMain : String? = null
  var logoSplash : String? = null
  var logoReceipt : String? = null
  var backgroundDark : Int? = null
  var backgroundDarkAlpha : Int? = null
  var backgroundColor : Int? = null
  var textColor : Int? = null
  var brands: String? = null
}
