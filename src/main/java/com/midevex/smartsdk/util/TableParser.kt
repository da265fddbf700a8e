/*
 * Pairs a table record's index with its value text.
 */
package com.midevex.smartsdk.util

class TableParser(
    val index: String,
    val value: String
)
