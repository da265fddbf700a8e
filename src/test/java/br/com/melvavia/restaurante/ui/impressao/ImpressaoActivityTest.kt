package br.com.melvavia.restaurante.ui.impressao

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.RestauranteApplication
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.model.dispositivo.Dispositivos
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.mesa.Mesa
import br.com.melvavia.restaurante.model.mesa.Pagamentos
import br.com.melvavia.restaurante.model.mesa.Produtos
import br.com.melvavia.restaurante.model.pagamento.Pagamento
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.ui.caixa.CaixaActivity
import br.com.melvavia.restaurante.ui.caixa.CaixaFragment
import com.elgin.e1.Impressora.Termica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Each report ImpressaoActivity builds, started as the app starts it (BaseFragment.imprimir* from
 * a fragment of the app), reading what reached the Elgin printer stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ImpressaoActivityTest {

    private lateinit var caixa: CaixaActivity
    private lateinit var fragment: CaixaFragment
    private var retorno = false

    @Before
    fun setUp() {
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "EP5855")
        Termica.limpar()
        val app = RuntimeEnvironment.getApplication() as RestauranteApplication
        app.emitente = Emitente(1, "RESTAURANTE EXEMPLO LTDA", "Exemplo", "12345678000199")
        app.funcionarioLogado = Funcionario(7, 7, "Maria", "maria", "1234", false, false)
        app.dispositivo = Dispositivos(1, "358240051111110", false, true, null, true, false, 0)
        caixa = Robolectric.buildActivity(CaixaActivity::class.java).setup().get()
        idle()
        fragment = (caixa.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as CaixaFragment
    }

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun imprime(): ImpressaoActivity {
        val intent = shadowOf(caixa).nextStartedActivity
        val impressao = Robolectric.buildActivity(ImpressaoActivity::class.java, intent).setup().get()
        idle(600)
        return impressao
    }

    private fun produto(sequencia: Int, descricao: String, quantidade: Double) =
        ProdutoPedido(sequencia, 1, 7, 10, descricao, quantidade, 12.5, 12.5 * quantidade, 0.0, "Válido",
            Helper.getDateTime(), "", 1, aplicacao = "Show 20h")

    @Test
    fun comprovanteCartao_viaDaLojaSozinha_viaDoClienteNoBotao_voltarEncerra() {
        val pagamento = Pagamento(pay_cnpj = "12345678000199", pay_bandeira = "VISA", pay_cartao = "************1234",
            pay_operacao = "CREDITO", pay_valor = "1250", pay_tipo = "A VISTA", pay_data = "17/12/2026",
            pay_hora = "10:00:00", pay_nsu = "000111", pay_aid = "A0000000031010", pay_ns = "NS01", pay_parcelas = "3")
        fragment.imprimirComprovante(pagamento, true)
        val impressao = imprime()

        assertTrue(Termica.textos.containsAll(listOf("12.345.678/0001-99", "          REIMPRESSÃO           ",
            "Via Estabelecimento", "VISA" + " ".repeat(22) + "**1234", "3X", "NSU: 000111")))
        assertTrue(Termica.textos.any { it.startsWith("CREDITO") && it.endsWith(Helper.convertToCurrency(12.5)) })
        assertEquals(1, Termica.imagens.size)

        impressao.bind.btnviacliente.performClick()
        assertTrue(Termica.textos.contains("Via Cliente"))
        impressao.bind.btnvoltar.performClick()
        assertTrue(impressao.isFinishing)
        assertEquals("", ImpressaoActivity.tipoRelatorio)
    }

    @Test
    fun comprovantePix_valorDestinatarioEPagadorMascarado() {
        val pagamento = Pagamento(pay_cnpj = "12345678000199", pay_valor = "2590", pay_data = "17/12/2026",
            pay_hora = "10:00:00", pay_ns = "E2E0001", pix_psp = "Sicoob", pix_chave = "chave@exemplo.com",
            pix_pagador = "JOAO DA SILVA SAURO PEREIRA DOS SANTOS", pix_pagador_documento = "12345678901")
        fragment.imprimirPix(pagamento, false)
        imprime()

        assertTrue(Termica.textos.containsAll(listOf("Via Estabelecimento", "PIX PAGAMENTO", "PSP: Sicoob",
            "chave@exemplo.com", "NOME: JOAO DA SILVA SAURO PEREIR", "CPF/CNPJ: 123.4**.***-**", "E2E0001")))
        val valor = Helper.convertToCurrency(25.9)
        assertTrue(Termica.textos.contains("VALOR" + " ".repeat(27 - valor.length) + valor))
    }

    @Test
    fun ficha_semPapelOfereceReimprimir_depoisUmaPorUnidade_reimpressaoUmaPorItem() {
        Termica.statusPapel = 7
        fragment.imprimirFicha(listOf(produto(1, "REFRIGERANTE", 3.0), produto(2, "CHOPP", 1.5)), false) { retorno = it }
        val impressao = imprime()

        assertEquals("Papel ausente!", impressao.bind.lbmensagem.text.toString())
        assertEquals(View.VISIBLE, impressao.bind.btnreimprimir.visibility)
        assertTrue(Termica.imagens.isEmpty())

        Termica.statusPapel = 5
        impressao.bind.btnreimprimir.performClick()
        idle(600)
        assertEquals(4, Termica.imagens.size)
        assertEquals(400, Termica.imagens[0]!!.width)
        assertEquals(420, Termica.imagens[0]!!.height)
        assertTrue(retorno)
        assertTrue(impressao.isFinishing)

        Termica.limpar()
        fragment.imprimirFicha(listOf(produto(1, "REFRIGERANTE", 3.0), produto(2, "CHOPP", 1.5)), true) {}
        imprime()
        assertEquals(2, Termica.imagens.size)
    }

    @Test
    fun ingresso_umBilheteComQrPorItem() {
        fragment.imprimirIngresso(listOf(produto(1, "PISTA", 1.0), produto(2, "CAMAROTE", 1.0)), false) { retorno = it }
        imprime()

        assertEquals(2, Termica.imagens.size)
        assertEquals(550, Termica.imagens[0]!!.width)
        assertEquals(1050, Termica.imagens[0]!!.height)
        assertTrue(retorno)
    }

    @Test
    fun conta_listaItensValidosTotalPagoERestante() {
        val pedido = Pedido(5, 7, null, "Mesa", Helper.getDateTime(), 40.0, 4.0, 0.0, 44.0, 0.0, "Aberta", "", 1)
        val itens = listOf(produto(1, "PORCAO", 2.0), produto(2, "CANCELADO", 1.0).copy(situacao = "Cancelado"))
        val mesa = Mesa(5, false, 5, "5", "Aberta", "Maria", 2, "", false, false, pedido, Produtos(itens), Pagamentos(arrayListOf()))
        fragment.imprimirConta(mesa) { retorno = it }
        imprime()

        assertTrue(Termica.textos.containsAll(listOf("CONFERÊNCIA", getTipoMesa() + ": 5", "PORCAO",
            "2 - TOTAL.: " + Helper.convertToCurrency(25.0), "PRODUTOS: " + Helper.convertToCurrency(40.0),
            "COMISSÃO: " + Helper.convertToCurrency(4.0), Helper.convertToCurrency(44.0),
            "PAGO: " + Helper.convertToCurrency(0.0), "RESTANTE: " + Helper.convertToCurrency(44.0))))
        assertTrue(Termica.textos.none { it == "CANCELADO" })
        assertTrue(retorno)
    }
}
