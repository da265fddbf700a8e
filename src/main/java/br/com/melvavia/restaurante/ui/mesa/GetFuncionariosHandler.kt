/*
 * Applies a Resource<List<Funcionario>> to MesaViewModel. Success publishes the list, which may be
 * null, through funcionarioList. Error and Loading update the erro and loading fields that every
 * handler here writes.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.funcionario.Funcionario

internal class GetFuncionariosHandler(private val viewModel: MesaViewModel) {
    suspend operator fun invoke(resource: Resource<List<Funcionario>>) {
        when(resource) {
            is Resource.Success -> {
                (viewModel.funcionarioList as MutableLiveData<List<Funcionario>?>).value = resource.data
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
