/*
 * Final result of an operation: onSuccess, or onFail with an optional message.
 */
package com.midevex.smartsdk.common

interface ResponseCallback {

    fun onSuccess()

    fun onFail(message: String?)
}
