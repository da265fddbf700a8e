/*
 * Exposes an order and its launched items to the UI through LiveData, fed by repository flows of
 * Resource states. Each public call starts a coroutine in viewModelScope that collects one flow
 * and routes Loading, Success and Error into the matching fields. All three calls write the same
 * loading and erro fields, so concurrent calls overwrite each other's values.
 */
package br.com.melvavia.restaurante.ui.lancados

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.pedido.PedidoRepository
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LancadosViewModel(private val repProdutoPedido: ProdutoPedidoRepository, private val repPedido: PedidoRepository) :
    ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()
    var lancadosList = MutableLiveData<List<ProdutoPedido>>()
    val pedido = MutableLiveData<Pedido>()
    val produto = MutableLiveData<Produto>()
    val cancelado = MutableLiveData<Boolean>()

    /**
     * The returned Job is the outer launch. Because launchIn(this) starts the collection as its
     * child, cancelling that Job also stops the collection, and the Job completes only after the
     * flow ends.
     */
    fun cancelaProduto(produto: ProdutoPedido): Job = viewModelScope.launch {
        repProdutoPedido.cancelaProduto(produto).onEach {
            // A null error message is posted as an empty string, so observers of erro never
            // receive null.
            when (it) {
                is Resource.Loading -> loading.value = it.isLoading
                is Resource.Success -> cancelado.value = it.data
                is Resource.Error -> erro.value = it.error ?: ""
            }
        }.launchIn(this)
    }

    fun getLancados(codPedido: Int): Job = viewModelScope.launch {
        repProdutoPedido.getLancados(codPedido).onEach {
            when (it) {
                is Resource.Loading -> loading.value = it.isLoading
                is Resource.Success -> lancadosList.value = it.data
                is Resource.Error -> erro.value = it.error ?: ""
            }
        }.launchIn(this)
    }

    fun carregaPedido(codPedido: Int): Job = viewModelScope.launch {
        repPedido.getPedido(codPedido).onEach {
            when (it) {
                is Resource.Loading -> loading.value = it.isLoading
                is Resource.Success -> pedido.value = it.data
                is Resource.Error -> erro.value = it.error ?: ""
            }
        }.launchIn(this)
    }

}
