package br.com.melvavia.restaurante.api

import android.util.Base64

import br.com.melvavia.restaurante.base.Helper

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthInterceptor(private val authToken: String) : Interceptor {
    private var imei: String? = null
    var host: HttpUrl = "http://127.0.0.1:8083".toHttpUrl()

    override fun intercept(chain: Interceptor.Chain): Response {
        val ns = Helper.getNs()

        // Cria as credenciais para autenticação HTTP Basic
        val credential = Credentials.basic("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")

        val request = chain.request().newBuilder()
            .header("Authorization", credential)
            // Until configuraApi/configuraUpdate/setImei set it, the stored imei is sent.
            .header("imei", imei ?: Helper.imei)
            .header("ns", ns)
            .build()

        val builder: HttpUrl.Builder = request.url.newBuilder()
            .scheme(host.scheme)
        val url = builder.host(host.toUrl().toURI().host)
            .port(host.port)
            .build()

        val newRequest = request.newBuilder().url(url).build()
        val response = chain.proceed(newRequest)

        // Verifica o Content-Type para identificar se a resposta está comprimida em GZIP
        val contentType = response.header("Content-Type")
        return if (contentType != null && contentType.contains("gzip")) {
            var corpoOriginal: String? = null
            try {
                // Descomprime a resposta
                corpoOriginal = response.body!!.string()
                val decompressedData = decodeBase64AndDecompress(corpoOriginal)
                val responseBody = decompressedData.toResponseBody(response.body?.contentType())

                response.newBuilder()
                    .body(responseBody)
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                corpoOriginal?.let {
                    response.newBuilder()
                        .body(it.toResponseBody(response.body?.contentType()))
                        .build()
                } ?: response
            }
        } else {
            response
        }
    }

    fun setHost(host: String) {
        this.host = host.toHttpUrl()
    }

    fun setImei(imeiValue: String) {
        this.imei = imeiValue
    }

    fun configuraApi() {
        val imei = Helper.imei
        val ipServidor = Helper.ipServidor
        setHost(if (ipServidor == "") "http://127.0.0.1:8083" else "http://$ipServidor:8083")
        setImei(imei)
    }

    /**
     * The system property restaurante.update.host, when set, takes the place of the update server
     * (e.g. "http://127.0.0.1:8083" for the back-office stand-in on this machine).
     */
    fun configuraUpdate() {
        val imei = Helper.imei
        setHost(System.getProperty("restaurante.update.host") ?: "http://update-server.example:8084")
        setImei(imei)
    }

    /**
     * Decodifica uma String Base64 para bytes e descompacta os dados usando GZIP.
     *
     * @param encodedData String Base64 a ser decodificada e descompactada.
     * @return String contendo os dados descompactados.
     */
    private fun decodeBase64AndDecompress(encodedData: String): String {
        val compressedData = Base64.decode(encodedData, Base64.DEFAULT) // Decodifica Base64

        // Descompacta os dados GZIP
        val bis = ByteArrayInputStream(compressedData)
        val gis = GZIPInputStream(bis)
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(4096)

        var bytesRead: Int
        while (gis.read(buffer).also { bytesRead = it } != -1) {
            baos.write(buffer, 0, bytesRead)
        }
        gis.close()
        baos.close()

        // Converte os bytes descompactados em uma string
        var decompressedData = baos.toString("UTF-8")

        // Se os dados estiverem vazios, retorna um JSON vazio "{}"
        if (decompressedData == "") {
            decompressedData = "{}"
        }

        return decompressedData
    }
}
