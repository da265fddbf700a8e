/*
 * Routes an observation-list Resource into MesaViewModel: success publishes the list to obsList,
 * errors set erro, and loading updates loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.observacao.Observacao

internal fun MesaViewModel.handleListaObs(resource: Resource<List<Observacao>>) {
    when (resource) {
        is Resource.Success -> {
            // Unlike handleListaMesa, no limparVariaveis call comes first, so the rest of the view
            // model's state is left as it was.
            resource.data.run {
                (obsList as MutableLiveData).value = this
            }
        }

        is Resource.Error -> erro.value = resource.error ?: ""

        is Resource.Loading -> loading.value = resource.isLoading
    }
}
