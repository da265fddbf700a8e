/*
 * Exposes three admin actions as LiveData for the screen to observe: cancelling a payment by nsu,
 * sending sync data, and fetching a payment by nsu. Each action launches in viewModelScope and
 * collects a repository Flow of Resource states. Success data goes to that action's own LiveData,
 * while Error text and Loading flags go to loading and erro, which all three actions share.
 */
package br.com.melvavia.restaurante.ui.adm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.pagamento.Pagamento
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedidoRepository
import br.com.melvavia.restaurante.model.sincronizar.SincronizarRepository

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AdmViewModel(
    private val pagamentoPedidoRepository: PagamentoPedidoRepository,
    private val sincronizarRepository: SincronizarRepository
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()
    val enviado = MutableLiveData<Boolean>()
    val pagamentoCancelado = MutableLiveData<Pagamento>()
    val ultimoPagamento = MutableLiveData<Pagamento>()

    /**
     * launchIn(this) collects the flow in a child of this launch, so it ends when the ViewModel is
     * cleared. A second call starts another collection alongside any that is still running.
     */
    fun cancelaNsu(nsu: String) = viewModelScope.launch {
        pagamentoPedidoRepository.cancelaNsu(nsu).onEach {
            when (it) {
                is Resource.Success -> {
                    pagamentoCancelado.value = it.data
                }
                is Resource.Error -> {
                    // A null error message becomes an empty string, so observers still receive an
                    // update.
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    fun enviaDados() = viewModelScope.launch {
        sincronizarRepository.enviaDados().onEach {
            when (it) {
                is Resource.Success -> {
                    // A Success here carries a Boolean, which observers read as whether the data
                    // was sent.
                    enviado.value = it.data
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

    /**
     * Follows the cancelaNsu pattern but writes to ultimoPagamento, so observers can tell a
     * fetched payment from a cancelled one.
     */
    fun getUltimoComprovante(nsu: String) = viewModelScope.launch {
        pagamentoPedidoRepository.getPagamento(nsu).onEach {
            when (it) {
                is Resource.Success -> ultimoPagamento.value = it.data
                is Resource.Error -> erro.value = it.error ?: ""
                is Resource.Loading -> loading.value = it.isLoading
            }
        }.launchIn(this)
    }
}
