package com.midevex.smartsdk.rest

/**
 * Estrutura de request titulada como taxa de cobrança referente aos parâmetros de comunicação com a
 * API Externa
 *
 * @see RateResponse
 */
class RateRequest : ParameterRequest()
