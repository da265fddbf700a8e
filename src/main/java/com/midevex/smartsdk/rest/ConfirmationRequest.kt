/*
 * A request carrying a process code and an acquirer TLV message, both starting empty.
 */
package com.midevex.smartsdk.rest

class ConfirmationRequest : RequestRest() {
    var processCode: String? = ""
    var acquirerMessageTwo: String? = ""
}
