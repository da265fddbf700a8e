/*
 * A logon request that carries a version detail TLV, starting empty.
 */
package com.midevex.smartsdk.rest

class LogonRequest : RequestRest() {
    var versionDetail: String? = ""
}
