/*
 * Adds a ProdutoPedido through the repository and copies each Resource the returned flow emits
 * into three LiveData fields: loading for progress, statusAddProduto for the success payload and
 * erro for the message.
 */
package br.com.melvavia.restaurante.ui.addproduto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AddProdutoViewModel(private val repProdutoPedido: ProdutoPedidoRepository) :
    ViewModel() {

    /**
     * Starts at false, so observers see no success until a Success result arrives.
     */
    val statusAddProduto = MutableLiveData<Boolean>(false)
    val loading = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()

    /**
     * launchIn(this) collects as a child of the launched coroutine, so the returned Job finishes
     * after the flow completes and is cancelled with viewModelScope; a null error is published as
     * an empty string.
     */
    fun addProduto(novoProduto: ProdutoPedido): Job = viewModelScope.launch {
        repProdutoPedido.addProduto(novoProduto).onEach { result ->
                when(result) {
                    is Resource.Loading -> loading.value = result.isLoading
                    is Resource.Success -> statusAddProduto.value = result.data
                    is Resource.Error -> erro.value = result.error ?: ""
                }
            }.launchIn(this)
    }
}
