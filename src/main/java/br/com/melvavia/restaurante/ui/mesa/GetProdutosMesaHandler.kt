/*
 * Stores a successful Resource<AcaoMesa> in MesaViewModel.acaoMesa. FecharMesaHandler,
 * GetMesaJuntarHandler and JuntarMesaHandler write the same field, so observers hold whichever
 * Success arrived last. Errors go to erro and loading state goes to loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

internal class GetProdutosMesaHandler(private val viewModel: MesaViewModel) {

    suspend operator fun invoke(resource: Resource<AcaoMesa>) {
        when(resource) {
            is Resource.Success -> {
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
