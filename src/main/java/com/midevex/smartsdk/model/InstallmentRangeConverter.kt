/*
 * Converts one Product.InstallmentRange object to a JSON string with Gson and back, creating a new
 * Gson instance on each call.
 */
package com.midevex.smartsdk.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InstallmentRangeConverter {
  fun fromString(value: String): Product.InstallmentRange {
    val listType = object : TypeToken<Product.InstallmentRange>() {

    }.type
    return Gson().fromJson(value, listType)
  }

  fun fromArrayList(range: Product.InstallmentRange): String {
    return Gson().toJson(range)
  }
}
