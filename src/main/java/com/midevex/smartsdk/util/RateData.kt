package com.midevex.smartsdk.util

class RateData(
    installment: Int,
    mdr: Double,
    brandCode: Int
)
