/*
 * Publishes a Resource<List<ClienteMesa>> into MesaViewModel. The Success list, which may be null,
 * replaces clienteList, and Error and Loading go to the shared erro and loading fields.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.ClienteMesa

internal class ListaClienteHandler(private val viewModel: MesaViewModel) {
    suspend operator fun invoke(resource: Resource<List<ClienteMesa>>) {
        when(resource) {
            is Resource.Success -> {
                (viewModel.clienteList as MutableLiveData<List<ClienteMesa>?>).value = resource.data
            }
            is Resource.Error -> {
                // erro receives the message, or an empty string when the error is null.
                viewModel.erro.value = resource.error ?: ""
            }
            is Resource.Loading -> {
                viewModel.loading.value = resource.isLoading
            }
        }
    }
}
