/*
 * Room type converter that stores a list of product rates as one JSON text column and reads it
 * back using Gson.
 */
package com.midevex.smartsdk.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RateConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<Product.ProductRate> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProductRate objects rather than untyped maps.
        val listType = object : TypeToken<ArrayList<Product.ProductRate>>(){}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(range: ArrayList<Product.ProductRate>): String {
        return Gson().toJson(range)
    }
}
