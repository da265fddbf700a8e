package br.com.melvavia.sdkclosmaqpay.pix.utils

import android.util.Log
import br.com.melvavia.sdkclosmaqpay.pix.exceptions.SdkException
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model.Erro
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.FileInputStream
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Calls to the PSP API: each gets a token for its scope, goes over HTTPS presenting the client
 * certificate (.pfx) and returns the answer's body. A refused call throws SdkException carrying the
 * PSP's error; an I/O or certificate failure throws IOException.
 */
object HttpUtils {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    fun callGet(configPix: ConfigPix, endpoint: String, scope: String, errorMessage: String): String {
        return call(configPix, scope, errorMessage, Request.Builder().url(endpoint).get())
    }

    fun callPost(configPix: ConfigPix, endpoint: String, scope: String, errorMessage: String, body: String): String {
        return call(configPix, scope, errorMessage, Request.Builder().url(endpoint).post(body.toRequestBody(JSON)))
    }

    fun callPatch(configPix: ConfigPix, endpoint: String, scope: String, errorMessage: String, body: String): String {
        return call(configPix, scope, errorMessage, Request.Builder().url(endpoint).patch(body.toRequestBody(JSON)))
    }

    fun callPut(configPix: ConfigPix, endpoint: String, scope: String, errorMessage: String, body: String): String {
        return call(configPix, scope, errorMessage, Request.Builder().url(endpoint).put(body.toRequestBody(JSON)))
    }

    private fun call(configPix: ConfigPix, scope: String, errorMessage: String, request: Request.Builder): String {
        val token = TokenUtils.obter(configPix, scope)
        request.header("Authorization", "Bearer $token")
        client(configPix).newCall(request.build()).execute().use {
            return lerResposta(configPix, it, errorMessage)
        }
    }

    /**
     * The body of a 2xx answer. Any other status throws SdkException with the PSP's error body, or,
     * when that is not an error object, an Erro titled errorMessage holding the body as detail.
     */
    fun lerResposta(configPix: ConfigPix, response: Response, errorMessage: String): String {
        val resultado = response.body?.string() ?: ""
        if (configPix.debug) {
            Log.d("PIX_SDK", "${response.request.method} ${response.request.url} ${response.code}: $resultado")
        }
        if (!response.isSuccessful) {
            val erro = try {
                Gson().fromJson(resultado, Erro::class.java)
            } catch (e: JsonParseException) {
                null
            } ?: Erro.Builder().title(errorMessage).detail(resultado).build()
            throw SdkException(errorMessage, erro)
        }
        return resultado
    }

    /**
     * HTTPS client for mutual TLS: the key and certificate come from the PKCS12 file certPath opened
     * with certPassword; the server is checked against the platform's trusted authorities.
     */
    fun client(configPix: ConfigPix): OkHttpClient {
        val senha = configPix.certPassword.toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(configPix.certPath).use { keyStore.load(it, senha) }
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, senha)

        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(keyManagerFactory.keyManagers, arrayOf(trustManager), null)
        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .build()
    }
}
