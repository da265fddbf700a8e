package com.midevex.smartsdk

import com.midevex.smartsdk.util.Comm
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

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
        if (processo != null || responde()) return
        val raiz = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
        val iniciado = ProcessBuilder("python3", "stubs/acquirer/server.py", PORTA.toString())
            .directory(raiz)
            .redirectErrorStream(true)
            .redirectOutput(File(raiz, "target/acquirer.log"))
            .start()
        processo = iniciado
        Runtime.getRuntime().addShutdownHook(Thread { iniciado.destroy() })
        val limite = System.currentTimeMillis() + 15_000
        while (!responde()) {
            check(iniciado.isAlive) { "server.py saiu: veja target/acquirer.log" }
            check(System.currentTimeMillis() < limite) { "server.py não respondeu na porta $PORTA" }
            Thread.sleep(100)
        }
    }

    private fun responde(): Boolean = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", PORTA), 500) }
        true
    } catch (e: IOException) {
        false
    }
}
