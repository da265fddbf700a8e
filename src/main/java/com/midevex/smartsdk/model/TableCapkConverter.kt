/*
 * Lets Room store an ArrayList<String> column as one JSON text value, written and read back
 * through Gson.
 */
package com.midevex.smartsdk.model

import androidx.room.TypeConverter
import com.google.gson.Gson

import java.util.ArrayList

class TableCapkConverter {

    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        return Gson().fromJson(value, ArrayList::class.java) as ArrayList<String>
    }
    @TypeConverter
    fun fromArrayList(range: ArrayList<String>): String {
        return Gson().toJson(range)
    }

}
