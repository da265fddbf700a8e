/*
 * Handles a Resource<AcaoMesa> the same way as GetMesaJuntarHandler. A Success updates
 * acaoGetMesaJuntar and then acaoMesa with the same object, and Error and Loading update erro and
 * loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal class JuntarMesaHandler(private val viewModel: MesaViewModel) {
    suspend operator fun invoke(resource: Resource<AcaoMesa>) {
        when(resource) {
            is Resource.Success -> {
                (viewModel.acaoGetMesaJuntar as MutableLiveData<AcaoMesa?>).value = resource.data
                (viewModel.acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
            }
            is Resource.Error -> {
                viewModel.erro.value = resource.error ?: ""
            }
            is Resource.Loading -> {
                // loading mirrors isLoading, so a Loading whose isLoading is false clears a flag
                // that any handler sharing this view model set earlier.
                viewModel.loading.value = resource.isLoading
            }
        }
    }
}
