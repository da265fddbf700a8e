/*
 * Android ViewModel that drives one screen's order flow: it loads products via getIngressos,
 * creates an order, adds items to it, loads payment methods, records, updates and cancels
 * payments, and saves, sends or cancels the order. Every action launches in viewModelScope and
 * collects a repository Flow of Resource. Success goes to that action's own LiveData, Error goes
 * to the shared erro, and Loading goes to the shared loading. Some calls depend on state set by
 * earlier ones: addIngressos sends the codpedido that criarPedido stores, and salvarPedido only
 * runs once carregarPedido has filled pedido.
 */
package br.com.melvavia.restaurante.ui.ingresso

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoRepository
import br.com.melvavia.restaurante.model.pagamentopedido.DadosPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.pedido.PedidoRepository
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.model.produto.ProdutoRepository
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class IngressoViewModel(
    private val repProduto: ProdutoRepository,
    private val repFP: FormaPagamentoRepository,
    private val repPedido: PedidoRepository,
    private val repProdutoPedido: ProdutoPedidoRepository
) : ViewModel() {

    /**
     * Stays 0 until criarPedido gets a Success, and is set back to 0 by limparVariaveis. Because
     * criarPedido is asynchronous, calling addIngressos before that Success arrives sends 0 as the
     * order code.
     */
    var codpedido = 0
    /**
     * All actions write to this one flag, so when two requests overlap, whichever emits last
     * decides its value.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Set to an empty string when an Error carries no message, so observers can receive "" as an
     * error.
     */
    val erro = MutableLiveData<String>()

    var formaPagamentoList : MutableLiveData<List<FormaPagamento>> = MutableLiveData()


    /**
     * Clears only the order code and the product state. pagamentoList, pedido, dadosPagamento and
     * the result flags keep their values.
     */
    fun limparVariaveis(){
        codpedido = 0
        ingressoList.value = null
        ingressoAdd.clear()
    }
    /**
     * launchIn(this) runs the collection as a child of the launched job, so clearing the ViewModel
     * cancels both.
     */
    fun atualizaDadosPagamento(pagamento: PagamentoPedido) = viewModelScope.launch {
        repPedido.atualizaDadosPagamento(pagamento).onEach {
            when (it) {
                is Resource.Success -> {
                    // The repository returns the whole payment list, so the UI list is replaced
                    // rather than appended to.
                    pagamentoList.value = it.data
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }
    /** Pedido **/

    fun addPagamento(formaPagamento: FormaPagamento, pagamento: PagamentoPedido) = viewModelScope.launch {
        repPedido.addPagamento(formaPagamento, pagamento).onEach {
            when (it) {
                is Resource.Success -> {
                    pagamentoList.value = it.data?.listaPagamentos
                    // These fields change in place on a plain object, so observers are not
                    // notified. Only salvouPagamento signals completion. The safe call skips the
                    // update if dadosPagamento has been set to null.
                    dadosPagamento?.pagamento = it.data?.pagamento
                    dadosPagamento?.formaPagamento = it.data?.formaPagamento
                    // Only ever set to true here and never reset in this class, so an observer may
                    // see the old true value again.
                    salvouPagamento.value = true
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    fun cancelaPagamento(pagamento: PagamentoPedido) = viewModelScope.launch {
        repPedido.cancelaPagamento(pagamento).onEach {
            when (it) {
                is Resource.Success -> {
                    pagamentoList.value = it.data
                    // Tests the argument passed in, not the response data. A print is requested
                    // only when that payment has a non-empty pix_endtoendid and its cancelado flag
                    // is set.
                    if (pagamento.pix_endtoendid != "" && pagamento.cancelado){
                        pixCanceladoImprimir.value = pagamento
                    }
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    fun salvarPedido() = viewModelScope.launch {
        // When pedido is null nothing is launched, and neither loading nor erro changes.
        pedido.value?.let { it ->
            repPedido.salvarPedido(it).onEach {
                when (it) {
                    is Resource.Success -> {
                        // it.data may be null, in which case observers receive null instead of
                        // false.
                        salvouPedido.value = it.data
                    }
                    is Resource.Error -> {
                        erro.value = it.error ?: ""
                    }
                    is Resource.Loading -> {
                        loading.value = it.isLoading
                    }
                }
            }.launchIn(this)
        }
    }

    fun carregarPedido(codPedido : Int) = viewModelScope.launch {
        repPedido.getPedido(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    // Fills the pedido that salvarPedido later reads.
                    pedido.value = it.data
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }


    val cancelado = MutableLiveData<Boolean>()
    fun cancelaPedido(codPedido : Int) = viewModelScope.launch {
        repPedido.cancelaPedido(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    // Receives the repository's result; a null result is passed through as null.
                    cancelado.value = it.data
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    val enviouPedidoCancelado = MutableLiveData<Boolean>()
    /**
     * Makes the same repository call as enviarPedido but reports to its own LiveData, so a
     * cancelled-order send and a normal send can be observed apart.
     */
    fun enviarPedidoCancelado(codPedido: Int) = viewModelScope.launch {
        repPedido.enviarPedido(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    enviouPedidoCancelado.value = it.data
                }
                is Resource.Error -> {
                    // On failure a fixed message replaces the repository's error text, and false
                    // is published so observers stop waiting.
                    enviouPedidoCancelado.value = false
                    erro.value = "Ocorreu um erro ao enviar o pedido para o servidor"
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    val pagamentoList = MutableLiveData<List<PagamentoPedido>>()
    val pedido = MutableLiveData<Pedido>()
    val salvouPedido = MutableLiveData<Boolean>()
    val enviouPedido = MutableLiveData<Boolean>()

    /**
     * Starts non-null with all fields null. addPagamento fills pagamento and formaPagamento but
     * never listaPagamentos, which is delivered through pagamentoList instead.
     */
    var dadosPagamento: DadosPagamento? = DadosPagamento(pagamento = null, formaPagamento = null, listaPagamentos = null)
    val salvouPagamento = MutableLiveData<Boolean>()
    val pixCanceladoImprimir = MutableLiveData<PagamentoPedido>()

    fun enviarPedido(codPedido : Int) = viewModelScope.launch {
        repPedido.enviarPedido(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    enviouPedido.value = it.data
                }
                is Resource.Error -> {
                    enviouPedido.value = false
                    erro.value = "Ocorreu um erro ao enviar o pedido para o servidor"
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    /** Ingressos **/
    val ingressoList = MutableLiveData<List<Produto>>()
    /**
     * A plain list that observers cannot watch. In this class it is only ever cleared, by
     * limparVariaveis.
     */
    val ingressoAdd = arrayListOf<ProdutoPedido>()
    fun getIngressos() = viewModelScope.launch {
        repProduto.getIngressos().onEach {
            when (it) {
                is Resource.Success -> {
                    ingressoList.value = it.data
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    /** ProdutoPedido **/
    var lancados : MutableLiveData<List<ProdutoPedido>> = MutableLiveData()
    /**
     * app().funcionarioLogado!! throws a NullPointerException if no employee is set. The remaining
     * fields are literal values plus the current time from Helper.getDateTime().
     */
    fun criarPedido() = viewModelScope.launch {
        repPedido.novo(Pedido(0, app().funcionarioLogado!!.codvendedor, 0,"Ficha",
            Helper.getDateTime(), 0.0, 0.0, 0.0,
            0.0, 0.0, "Aberta", "",
            Helper.app().dispositivo?.codmovimentoacumulado)
        ).onEach {
            when (it) {
                is Resource.Success -> {
                    // The returned id is converted with toInt(), so a data value of 57 gives
                    // codpedido 57, and null data gives 0.
                    codpedido = it.data?.toInt()?:0
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    fun addIngressos(lista: List<ProdutoPedido>) = viewModelScope.launch {
        // codpedido is read when this call starts, not when the Flow emits.
        repProdutoPedido.addIngressos(codpedido, lista).onEach {
            when (it) {
                is Resource.Success -> {
                    // Publishes whatever list the repository returns for the order.
                    lancados.value = it.data
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }


    /** FormasPagamento **/
    fun carregarFP() = viewModelScope.launch {
        // The result lands in formaPagamentoList, which is declared as a var but only ever
        // assigned through its value.
        repFP.get().onEach {
            when (it) {
                is Resource.Success -> {
                    formaPagamentoList.value = it.data
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

}
