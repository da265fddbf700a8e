/*
 * Routes an options-list Resource into MesaViewModel: success publishes the list to opcoesList,
 * errors set erro, and loading updates loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.opcoes.Opcoes

internal fun MesaViewModel.handleListaOpcoes(resource: Resource<List<Opcoes>>) {
    when (resource) {
        is Resource.Success -> {
            // No reset runs before publishing, and LiveData setValue must be called on the main
            // thread.
            resource.data.run {
                (opcoesList as MutableLiveData).value = this
            }
        }
        is Resource.Error -> erro.value = resource.error ?: ""
        is Resource.Loading -> loading.value = resource.isLoading
    }
}
