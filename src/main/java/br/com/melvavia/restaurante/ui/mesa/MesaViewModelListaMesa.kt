/*
 * Routes a table-list Resource into MesaViewModel state: success publishes the list to mesaList,
 * errors set erro, and loading updates loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.Mesa

internal fun MesaViewModel.handleListaMesa(resource: Resource<List<Mesa>>) {
    when (resource) {
        is Resource.Success -> {
            resource.data.run {
                // Runs before the list is published, so mesaList observers get the new list only
                // after limparVariaveis has run.
                limparVariaveis()
                (mesaList as MutableLiveData).value = this
            }
        }

        is Resource.Error -> erro.value = resource.error ?: ""

        is Resource.Loading -> loading.value = resource.isLoading
    }
}
