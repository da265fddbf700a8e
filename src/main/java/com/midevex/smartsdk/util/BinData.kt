/*
 * Holds read-only initial and final strings along with a productId.
 */
package com.midevex.smartsdk.util

class BinData(val initial: String, val final: String, val productId: String)
