/*
 * A keep-alive response whose payload returns a version detail TLV.
 */
package com.midevex.smartsdk.rest

class KeepAliveResponse : ResponseRest() {
    var payload: KeepAliveResponse.Payload = Payload()

    class Payload : PayloadResponse() {
        var versionDetail: String? = null
    }
}
