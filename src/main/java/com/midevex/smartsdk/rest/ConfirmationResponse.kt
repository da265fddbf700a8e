/*
 * The response type for confirmations, adding nothing to TransactionResponse.
 */
package com.midevex.smartsdk.rest

class ConfirmationResponse : TransactionResponse()
