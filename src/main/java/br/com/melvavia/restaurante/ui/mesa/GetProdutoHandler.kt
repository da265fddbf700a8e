/*
 * Unwraps a Resource<Produto?> for MesaViewModel. Success hands the product straight to the
 * callback instead of storing it in LiveData, while Error and Loading update erro and loading.
 */
package br.com.melvavia.restaurante.ui.mesa

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.produto.Produto

internal class GetProdutoHandler(
    private val callback: (Produto) -> Unit,
    private val viewModel: MesaViewModel
) {
    suspend operator fun invoke(resource: Resource<Produto?>) {
        when(resource) {
            is Resource.Success -> {
                // The !! makes a Success with null data throw NullPointerException before the
                // callback runs.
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
