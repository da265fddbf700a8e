/*
 * The response type for cancellations, adding nothing to TransactionResponse.
 */
package com.midevex.smartsdk.rest

class CancellationResponse : TransactionResponse()
