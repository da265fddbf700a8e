/*
 * Room entity keyed by document that holds user settings and a counter, which count(context)
 * increments and saves before returning.
 */
package com.midevex.smartsdk.model

import android.content.Context
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.midevex.smartsdk.repository.save

@Entity
class User(document: String, password: String) {

    @PrimaryKey
    var document = document
    var password = password
    var category: String? = null
    var currencyCode: String? = null
    var count: Int = 0
    var serialNumber: String? = null
    var lastTableLoad: String? = null
    var tableVersion: String? = null
    var tableTimestamp: String? = null
    var logonDate: String? = null
    var logonTableVersion: String? = null
    var timestamp : String? = null

    /**
     * Calls save(context) right after incrementing, so a count of 4 becomes 5, is saved, and "5"
     * is returned.
     */
    fun count(context: Context): String {
        count++
        save(context)
        return count.toString()
    }
}
