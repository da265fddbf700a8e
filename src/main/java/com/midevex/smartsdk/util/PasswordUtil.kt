/*
 * Derives a four-character code from the last four characters of a serial and from the current
 * day, month and two-digit year, so the code changes from day to day and from serial to serial.
 */
package com.midevex.smartsdk.util

import java.util.Calendar

fun getPassword(serial: String): String {
    val calendar = Calendar.getInstance()
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val month = calendar.get(Calendar.MONTH) + 1
    val year = calendar.get(Calendar.YEAR).toString()
    val shortYear = year.substring(year.length - 2)
    // Throws if the serial has fewer than four characters, or if they don't parse as an integer.
    val serialPassword = serial.substring(serial.length - 4)

    // With serial digits 0012, day 5, month 3 and short year 10, the sum is 60 + 15 + 30 = 105,
    // which pads to "#105". Only the last four digits of longer sums are kept.
    val pwd = ((serialPassword.toInt() * day) + (day * month) + (shortYear.toInt() * 3))
        .toString().padStart(4, '#')
    val finalPwd = pwd.substring(pwd.length - 4)

    var correctPasswordString = ""

    // Padding characters are replaced by fixed digits per position
    for (i in 0..3) {
        // In the example, '#' at position 0 becomes '9', so the code is "9105".
        val mmmStr = if (finalPwd[i] == '#') when (i) {
            0 -> '9'
            1 -> '7'
            2 -> '6'
            else -> '0'
        }
        else if (i == 3 && finalPwd == "###0") '4'
        else finalPwd[i]
        correctPasswordString += mmmStr
    }

    return correctPasswordString
}
