/*
 * Applies the result of adding a payment to a table to MesaViewModel: success publishes the
 * AcaoMesa payload, an error sets erro, and a loading state sets loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal fun MesaViewModel.handleAddPagamentoMesaResource(resource: Resource<AcaoMesa>?) {
    when (resource) {
        is Resource.Success -> (acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
        is Resource.Error -> erro.value = resource.error ?: ""
        is Resource.Loading -> loading.value = resource.isLoading
        else -> Unit
    }
}
