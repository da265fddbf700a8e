/*
 * Reads optional bool resources by name from the app's package. getIdentifier returns 0 when a
 * resource is absent, and each method treats that as false.
 */
package com.midevex.smartsdk.util

import android.content.Context

class Config(private val context: Context) {

    fun isExternalPrinter(): Boolean {
        val resID =
            context.resources.getIdentifier("external_printer", "bool", context.packageName)
        return if (resID == 0) false else context.resources.getBoolean(resID)
    }

    fun isExternalConfirm(): Boolean {
        val resID = context.resources.getIdentifier("external_confirm", "bool", context.packageName)
        return if (resID == 0) false else context.resources.getBoolean(resID)
    }
}
