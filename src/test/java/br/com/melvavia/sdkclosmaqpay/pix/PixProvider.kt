package br.com.melvavia.sdkclosmaqpay.pix

import br.com.melvavia.sdkclosmaqpay.pix.enuns.ConstPix
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.utils.HttpUtils
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import java.io.File

/**
 * Test rule: the PSP stand-in stubs/pix/provider.py, started once per test JVM on a free loopback port
 * and stopped when the JVM ends (the SDK caches its tokens for the whole JVM, so one provider must keep
 * them). Before each test the SDK is pointed at it and told to trust its test CA.
 */
class PixProvider : ExternalResource() {

    override fun before() {
        System.setProperty("sdkclosmaqpay.pix.host", "https://127.0.0.1:$porta")
        System.setProperty("javax.net.ssl.trustStore", File("stubs/pix/truststore.p12").absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /** The configuration the back office hands the app for this PSP (stubs/backoffice/data.json, stubs/pix/psp.json). */
    fun configPix(certPassword: String = SENHA_PFX) = ConfigPix(
        clientId = "restaurante-pix",
        clientSecret = "segredo-pix",
        certPath = File("stubs/backoffice/certificados/restaurante.pfx").absolutePath,
        certPassword = certPassword,
        psp = ConstPix.PSPs.SICOOB,
        chavePix = "pix@restaurante.example"
    )

    /** The payer pays the charge txid: the provider marks it CONCLUIDA. */
    fun pagar(txid: String, pagador: String = PAGADOR) {
        val request = Request.Builder().url("https://127.0.0.1:$porta/pagar/$txid")
            .post(pagador.toRequestBody()).build()
        HttpUtils.client(configPix()).newCall(request).execute().use {
            check(it.isSuccessful) { it.body?.string() ?: "" }
        }
    }

    companion object {
        const val SENHA_PFX = "restaurante"
        const val PAGADOR = "{\"nome\":\"Maria Pagadora\",\"cpf\":\"12345678909\"}"

        val porta: Int by lazy {
            val processo = ProcessBuilder("python3", "stubs/pix/provider.py", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            Runtime.getRuntime().addShutdownHook(Thread { processo.destroy() })
            processo.inputStream.bufferedReader().readLine().removePrefix("PORT ").toInt()
        }
    }
}
