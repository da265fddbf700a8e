/*
 * Drives the order-closing screen: it loads the payment methods, the order, its launched products
 * and its payments, and lets the UI add, cancel and update payments and save the order. Each
 * public method starts a coroutine in viewModelScope that collects a repository flow of Resource
 * values. Success data goes into a LiveData specific to that call, error messages into erro and
 * loading flags into loading. Because erro and loading are shared by every call, an observer
 * cannot tell which request produced a given value. salvarPedido acts only after carregarPedido
 * has filled pedido.
 */
package br.com.melvavia.restaurante.ui.fechamento

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoRepository
import br.com.melvavia.restaurante.model.pagamentopedido.DadosPagamento
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.pedido.PedidoRepository
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FechamentoViewModel(
    private val repFP: FormaPagamentoRepository,
    private val repPedido: PedidoRepository,
    private val repProdutoPedido: ProdutoPedidoRepository
) : ViewModel() {

    var produtosPedido = MutableLiveData<List<ProdutoPedido>>()
    var formaPagamentoList = MutableLiveData<List<FormaPagamento>>()
    val pedido = MutableLiveData<Pedido>()
    val pagamentoList = MutableLiveData<List<PagamentoPedido>>()
    val salvouPedido = MutableLiveData<Boolean>()
    val salvouPagamento = MutableLiveData<Boolean>()
    /**
     * Starts with all three fields null. Each successful addPagamento overwrites its pagamento and
     * formaPagamento fields, and the third field is never touched here. The safe calls mean those
     * updates are silently skipped if this property is set to null.
     */
    var dadosPagamento: DadosPagamento? = DadosPagamento(null, null, null)
    /**
     * Set only by cancelaPagamento, and only when the cancelled payment has a non-empty
     * pix_endtoendid and its cancelado flag is true.
     */
    val pixCanceladoImprimir = MutableLiveData<PagamentoPedido>()

    val loading = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()

    /**
     * launchIn(this) makes the collection a child of the launched job, so cancelling the returned
     * Job or clearing the ViewModel stops it. Each call adds another collector, so repeated calls
     * run side by side and the last emission wins.
     */
    fun carregarFP() = viewModelScope.launch {
        repFP.get().onEach { itemLista ->
            when (itemLista) {
                is Resource.Success -> {
                    formaPagamentoList.value = itemLista.data
                }
                is Resource.Error -> {
                    // A null error message becomes an empty string, so erro never receives null
                    // from this handler. The same mapping is used in every handler below.
                    erro.value = itemLista.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = itemLista.isLoading
                }
            }
        }.launchIn(this)
    }

    fun carregarPedido(codPedido: Int) = viewModelScope.launch {
        repPedido.getPedido(codPedido).onEach { itemPedido ->
            when (itemPedido) {
                is Resource.Success -> {
                    pedido.value = itemPedido.data
                }
                is Resource.Error -> {
                    erro.value = itemPedido.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = itemPedido.isLoading
                }
            }
        }.launchIn(this)
    }

    fun addPagamento(formaPagamento: FormaPagamento, pagamento: PagamentoPedido) =
        viewModelScope.launch {
            repPedido.addPagamento(formaPagamento, pagamento)
                .onEach { itemPedido ->
                    when (itemPedido) {
                        is Resource.Success -> {
                            // The payment list is replaced as a whole from the result. If data is
                            // null, the list, pagamento and formaPagamento all become null, but
                            // salvouPagamento is still set to true.
                            pagamentoList.value = itemPedido.data?.listaPagamentos
                            dadosPagamento?.pagamento = itemPedido.data?.pagamento
                            dadosPagamento?.formaPagamento = itemPedido.data?.formaPagamento
                            // Only ever set to true here and never reset. LiveData replays its
                            // last value to new observers, so a screen that observes again sees
                            // true again.
                            salvouPagamento.value = true
                        }
                        is Resource.Error -> {
                            erro.value = itemPedido.error ?: ""
                        }
                        is Resource.Loading -> {
                            loading.value = itemPedido.isLoading
                        }
                    }
                }.launchIn(this)
        }

    fun cancelaPagamento(pagamento: PagamentoPedido) = viewModelScope.launch {
        repPedido.cancelaPagamento(pagamento).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    pagamentoList.value = result.data
                    // The test reads the argument object, not result.data. It uses whatever
                    // cancelado and pix_endtoendid values that object holds when Success arrives.
                    if (pagamento.pix_endtoendid != "" && pagamento.cancelado) {
                        pixCanceladoImprimir.value = pagamento
                    }
                }
                is Resource.Error -> {
                    erro.value = result.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = result.isLoading
                }
            }
        }.launchIn(this)
    }

    fun getPagamentos(codPedido: Int) = viewModelScope.launch {
        repPedido.getPagamentos(codPedido).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    pagamentoList.value = result.data
                }
                is Resource.Error -> {
                    erro.value = result.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = result.isLoading
                }
            }
        }.launchIn(this)
    }

    fun salvarPedido() = viewModelScope.launch {
        // If no order has been loaded, the call does nothing: it sets no error and no loading
        // flag.
        pedido.value?.let {
            repPedido.salvarPedido(it).onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        // The Boolean from the repository is passed through as is, so observers
                        // may receive false, or null if data is absent.
                        salvouPedido.value = result.data
                    }
                    is Resource.Error -> {
                        erro.value = result.error ?: ""
                    }
                    is Resource.Loading -> {
                        loading.value = result.isLoading
                    }
                }
            }.launchIn(this@launch)
        }
    }

    fun atualizaDadosPagamento(pagamento: PagamentoPedido) = viewModelScope.launch {
        repPedido.atualizaDadosPagamento(pagamento).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // A successful update replaces the whole payment list, in the same way as
                    // getPagamentos and cancelaPagamento.
                    pagamentoList.value = result.data
                }
                is Resource.Error -> {
                    erro.value = result.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = result.isLoading
                }
            }
        }.launchIn(this)
    }

    fun getProdutosPedido(codPedido: Int) = viewModelScope.launch {
        // Fills produtosPedido from the repository's launched products for the given order code.
        repProdutoPedido.getLancados(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    produtosPedido.value = it.data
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
