/*
 * Feeds the outcome of cancelling a table item into MesaViewModel: a successful AcaoMesa reaches
 * acaoMesa, an error message reaches erro, and a progress state reaches loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal fun MesaViewModel.handleCancelaItemMesaResource(resource: Resource<AcaoMesa>?) {
    // Input that is null or not a known subtype falls through to the else branch and has no
    // effect.
    when (resource) {
        is Resource.Success -> (acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
        is Resource.Error -> erro.value = resource.error ?: ""
        is Resource.Loading -> loading.value = resource.isLoading
        else -> Unit
    }
}
