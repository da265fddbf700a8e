/*
 * Robolectric tests of the sync screen. After Inicio.sincronizar runs, each table row's status
 * icon and error text are compared, and the local database and app state are checked for what came
 * from the server. The two failure tests show that a failing row turns red while the rows after it
 * still sync.
 */
package br.com.melvavia.restaurante.ui.sincronizar

import android.view.View
import br.com.melvavia.restaurante.Inicio
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Helper
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SincronizarActivityTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Maps each row's table label to the resource id its status icon was created from, paired with
     * its error text, e.g. "Produto" to (ic_check_green, "").
     */
    private fun status(sincronizar: SincronizarActivity) = Inicio.linhas(sincronizar).associate {
        it.lbtabela.text.toString() to
            (shadowOf(it.imgstatus.drawable).createdFromResId to it.lberro.text.toString())
    }

    @Test
    fun trazCadaTabelaDoServidorParaOBancoEMarcaCadaLinha() {
        val sincronizar = Inicio.sincronizar()

        assertEquals("Restaurante Exemplo Ltda", sincronizar.bind.lbrazao.text.toString())
        assertEquals("12345678000199", sincronizar.bind.lbcnpj.text.toString())
        val ok = R.drawable.ic_check_green to ""
        // Seven rows, all green with empty error text.
        assertEquals(mapOf("Dispositivo" to ok, "Configuração" to ok, "Configuração2" to ok, "Funcionário" to ok,
            "Produto" to ok, "Grupo" to ok, "Forma de Pagamento" to ok), status(sincronizar))
        val db = Helper.app().db
        assertEquals(setOf("maria", "joao"), db.funcionarioDao.getAll().map { it.usuario }.toSet())
        assertEquals(listOf("Refrigerante Lata", "X-Burguer"), db.produtoDao.pesquisa().map { it.descricao })
        assertEquals(listOf("Dinheiro", "Cartão", "Pix"), db.formaPagamentoDao.all.map { it.descricao })
        assertEquals(Inicio.IMEI, db.dispositivosDao.get()?.imei)
        assertEquals(Inicio.IMEI, Helper.app().dispositivo?.imei)
        assertEquals(7, db.versaoTabelaDao.get()?.produto)
        // Sync writes the certificate to disk as restaurante.pfx under caminhoCertificado.
        assertTrue(File(Helper.app().caminhoCertificado, "restaurante.pfx").exists())
    }

    @Test
    fun certificadoPixQueNaoPodeSerGravadoMostraOErroENaoGuardaAConfiguracao() {
        // A file where the certificate folder goes makes saving the downloaded certificate fail.
        val pasta = File(Inicio.prepararAparelho().caminhoCertificado)
        // Only the parent folder is made, so writeText leaves a plain file at the path where the
        // certificate folder belongs.
        pasta.parentFile!!.mkdirs()
        pasta.writeText("")

        val sincronizar = Inicio.sincronizar()

        assertEquals(R.drawable.ic_cross_red, status(sincronizar).getValue("Configuração2").first)
        // The failed row leaves no Pix configuration, neither in memory nor in the database.
        assertEquals(null, Helper.app().configuracaoPix)
        assertEquals(null, Helper.app().db.configuracaoPixDao.get())
        assertEquals(R.drawable.ic_check_green, status(sincronizar).getValue("Produto").first)
    }

    @Test
    fun dispositivoQueOServidorNaoConheceMostraOErroNaSuaLinha() {
        val sincronizar = Inicio.sincronizar(imei = "999")

        // An IMEI the server does not know turns the Dispositivo row red, and its message names
        // that IMEI.
        val (icone, erro) = status(sincronizar).getValue("Dispositivo")
        assertEquals(R.drawable.ic_cross_red, icone)
        assertEquals("Dispositivo não cadastrado no servidor (imei 999)", erro)
        assertEquals(R.drawable.ic_check_green, status(sincronizar).getValue("Produto").first)
    }
}
