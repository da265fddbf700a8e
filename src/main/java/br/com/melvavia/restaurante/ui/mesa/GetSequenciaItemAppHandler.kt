/*
 * Unwraps a Resource<Int> for MesaViewModel. A Success value is passed to the callback, and Error
 * and Loading are routed to erro and loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import br.com.melvavia.restaurante.base.Resource

internal class GetSequenciaItemAppHandler(
    private val callback: (Int) -> Unit,
    private val viewModel: MesaViewModel
) {
    suspend operator fun invoke(resource: Resource<Int>) {
        when(resource) {
            is Resource.Success -> {
                // Success must carry a value, because !! throws otherwise.
                callback(resource.data!!)
            }
            is Resource.Error -> {
                viewModel.erro.value = resource.error ?: ""
            }
            is Resource.Loading -> {
                viewModel.loading.value = resource.isLoading
            }
        }
    }
}
