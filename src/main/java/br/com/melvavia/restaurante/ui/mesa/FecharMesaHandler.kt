/*
 * Feeds each state of a Resource<AcaoMesa> into the LiveData of MesaViewModel: Success stores the
 * data in acaoMesa, Error sets erro, and Loading sets loading. Setting LiveData.value must happen
 * on the main thread.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal class FecharMesaHandler(private val viewModel: MesaViewModel) {
    suspend operator fun invoke(resource: Resource<AcaoMesa>) {
        when(resource) {
            is Resource.Success -> {
                (viewModel.acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
            }
            is Resource.Error -> {
                // A null error is stored as an empty string.
                viewModel.erro.value = resource.error ?: ""
            }
            is Resource.Loading -> {
                viewModel.loading.value = resource.isLoading
            }
        }
    }
}
