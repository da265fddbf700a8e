/*
 * Plain holder for one parsed feature record and its parameter codes.
 */
package com.midevex.smartsdk.util

class FeatureData(
    val id: String,
    val number: String,
    val quantity: String,
    val parameterCodeList: ArrayList<String>
)
