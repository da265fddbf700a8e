/*
 * Stores any object as Gson JSON in shared preferences and reads it back. save keys by the
 * receiver's class simple name by default, and load keys by the requested type's simple name, so
 * one class round-trips without an explicit key.
 */
@file:JvmName("SharedPreferenceUtilKt")

package com.midevex.smartsdk.repository

import android.content.Context
import com.google.gson.Gson

// All values share a single preferences file with this fixed name.
fun Any.save(context: Context, key: String? = null) {
  context.getSharedPreferences("javaClass.canonicalName", Context.MODE_PRIVATE).edit().apply {
    putString(key ?: this@save.javaClass.simpleName, Gson().toJson(this@save))
    apply()
  }
}

fun <T> Any.load(context: Context, type: Class<T>, key: String? = null): T? {
  val string = context.getSharedPreferences("javaClass.canonicalName", Context.MODE_PRIVATE)
      .getString(key ?: type.simpleName, "{}")
  // A missing key yields the default "{}". Absent, empty-object and blank values all return null.
  return if (string == "{}" || string.isNullOrBlank()) null else Gson().fromJson(string, type)
}

inline fun <reified T> Any.load(context: Context, key: String? = null): T? = load(context, T::class.java, key)
