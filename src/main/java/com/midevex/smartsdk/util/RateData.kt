/*
 * Pairs an installment count with an mdr rate and a brand code.
 */
package com.midevex.smartsdk.util

class RateData(
    val installment: Int,
    val mdr: Double,
    val brandCode: Int
)
