/*
 * Holds two read-only strings: a code and an acquirer.
 */
package com.midevex.smartsdk.util

class AcquirerData(val code: String, val acquirer: String)
