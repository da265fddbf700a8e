/*
 * Runs the login and loads the emitente, configuracao, configuracao pix, dispositivo and movimento
 * records through their repositories, publishing each outcome as LiveData. Every method launches a
 * coroutine in viewModelScope and collects the repository Flow inside it with onEach and launchIn,
 * so collection stops when the ViewModel is cleared. Each record has a data holder and a matching
 * mt indicator. On Success the data is stored and then a default ValidationModel is posted, on
 * Error only the indicator changes, and Loading emissions are ignored. The methods share no state
 * and may be called in any order.
 */
package br.com.melvavia.restaurante.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melvavia.restaurante.api.ValidationModel
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.configuracao.Configuracao
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoRepository
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPix
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPixRepository
import br.com.melvavia.restaurante.model.dispositivo.Dispositivos
import br.com.melvavia.restaurante.model.dispositivo.DispositivosRepository
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.emitente.EmitenteRepository
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.funcionario.FuncionarioRepository
import br.com.melvavia.restaurante.model.movimento.Movimento
import br.com.melvavia.restaurante.model.movimento.MovimentoRepository

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LoginViewModel(
    private val repFuncionario: FuncionarioRepository,
    private val repEmitente: EmitenteRepository,
    private val repConfiguracao: ConfiguracaoRepository,
    private val repDispositivos: DispositivosRepository,
    private val repMovimento: MovimentoRepository,
    private val repConfiguracaoPix: ConfiguracaoPixRepository
) : ViewModel() {

    /**
     * Error emissions never touch these holders, so each keeps whatever the last Success, or the
     * getMovimento reset, stored in it.
     */
    var funcionario = MutableLiveData<Funcionario?>()
    var emitente = MutableLiveData<Emitente?>()
    var configuracao = MutableLiveData<Configuracao?>()
    var configuracaoPix = MutableLiveData<ConfiguracaoPix?>()
    var dispositivo = MutableLiveData<Dispositivos?>()
    var movimento = MutableLiveData<Movimento?>()

    //Indicadores de Estado
    val mtLogin = MutableLiveData<ValidationModel>()
    /**
     * Each indicator pairs with one data holder. It receives a default ValidationModel after a
     * Success, and after an Error a ValidationModel carrying the error text, or an empty string
     * when that text is null.
     */
    val mtEmitente = MutableLiveData<ValidationModel>()
    val mtConfiguracao = MutableLiveData<ValidationModel>()
    val mtConfiguracaoPix = MutableLiveData<ValidationModel>()
    val mtDispositivo = MutableLiveData<ValidationModel>()
    val mtMovimento = MutableLiveData<ValidationModel>()

    /**
     * launchIn(this) starts the collection as a child of the launched job, so the returned Job
     * completes only when the repository flow ends. Calling login again starts a second, parallel
     * collection instead of replacing the first.
     */
    fun login(usuario: String, senha: String) = viewModelScope.launch {
        repFuncionario.login(usuario, senha).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // The data is set before the indicator, so an observer reacting to mtLogin
                    // already finds funcionario filled. Setting value is done here on the main
                    // dispatcher that viewModelScope uses.
                    funcionario.value = result.data
                    mtLogin.value = ValidationModel()
                }
                is Resource.Error -> {
                    mtLogin.value = ValidationModel(result.error ?: "")
                }
                is Resource.Loading -> {}
            }
        }.launchIn(this)
    }

    fun loadEmitente() =
        viewModelScope.launch {
            repEmitente.get().onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        emitente.value = result.data
                        mtEmitente.value = ValidationModel()
                    }
                    is Resource.Error -> {
                        mtEmitente.value = ValidationModel(result.error ?: "")
                    }
                    is Resource.Loading -> {}
                }
            }.launchIn(this)
        }

    fun loadConfiguracao() = viewModelScope.launch {
        repConfiguracao.get().onEach { result ->
            when (result) {
                is Resource.Success -> {
                    configuracao.value = result.data
                    mtConfiguracao.value = ValidationModel()
                }
                is Resource.Error -> {
                    mtConfiguracao.value = ValidationModel(result.error ?: "")
                }
                is Resource.Loading -> {}
            }
        }.launchIn(this)
    }

    fun loadConfiguracaoPix() = viewModelScope.launch {
        repConfiguracaoPix.get().onEach { result ->
            when (result) {
                is Resource.Success -> {
                    configuracaoPix.value = result.data
                    mtConfiguracaoPix.value = ValidationModel()
                }
                is Resource.Error -> {
                    mtConfiguracaoPix.value = ValidationModel(result.error ?: "")
                }
                is Resource.Loading -> {}
            }
        }.launchIn(this)
    }

    fun loadDispositivo() = viewModelScope.launch {
        repDispositivos.get().onEach { result ->
            when (result) {
                is Resource.Success -> {
                    dispositivo.value = result.data
                    mtDispositivo.value = ValidationModel()
                }
                is Resource.Error -> {
                    mtDispositivo.value = ValidationModel(result.error ?: "")
                }
                is Resource.Loading -> {}
            }
        }.launchIn(this)
    }

    fun getMovimento(codMovimento: Int) = viewModelScope.launch {
        // Zero or negative codes skip the repository entirely. For example, getMovimento(0) clears
        // movimento to null and posts a default indicator, so observers get the same signal as a
        // successful load.
        if (codMovimento > 0)
            repMovimento.get(codMovimento).onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        movimento.value = result.data
                        mtMovimento.value = ValidationModel()
                    }
                    is Resource.Error -> {
                        mtMovimento.value = ValidationModel(result.error ?: "")
                    }
                    is Resource.Loading -> {}
                }
            }.launchIn(this)
        else {
            // Null is stored before the indicator, matching the Success order, so an mtMovimento
            // observer sees the cleared value.
            movimento.value = null
            mtMovimento.value = ValidationModel()
        }
    }
}
