/*
 * Plain holder for one fee record: type, fee value and brand code.
 */
package com.midevex.smartsdk.util

class FeeData(
    val type : Int,
    val fee : Double,
    val brandCode: Int
)
