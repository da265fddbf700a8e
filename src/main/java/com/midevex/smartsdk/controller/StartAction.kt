/*
 * Wraps a no-argument function as an action that just runs it.
 */
package com.midevex.smartsdk.controller

class StartAction(private val function: ()-> Unit): () -> Unit {
    override fun invoke() {
        function.invoke()
    }
}
