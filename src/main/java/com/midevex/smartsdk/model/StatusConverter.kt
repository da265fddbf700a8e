/*
 * Room type converter that stores a transaction status as its enum constant name.
 */
package com.midevex.smartsdk.model

import androidx.room.TypeConverter
import com.midevex.smartsdk.model.TransactionStore.Status

class StatusConverter {
    @TypeConverter
    fun fromString(value: String): Status {
        // valueOf throws IllegalArgumentException for any text that is not an exact constant name.
        return Status.valueOf(value)
    }

    @TypeConverter
    fun fromArrayList(range: Status?): String {
        // A null status is written as IN_PROGRESS.
        return (range?: Status.IN_PROGRESS).toString()
    }
}
