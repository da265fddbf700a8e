/*
 * Loads orders for a date range, cancels or sends a single order, and fetches the products of an
 * order for reprinting, exposing each outcome through LiveData. Each public method starts a
 * coroutine in viewModelScope that collects a repository Flow of Resource values. Success writes
 * to a field specific to that method, while Error and Loading go to the shared erro and loading
 * fields, so the latest emission from any running call wins.
 */
package br.com.melvavia.restaurante.ui.pedidos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.pedido.PedidoRepository
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

class PedidosViewModel(
    private val repPedido: PedidoRepository,
    private val repProdutoPedido: ProdutoPedidoRepository
) : ViewModel() {

    var pedidos = MutableLiveData<List<Pedido>>()
    val loading = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()
    val enviouPedido = MutableLiveData<Boolean>()
    val cancelado = MutableLiveData<Boolean>()
    val produtosReimprimir = MutableLiveData<List<ProdutoPedido>>()


    /**
     * Both dates pass through Helper.dateFiltroSql before reaching the repository; launchIn(this)
     * collects as a child of this launched job, so clearing the ViewModel cancels the collection.
     */
    fun filtraPedidos(dtInicial: Date, dtFinal: Date) = viewModelScope.launch {
        repPedido.filtraPedidos(Helper.dateFiltroSql(dtInicial), Helper.dateFiltroSql(dtFinal)).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    // Assigning value directly is valid because viewModelScope dispatches on the
                    // main thread and onEach runs in the collecting coroutine.
                    pedidos.value = result.data
                }
                is Resource.Error -> {
                    // A null error message becomes an empty string, so observers still receive an
                    // emission for the failure.
                    erro.value = result.error?: ""
                }
                is Resource.Loading -> {
                    // The loading flag mirrors whatever the repository reports; this class never
                    // resets it on Success or Error.
                    loading.value = result.isLoading
                }
            }
        }.launchIn(this)
    }

    fun cancelaPedido(codPedido: Int) = viewModelScope.launch {
        repPedido.cancelaPedido(codPedido).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    // The repository's Boolean is forwarded unchanged, so false reaches observers
                    // as a result rather than as an error.
                    cancelado.value = result.data
                }
                is Resource.Error -> {
                    erro.value = result.error?: ""
                }
                is Resource.Loading -> {
                    loading.value = result.isLoading
                }
            }
        }.launchIn(this)
    }

    fun enviar(codPedido: Int) = viewModelScope.launch {
        repPedido.enviarPedido(codPedido).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    enviouPedido.value = result.data
                }
                is Resource.Error -> {
                    erro.value = result.error?: ""
                }
                is Resource.Loading -> {
                    loading.value = result.isLoading
                }
            }
        }.launchIn(this)
    }


    fun getProdutosReimprimir(codPedido: Int) = viewModelScope.launch {
        repProdutoPedido.getLancados(codPedido).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    // These are the products returned by getLancados for the order, kept separate
                    // from pedidos so a reprint does not replace the order list.
                    produtosReimprimir.value = result.data
                }
                is Resource.Error -> {
                    erro.value = result.error?: ""
                }
                is Resource.Loading -> {
                    loading.value = result.isLoading
                }
            }
        }.launchIn(this)
    }

}
