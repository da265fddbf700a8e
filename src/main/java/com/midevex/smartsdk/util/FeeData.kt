package com.midevex.smartsdk.util

class FeeData(
    type : Int,
    fee : Double,
    brandCode: Int
)
