/*
 * Makes sure files/keymap.dat exists under the app's data directory. A built-in default is written
 * only when no file is there, so an existing keymap is kept as is.
 */
package com.midevex.smartsdk.util

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Throws(PackageManager.NameNotFoundException::class, IOException::class)
fun loadKeyMap(context: Context) {
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val fileExists = File(packageInfo.applicationInfo.dataDir + "/files/keymap.dat").exists()
    if (!fileExists) {
        val dir = File(packageInfo.applicationInfo.dataDir + "/files/")
        val file = File(dir, "keymap.dat")
        dir.mkdirs()
        val keymap = getDefaultKeymap()
        val fileOutput = FileOutputStream(file)
        fileOutput.write(keymap.toByteArray())
        fileOutput.close()
    }
}

/**
 * padStart(2, '0') changes only "9" into "09", since the other parts already have two characters.
 * The result is two six-digit lines, each ending in CRLF: "090309" and "101310".
 */
internal fun getDefaultKeymap(): String {

    // Truncate Function
    val truncateFunction =
        "09".padStart(2, '0') +
        "03" +
        "9".padStart(2, '0') +
        "\r\n"

    // De Cancel Function
    val decancelFunction =
        "10".padStart(2, '0') +
        "13" +
        "10".padStart(2, '0') +
        "\r\n"

    val keymap = truncateFunction + decancelFunction

    return keymap
}
