/*
 * Converts a list of Product.BinRange to a JSON string with Gson and back, creating a new Gson
 * instance on each call.
 */
package com.midevex.smartsdk.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BinConverter {
  fun fromString(value: String): ArrayList<Product.BinRange> {
    val listType = object : TypeToken<ArrayList<Product.BinRange>>() {

    }.type
    return Gson().fromJson(value, listType)
  }

  fun fromArrayList(range: ArrayList<Product.BinRange>): String {
    return Gson().toJson(range)
  }
}
