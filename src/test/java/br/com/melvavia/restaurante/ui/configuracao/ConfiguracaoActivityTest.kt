/*
 * Robolectric tests of the configuration screen. Saving the filled fields finishes the activity,
 * stores the fields in Helper and repoints the Koin-held AuthInterceptor. Syncing with an empty
 * server address only flags that field.
 */
package br.com.melvavia.restaurante.ui.configuracao

import br.com.melvavia.restaurante.BackOfficeServer
import br.com.melvavia.restaurante.Inicio
import br.com.melvavia.restaurante.api.AuthInterceptor
import br.com.melvavia.restaurante.base.Helper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfiguracaoActivityTest {

    /**
     * Stops Koin so that the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun guardaEnderecoImeiEEnvioDePedidosEApontaOServidor() {
        val configuracao = Inicio.abrirConfiguracao()

        configuracao.bind.edtimei.text = "123456789012345"
        configuracao.bind.edtipservidor.setText(BackOfficeServer.ENDERECO)
        configuracao.bind.cbenviarpedido.isChecked = true
        // Save is clicked only after all three fields are set, because every assertion below reads
        // the values this one click stored.
        configuracao.bind.btnsalvar.performClick()

        assertTrue(configuracao.isFinishing)
        assertEquals("123456789012345", Helper.imei)
        assertEquals(BackOfficeServer.ENDERECO, Helper.ipServidor)
        assertTrue(Helper.enviarPedido)
        // The interceptor Koin holds must carry the saved server as its host, so that requests
        // made after saving go there.
        assertEquals("http://localhost:8083/", GlobalContext.get().get<AuthInterceptor>().host.toString())
    }

    @Test
    fun semEnderecoNaoSincroniza() {
        val configuracao = Inicio.abrirConfiguracao()

        configuracao.bind.btnsincronizar.performClick()

        assertEquals("Insira o Endereço do Servidor", configuracao.bind.edtipservidor.error)
        // With the address missing, no activity may be launched.
        assertNull(shadowOf(configuracao).nextStartedActivity)
    }
}
