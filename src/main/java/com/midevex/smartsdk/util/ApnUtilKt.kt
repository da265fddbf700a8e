/*
 * Helpers for APN setup and network checks. connectApn hands the APN to ApnConfig and reports the
 * outcome through a callback. isConnectedWifi inspects the active network returned by
 * getNetworkInfo.
 */
package com.midevex.smartsdk.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

fun getApnTLV(context: Context): String {
    return TLVParse().add("001", "").add("002", "").build()
}

fun connectApn(context: Context, apnConfig: List<String>) {
}

/**
 * The callback's first argument flags an error. It receives false as soon as the bind has been
 * requested, before the service has added the APN.
 */
fun connectApn(
    context: Context,
    name: String,
    apn: String,
    user: String,
    password: String,
    function: (Boolean, String?) -> Unit
) {
    try {
        Log.d("COM", "Name: $name APN: $apn")
        ApnConfig().bindApn(context, name, apn)
        Log.d("COM", "okay!!!")
        function(false, "")
    } catch (ex: Exception) {
        function(true, "Error cod.: -00010 ($ex)")
    }
}

fun isConnectedWifi(context: Context): Boolean {
    val networkInfo = getNetworkInfo(context)
    // True only when an active network exists, is connected and is Wi-Fi.
    return (networkInfo != null && networkInfo.isConnected && (networkInfo.type == ConnectivityManager.TYPE_WIFI))
}

fun getNetworkInfo(context: Context): NetworkInfo? {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
    return (connectivityManager as ConnectivityManager).activeNetworkInfo
}
