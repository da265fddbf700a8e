/*
 * Open base class with overridable type, index and productCode strings.
 */
package com.midevex.smartsdk.rest

open class BaseRateParse(
    open val type: String,
    open val index: String,
    open val productCode: String
)
