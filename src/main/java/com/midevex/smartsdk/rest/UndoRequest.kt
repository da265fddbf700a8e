/*
 * An undo request that inherits all its fields from CancellationRequest.
 */
package com.midevex.smartsdk.rest

class UndoRequest : CancellationRequest()
