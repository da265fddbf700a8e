/*
 * Routes the Resource of a leave-table-without-product action into MesaViewModel: success stores
 * the AcaoMesa result in acaoMesa, errors set erro, and loading updates loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal fun MesaViewModel.handleSairMesaSemProduto(resource: Resource<AcaoMesa>) {
    // These value assignments notify observers at once and must run on the main thread.
    when (resource) {
        is Resource.Success -> {
            (acaoMesa as MutableLiveData).value = resource.data
        }
        is Resource.Error -> erro.value = resource.error ?: ""

        is Resource.Loading -> loading.value = resource.isLoading
    }
}
