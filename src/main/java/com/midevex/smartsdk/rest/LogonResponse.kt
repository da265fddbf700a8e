package com.midevex.smartsdk.rest

/**
 * Estrutura de resposta referente ao LOGON do LocalTef
 */
class LogonResponse {
    var nsuRede: String? = null
    var localHour: String? = null
    var localDate: String? = null
    var terminalId: String? = null
    /**
     * payload starts as an empty Payload, so it is never null.
     */
    var payload = Payload()
    var message :String? = null
    class Payload : PayloadResponse() {
        var versionDetail: String = ""
    }
}
