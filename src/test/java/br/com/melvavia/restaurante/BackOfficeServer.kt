package br.com.melvavia.restaurante

import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Starts the back-office stand-in (stubs/backoffice/server.py) on 127.0.0.1:8083 once per test JVM,
 * unless something already answers there, and stops it when the JVM exits. Tests type [ENDERECO] as
 * the server address: LoginActivity refuses to log in while the host is still 127.0.0.1.
 */
object BackOfficeServer {
    const val PORTA = 8083
    const val ENDERECO = "localhost"

    private var processo: Process? = null

    @Synchronized
    fun start() {
        // The update check's server (update-server.example:8084 in the code): the stand-in answers /getversao too.
        System.setProperty("restaurante.update.host", "http://$ENDERECO:$PORTA")
        if (processo == null) processo = iniciarStandIn("stubs/backoffice/server.py", PORTA, "backoffice")
    }
}

/**
 * Starts a Python stand-in under stubs/ on 127.0.0.1:[porta], unless something already answers there,
 * waits until it answers, and stops it when the JVM exits; null when one was already answering.
 */
fun iniciarStandIn(script: String, porta: Int, nome: String): Process? {
    if (responde(porta)) return null
    val raiz = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
    val iniciado = ProcessBuilder("python3", script, porta.toString())
        .directory(raiz)
        .redirectErrorStream(true)
        .redirectOutput(File(raiz, "target/$nome.log"))
        .start()
    Runtime.getRuntime().addShutdownHook(Thread { iniciado.destroy() })
    val limite = System.currentTimeMillis() + 15_000
    while (!responde(porta)) {
        check(iniciado.isAlive) { "$script saiu: veja target/$nome.log" }
        check(System.currentTimeMillis() < limite) { "$script não respondeu na porta $porta" }
        Thread.sleep(100)
    }
    return iniciado
}

private fun responde(porta: Int): Boolean = try {
    Socket().use { it.connect(InetSocketAddress("127.0.0.1", porta), 500) }
    true
} catch (e: IOException) {
    false
}
