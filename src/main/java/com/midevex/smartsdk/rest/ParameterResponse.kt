package com.midevex.smartsdk.rest

import com.midevex.smartsdk.model.Establishment
import com.midevex.smartsdk.util.ParameterParse

/**
 * Estrutura de resposta referente aos parâmetros de comunicação com a API Externa
 *
 * @see ParameterRequest
 */
class ParameterResponse : ResponseRest() {
    var payload = Payload()
    /**
     * parameterList defaults to null, while establishment starts as an empty Establishment.
     */
    class Payload(val parameterList: ArrayList<ParameterParse>? = null) : PayloadResponse() {
        var establishment: Establishment? = Establishment()
    }
    /**
     * aids and capks stay null until they are assigned.
     */
    var aids: ArrayList<String>? = null
    var capks: ArrayList<String>? = null


}
