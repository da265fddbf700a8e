package com.midevex.smartsdk

import br.com.melvavia.restaurante.iniciarStandIn
import com.midevex.smartsdk.util.Comm

/**
 * Starts the acquirer stand-in (stubs/acquirer/server.py) on 127.0.0.1:[PORTA] once per test JVM, unless
 * something already answers there, stops it when the JVM exits, and points the SDK's host at it.
 */
object AcquirerServer {
    const val PORTA = 8065

    private var processo: Process? = null

    @Synchronized
    fun start() {
        Comm.url = "http://127.0.0.1:$PORTA/"
        if (processo == null) processo = iniciarStandIn("stubs/acquirer/server.py", PORTA, "acquirer")
    }
}
