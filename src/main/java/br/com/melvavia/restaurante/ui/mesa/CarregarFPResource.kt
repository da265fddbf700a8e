/*
 * Stores the loaded list of payment methods in formaPagamentoList, and sends errors and progress
 * to the same erro and loading LiveData used by the table-action handlers.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento

internal fun MesaViewModel.handleCarregarFPResource(resource: Resource<List<FormaPagamento>>?) {
    when (resource) {
        is Resource.Success -> (formaPagamentoList as MutableLiveData<List<FormaPagamento>?>).value = resource.data
        is Resource.Error -> erro.value = resource.error ?: ""
        is Resource.Loading -> loading.value = resource.isLoading
        else -> Unit
    }
}
