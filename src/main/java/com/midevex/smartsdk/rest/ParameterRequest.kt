package com.midevex.smartsdk.rest

/**
 * Estrutura de request referente aos parâmetros de comunicação com a API Externa
 *
 * @see ParameterResponse
 */
open class ParameterRequest : RequestRest() {
    /**
     * Default for parameter requests; RateFactory overwrites it with a TLV string.
     */
    var versionDetail = "0210061.19.002000500.000"
    var acquirerMessage: String? = null


}
