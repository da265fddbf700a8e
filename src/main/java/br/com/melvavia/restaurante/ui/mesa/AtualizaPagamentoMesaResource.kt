/*
 * Maps the update-payment response onto MesaViewModel state, with the AcaoMesa going to acaoMesa,
 * the error text to erro, and isLoading to loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

/**
 * The handler does not reset loading on success or error; only a Loading resource changes that
 * flag.
 */
internal fun MesaViewModel.handleAtualizaPagamentoMesaResource(resource: Resource<AcaoMesa>?) {
    when (resource) {
        is Resource.Success -> (acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
        is Resource.Error -> erro.value = resource.error ?: ""
        is Resource.Loading -> loading.value = resource.isLoading
        else -> Unit
    }
}
