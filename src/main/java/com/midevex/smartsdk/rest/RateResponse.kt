package com.midevex.smartsdk.rest

/**
 * Estrutura de response titulada como taxa de cobrança referente aos parâmetros de comunicação com a
 * API Externa
 *
 * @see RateRequest
 */
class RateResponse : ResponseRest() {
    var payload: Payload = Payload()

    /**
     * parameterList defaults to null, while payload itself starts non-null.
     */
    class Payload(val parameterList: ArrayList<BaseRateParse>? = null) : PayloadResponse()
}
