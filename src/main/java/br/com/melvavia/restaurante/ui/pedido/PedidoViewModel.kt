/*
 * ViewModel for an order screen that creates an order for the logged-in seller, counts its
 * launched items, cancels it and sends it to a server. Each public method launches a coroutine in
 * viewModelScope and collects a repository Flow of Resource states with launchIn(this), so
 * collection ends when the ViewModel is cleared. Each Success, Error or Loading emission is mapped
 * onto LiveData that the UI observes. The order code created by criarPedido is kept in
 * vmCodPedido, which reads 0 until that flow succeeds.
 */
package br.com.melvavia.restaurante.ui.pedido

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.pedido.PedidoRepository
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedidoRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PedidoViewModel(
    private val repPedido: PedidoRepository,
    private val repProdutoPedido: ProdutoPedidoRepository
) : ViewModel() {
    /**
     * Written only on criarPedido Success; a null code is stored as 0, and Error leaves the
     * previous value.
     */
    var vmCodPedido: Int = 0

    /**
     * _loading and _erro are shared by getQtdLancados, criarPedido and cancelaPedido, so
     * overlapping calls overwrite each other's state.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading

    private val _erro = MutableLiveData<String>()
    val erro: MutableLiveData<String> = _erro

    private val _cancelado = MutableLiveData<Boolean>()
    val cancelado: MutableLiveData<Boolean>
        get() = _cancelado

    /**
     * Read once at construction; with no logged-in employee codVendedor is 0, and every order
     * created afterwards carries seller 0.
     */
    private val _vendedor = Helper.app().funcionarioLogado
    val codVendedor = _vendedor?.codvendedor ?: 0

    private val _qtdLancado = MutableLiveData<Int>()
    val qtdLancados: MutableLiveData<Int>
        get() = _qtdLancado

    // enviar pedido

    private val _enviouPedido = MutableLiveData<Boolean>()
    /**
     * Sending keeps its own loading, success and error LiveData, separate from loading and erro,
     * so a send failure never reaches the erro observers.
     */
    val enviouPedido: MutableLiveData<Boolean> = _enviouPedido

    private val _erroEnviarPedido = MutableLiveData<String>()
    val erroEnviarPedido: MutableLiveData<String> = _erroEnviarPedido

    private val _loadingEnviarPedido = MutableLiveData<Boolean>()
    val loadingEnviarPedido: MutableLiveData<Boolean> = _loadingEnviarPedido

    //enviar pedido cancelado

    private val _enviouPedidoCancelado = MutableLiveData<Boolean>()
    val enviouPedidoCancelado: MutableLiveData<Boolean> = _enviouPedidoCancelado

    private val _erroEnviarPedidoCancelado = MutableLiveData<String>()
    val erroEnviarPedidoCancelado: MutableLiveData<String> = _erroEnviarPedidoCancelado

    private val _loadingEnviarPedidoCancelado = MutableLiveData<Boolean>()
    val loadingEnviarPedidoCancelado: MutableLiveData<Boolean> = _loadingEnviarPedidoCancelado

    /**
     * A Success with null data posts 0, so observers always get a number.
     */
    fun getQtdLancados(codPedido: Int) = viewModelScope.launch {
        repProdutoPedido.getQtdLancados(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    _qtdLancado.value = it.data ?: 0
                }
                is Resource.Error -> {
                    // A null error message is posted as an empty string, so observers still
                    // receive an emission.
                    _erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    _loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    /**
     * The order starts with code 0, the current seller, the current date-time and the device's
     * codmovimentoacumulado, which is null when Helper.app().dispositivo is null.
     */
    fun criarPedido() = viewModelScope.launch {
        val pedido =
            Pedido(
                0, codVendedor, 0, "Ficha",
                Helper.getDateTime(), 0.0, 0.0, 0.0, 0.0, 0.0, "Aberta", "",
                Helper.app().dispositivo?.codmovimentoacumulado
            )

        repPedido.novo(pedido).onEach {
            when (it) {
                is Resource.Success -> {
                    vmCodPedido = it.data ?: 0
                }
                is Resource.Error -> {
                    _erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    _loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    fun cancelaPedido(codPedido: Int) = viewModelScope.launch {
        repPedido.cancelaPedido(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    // it.data is posted unchanged, so observers of cancelado can receive null.
                    _cancelado.value = it.data
                }
                is Resource.Error -> {
                    _erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    _loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    fun enviarPedido(codPedido: Int) = viewModelScope.launch {
        repPedido.enviarPedido(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    _enviouPedido.value = it.data
                }
                is Resource.Error -> {
                    // The repository's error text is discarded; the UI receives false plus a fixed
                    // message.
                    _enviouPedido.value = false
                    _erroEnviarPedido.value = "Ocorreu um erro ao enviar o pedido para o servidor"
                }
                is Resource.Loading -> {
                    _loadingEnviarPedido.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    fun enviarPedidoCancelado(codPedido: Int) = viewModelScope.launch {
        // Calls the same repository method as enviarPedido and differs only in which LiveData it
        // updates, so both screens' observers stay independent.
        repPedido.enviarPedido(codPedido).onEach {
            when (it) {
                is Resource.Success -> {
                    _enviouPedidoCancelado.value = it.data
                }
                is Resource.Error -> {
                    _enviouPedidoCancelado.value = false
                    _erroEnviarPedidoCancelado.value =
                        "Ocorreu um erro ao enviar o pedido para o servidor"
                }
                is Resource.Loading -> {
                    _loadingEnviarPedidoCancelado.value = it.isLoading
                }
            }
        }.launchIn(this)
    }
}
