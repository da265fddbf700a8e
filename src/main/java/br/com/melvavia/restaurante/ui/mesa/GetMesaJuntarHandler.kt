/*
 * Applies a Resource<AcaoMesa> to MesaViewModel. A Success result goes to both acaoGetMesaJuntar
 * and acaoMesa. Error and Loading go to erro and loading, as in the sibling handlers.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal class GetMesaJuntarHandler(private val viewModel: MesaViewModel) {
    suspend operator fun invoke(resource: Resource<AcaoMesa>) {
        // On Success, acaoGetMesaJuntar is set first, so its active observers are notified before
        // acaoMesa changes.
        when(resource) {
            is Resource.Success -> {
                (viewModel.acaoGetMesaJuntar as MutableLiveData<AcaoMesa?>).value = resource.data
                (viewModel.acaoMesa as MutableLiveData<AcaoMesa?>).value = resource.data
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
