/*
 * An undo response that adds nothing to TransactionResponse's inherited fields.
 */
package com.midevex.smartsdk.rest

class UndoResponse : TransactionResponse()
