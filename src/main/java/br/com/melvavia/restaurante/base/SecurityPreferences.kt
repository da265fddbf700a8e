/*
 * Stores and reads strings and booleans in the private shared-preferences file
 * "restauranteShared". Writes use apply, so they are queued asynchronously, and missing keys read
 * back as empty text or false.
 */
package br.com.melvavia.restaurante.base

import android.content.Context

class SecurityPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("restauranteShared", Context.MODE_PRIVATE)

    fun store(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun store(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getStr(key: String): String {
        return preferences.getString(key, "") ?: ""
    }

    fun getBool(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }
}
