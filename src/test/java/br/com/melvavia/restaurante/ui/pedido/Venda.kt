package br.com.melvavia.restaurante.ui.pedido

import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.BackOfficeServer
import br.com.melvavia.restaurante.RestauranteApplication
import br.com.melvavia.restaurante.api.AuthInterceptor
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoRepository
import br.com.melvavia.restaurante.model.dispositivo.DispositivosRepository
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoRepository
import br.com.melvavia.restaurante.model.funcionario.FuncionarioRepository
import br.com.melvavia.restaurante.model.grupo.GrupoRepository
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.produto.ProdutoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Test fixture for the sale screens: the device as the back-office stand-in knows it, its data
 * synced through the app's own repositories, and the session the login leaves in the Application.
 */
object Venda {
    /** Seeded device without till control, and one with it (stubs/backoffice/data.json). */
    const val IMEI = "358240051111110"
    const val IMEI_CAIXA = "358240052222220"

    val app: RestauranteApplication get() = RuntimeEnvironment.getApplication() as RestauranteApplication

    fun prepara(imei: String = IMEI, pos: Boolean = true) {
        BackOfficeServer.start()
        Helper.imei = imei
        Helper.enviarPedido = true
        val koin = GlobalContext.get()
        koin.get<AuthInterceptor>().configuraApi()
        runBlocking {
            sincroniza(koin.get<DispositivosRepository>().sincronizar())
            sincroniza(koin.get<ConfiguracaoRepository>().sincronizar())
            sincroniza(koin.get<FuncionarioRepository>().sincronizar())
            sincroniza(koin.get<GrupoRepository>().sincronizar())
            sincroniza(koin.get<ProdutoRepository>().sincronizar())
            sincroniza(koin.get<FormaPagamentoRepository>().sincronizar())
        }
        app.dispositivo = app.db.dispositivosDao.get()
        app.configuracao = app.db.configuracaoDao.get()
        app.funcionarioLogado = app.db.funcionarioDao.getAll().first()
        if (pos) ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "EP5855")
    }

    /** A closed order of one item, not yet sent, as the ficha close leaves it when "enviar pedido" is off. */
    fun pedidoFechado(): Int {
        val codPedido = app.db.pedidoDao.novo(
            Pedido(0, 1, 0, "Ficha", Helper.getDateTime(), 6.0, 0.0, 0.0, 6.0, 0.0, "Fechada", "", null)
        ).toInt()
        app.db.produtoPedidoDao.novo(
            ProdutoPedido(0, codPedido, 1, 2, "Refrigerante Lata", 1.0, 6.0, 6.0, 0.0, "Válido", Helper.getDateTime(), "", null)
        )
        return codPedido
    }

    /** Lays a list out and clicks the view [id] of the row at [posicao]. */
    fun RecyclerView.clica(posicao: Int, id: Int) = linha(posicao).findViewById<View>(id).performClick()

    fun RecyclerView.linha(posicao: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(posicao)!!.itemView
    }

    /** Chooses a payment form by its description, types the value and adds the payment. */
    fun paga(spinner: Spinner, valor: EditText, botao: View, forma: String, quantia: String) {
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == forma })
        espera { true }
        valor.setText(quantia)
        botao.performClick()
    }

    private suspend fun <T> sincroniza(fluxo: Flow<Resource<T>>) {
        val resultado = fluxo.first { it !is Resource.Loading }
        check(resultado is Resource.Success) { "sincronização falhou: ${(resultado as Resource.Error).error}" }
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive on other threads). */
    fun espera(condicao: () -> Boolean) {
        val limite = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condicao()) return
            check(System.currentTimeMillis() < limite) { "condição não atingida" }
            Thread.sleep(20)
        }
    }
}
