/*
 * Lets Room store Product.Type as its constant name; a null type is written, and later read back,
 * as CREDIT.
 */
package com.midevex.smartsdk.model

import androidx.room.TypeConverter

class TypeProductConverter {

    @TypeConverter
    fun fromString(value: String): Product.Type {
        return Product.Type.valueOf(value)
    }
    @TypeConverter
    fun fromArrayList(range: Product.Type?): String {
        return range?.toString() ?: Product.Type.CREDIT.toString()
    }

}
