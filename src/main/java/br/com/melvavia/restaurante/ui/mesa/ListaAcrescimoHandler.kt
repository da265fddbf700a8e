/*
 * Publishes a Resource<List<Acrescimo>> into MesaViewModel. The Success list goes to acrescimoList
 * through a cast to MutableLiveData, and Error and Loading go to erro and loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.acrescimo.Acrescimo

internal class ListaAcrescimoHandler(private val viewModel: MesaViewModel) {
    /**
     * Must run on the main thread, since each branch assigns LiveData.value directly.
     */
    suspend operator fun invoke(resource: Resource<List<Acrescimo>>) {
        when(resource) {
            is Resource.Success -> {
                (viewModel.acrescimoList as MutableLiveData<List<Acrescimo>?>).value = resource.data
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
