/*
 * Publishes the result of sending products for a table through MesaViewModel: success sets
 * acaoMesa, an error sets erro, and a loading state sets loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal fun MesaViewModel.handleEnviarProdutosResource(resource: Resource<AcaoMesa>?) {
    // Because several handlers write to acaoMesa, its observers see whichever of those actions
    // completed most recently.
    when (resource) {
        is Resource.Success -> (acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
        is Resource.Error -> erro.value = resource.error ?: ""
        is Resource.Loading -> loading.value = resource.isLoading
        else -> Unit
    }
}
