/*
 * Routes the Resource of a location action into MesaViewModel: success stores the AcaoMesa result
 * in acaoMesa, errors set erro, and loading updates loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal fun MesaViewModel.handleLocalizacao(resource: Resource<AcaoMesa>) {
    // A null error message is still published to erro, as an empty string.
    when (resource) {
        is Resource.Success -> {
            (acaoMesa as MutableLiveData).value = resource.data
        }
        is Resource.Error -> erro.value = resource.error ?: ""

        is Resource.Loading -> loading.value = resource.isLoading
    }
}
