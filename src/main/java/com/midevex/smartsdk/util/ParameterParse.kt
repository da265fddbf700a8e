/*
 * One parsed block: three-character type, version field and raw value.
 */
package com.midevex.smartsdk.util

class ParameterParse (
    val type : String,
    val index : String,
    val value : String,
)
