package com.midevex.smartsdk.util

internal class ParameterParse (
    val type : String,
    val index : String,
    val value : String,
)
