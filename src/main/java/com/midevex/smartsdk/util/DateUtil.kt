/*
 * Formats a Date as text with a pt-BR locale, using a day/month/year or hour:minute:second pattern
 * by default.
 */
package com.midevex.smartsdk.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.getFormattedDate(format: String = "dd/MM/yyyy") =
    SimpleDateFormat(format, Locale("pt", "br")).format(this) ?: ""

fun Date.getFormattedHour(format: String = "HH:mm:ss") =
    SimpleDateFormat(format, Locale("pt", "br")).format(this) ?: ""
