/*
 * A connection response whose payload adds an authorize code.
 */
package com.midevex.smartsdk.rest

class ConnectionResponse : ResponseRest() {
    var payload: ConnectionResponse.Payload = Payload()

    class Payload : PayloadResponse() {
        var authorizeCode: String? = null
    }
}
