/*
 * Copies each state of a Resource<AcaoMesa> onto MesaViewModel's LiveData: Success data to
 * acaoMesa, the Error message to erro, and the Loading flag to loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

@Suppress("UNCHECKED_CAST")
fun MesaViewModel.solicitarContaPosResult(resource: Resource<AcaoMesa>) {
    when (resource) {
        is Resource.Success -> (acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
        is Resource.Error -> erro.value = resource.error ?: ""
        is Resource.Loading -> loading.value = resource.isLoading
    }
}
