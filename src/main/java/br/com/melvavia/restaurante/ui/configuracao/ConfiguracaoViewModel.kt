/*
 * Runs the repository's data wipe for the settings screen, collecting the returned flow in
 * viewModelScope. Each Resource it emits is relayed into the loading, erro or apagouDados
 * LiveData, which the activity observes.
 */
package br.com.melvavia.restaurante.ui.configuracao

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ConfiguracaoViewModel(private val configuracaoRepository: ConfiguracaoRepository) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()
    val apagouDados = MutableLiveData<Boolean>()
    
    /**
     * Each call launches a separate collection, so repeated calls run repeated wipes.
     */
    fun apagarDados() = viewModelScope.launch {
        configuracaoRepository.apagarDados().onEach { response ->

            when (response) {
                is Resource.Success -> {
                    // The Success payload is posted as is; the activity only reacts when it is
                    // true.
                    apagouDados.value = response.data
                }
                is Resource.Error -> {
                    // A null error message is posted as an empty string.
                    erro.value = response.error?: ""
                }
                is Resource.Loading -> { loading.value = response.isLoading}
            }

        }.launchIn(this)
    }

}
