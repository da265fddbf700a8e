/*
 * Checks the app's AuthInterceptor against a JDK HttpServer on a free local port. setUp registers
 * one handler that records the imei, ns and Authorization headers of each request and answers
 * according to the path. The test sends requests through an OkHttp client that carries the
 * interceptor, then compares the bodies it reads and the headers the server recorded. The server
 * is created along with the test instance, started in setUp, and stopped in tearDown, together
 * with the global Koin context.
 */
package br.com.melvavia.restaurante.api

import android.provider.Settings
import android.util.Base64
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.GZIPOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    /**
     * Port 0 lets the system pick a free port. The test reads the port back from
     * servidor.address.port, so this server never needs the 8083 that the request URLs name.
     */
    private val servidor = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Each request overwrites the entries, so after several calls the map holds the last request's
     * headers. getFirst gives null when a header was not sent.
     */
    private val cabecalhos = mutableMapOf<String, String?>()

    @Before
    fun setUp() {
        // A device always has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(app().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6")
        // Answers each path with its own content type and body; records the headers it got.
        servidor.createContext("/") { troca ->
            cabecalhos["imei"] = troca.requestHeaders.getFirst("imei")
            cabecalhos["ns"] = troca.requestHeaders.getFirst("ns")
            cabecalhos["Authorization"] = troca.requestHeaders.getFirst("Authorization")
            // /gzip and /vazio send Base64 text of gzip bytes, made from a JSON object and from
            // nothing. /invalido sends plain text labelled as gzip. Every other path sends JSON as
            // it is.
            val (tipo, corpo) = when (troca.requestURI.path) {
                "/gzip" -> "application/gzip" to gzipBase64("""{"nome":"Ana"}""")
                "/vazio" -> "application/gzip" to gzipBase64("")
                "/invalido" -> "application/gzip" to "nao e gzip"
                else -> "application/json" to """{"nome":"Bia"}"""
            }
            troca.responseHeaders.add("Content-Type", tipo)
            val bytes = corpo.toByteArray()
            // Each body here is non-empty (even gzip of "" has a header), so a fixed
            // Content-Length is sent rather than chunked encoding.
            troca.sendResponseHeaders(200, bytes.size.toLong())
            // Closing the response body ends the exchange.
            troca.responseBody.use { it.write(bytes) }
        }
        servidor.start()
    }

    @After
    fun tearDown() {
        servidor.stop(0)
        stopKoin()
    }

    @Test
    fun `requests go to the configured host with the device headers, gzip answers are unpacked`() {
        // Even with an empty token, the request carries a Basic Authorization header, as the last
        // assertion checks.
        val interceptor = AuthInterceptor(authToken = "")
        interceptor.setHost("http://127.0.0.1:${servidor.address.port}")
        val cliente = OkHttpClient.Builder().addInterceptor(interceptor).build()
        // The base URL's host is replaced; only the path is kept.
        fun corpo(caminho: String) = cliente.newCall(Request.Builder().url("http://127.0.0.1:8083/$caminho").build())
            .execute().body!!.string()

        assertEquals("""{"nome":"Ana"}""", corpo("gzip"))
        // Gzip of an empty text reaches the caller as "{}", not as an empty body.
        assertEquals("{}", corpo("vazio"))
        // An answer that can't be unpacked is handed on as it came.
        assertEquals("nao e gzip", corpo("invalido"))
        // A plain JSON answer passes through unchanged.
        assertEquals("""{"nome":"Bia"}""", corpo("json"))

        // The imei is read from the preferences (ANDROID_ID the first time), never left unset.
        assertEquals("a1b2c3d4e5f6", cabecalhos["imei"])
        // The ns header must equal what Helper.getNs() gives in the test's own process.
        assertEquals(Helper.getNs(), cabecalhos["ns"])
        // Only the Basic prefix is checked, not the encoded credentials.
        assertEquals(true, cabecalhos["Authorization"]!!.startsWith("Basic "))
    }

    /**
     * Compresses the text, then Base64-encodes it with the DEFAULT flag, which adds line breaks.
     * The interceptor has to decode that form for /gzip to read as JSON.
     */
    private fun gzipBase64(texto: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(texto.toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }
}
