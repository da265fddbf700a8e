/*
 * Adds the version detail TLV and a three-digit, zero-padded acquirer message to RequestRest.
 */
package com.midevex.smartsdk.rest

open class TableRequest : RequestRest() {
    var versionDetail: String? = null
    var acquirerMessage: String? = null
        set(value) {
            field = value?.padStart(3, '0')
        }


}
