/*
 * Tests of the Pix SDK against the PixProvider rule, which points the SDK at a local provider
 * before each test. They cover token caching per scope, and how refusals and certificate failures
 * reach the caller as SdkException carrying a status or a title.
 */
package br.com.melvavia.sdkclosmaqpay.pix

import android.app.Application
import br.com.melvavia.sdkclosmaqpay.pix.exceptions.SdkException
import br.com.melvavia.sdkclosmaqpay.pix.utils.TokenUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PixSdkTest {
    @get:Rule
    val provider = PixProvider()

    @Test
    fun `token is fetched once per scope and refused for a wrong secret`() {
        val configPix = provider.configPix()
        val token = TokenUtils.obter(configPix, "cob.read")
        // A second request for the same scope returns the same token, while a new scope gets a
        // different one.
        assertEquals(token, TokenUtils.obter(configPix, "cob.read"))
        assertNotEquals(token, TokenUtils.obter(configPix, "pix.read"))

        val erro = assertThrows(SdkException::class.java) {
            TokenUtils.obter(configPix.copy(clientSecret = "errado"), "cob.read")
        }.erro
        assertEquals(401, erro.status)
    }

    @Test
    fun `PSP refusals and certificate failures become SdkException`() {
        val pixSdk = PixSdk(provider.configPix())
        val desconhecida = assertThrows(SdkException::class.java) { pixSdk.consultarCobrancaImediata("naoexiste") }
        assertEquals(404, desconhecida.erro.status)

        val cobranca = pixSdk.criarCobrancaImediata(5.0)
        provider.pagar(cobranca.txid!!)
        // Once the provider marks the charge paid, cancelling it is refused with status 400.
        val paga = assertThrows(SdkException::class.java) { pixSdk.cancelarCobrancaImediata(cobranca.txid!!) }
        assertEquals("Erro ao cancelar cobrança imediata", paga.message)
        assertEquals(400, paga.erro.status)

        val semCertificado = PixSdk(provider.configPix(certPassword = "errada"))
        // A wrong certificate password becomes an SdkException whose title names the certificate.
        val certificado = assertThrows(SdkException::class.java) { semCertificado.criarCobrancaImediata(5.0) }
        assertEquals("Erro no Certificado!", certificado.erro.title)
    }
}
