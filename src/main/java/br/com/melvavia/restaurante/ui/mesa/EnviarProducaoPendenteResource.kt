/*
 * Applies the result of sending pending production orders to MesaViewModel: the AcaoMesa goes to
 * acaoMesa, the error text to erro, and isLoading to loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal fun MesaViewModel.handleEnviarProducaoPendenteResource(resource: Resource<AcaoMesa>?) {
    // Null or other Resource subtypes change no state.
    when (resource) {
        is Resource.Success -> (acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
        is Resource.Error -> erro.value = resource.error ?: ""
        is Resource.Loading -> loading.value = resource.isLoading
        else -> Unit
    }
}
