package com.midevex.smartsdk.rest

/**
 * Estrutura de resposta referente aos parâmetros de comunicação com a API Externa
 *
 * @see ParameterRequest
 */
open class PayloadResponse {
    var acquirerMessage: String? = null
    var date:              String? = null
    var responseCode: String? = null
    var additionalDataAuthorizerTwo: String? = null
    /**
     * Starts true, so a payload counts as an error until this is set to false.
     */
    var error = true
}
