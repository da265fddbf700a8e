/*
 * Room type converter that stores a list of strings as one JSON text column using Gson.
 */
package com.midevex.smartsdk.model

import androidx.room.TypeConverter
import com.google.gson.Gson

class TableAidConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        // Gson is given the raw ArrayList class with no element type.
        return Gson().fromJson(value, ArrayList::class.java) as ArrayList<String>
    }

    @TypeConverter
    fun fromArrayList(range: ArrayList<String>): String {
        return Gson().toJson(range)
    }
}
