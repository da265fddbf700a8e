/*
 * Builds argument-free NavDirections for the two actions that leave customer search: on to product
 * search, or to the new-customer screen.
 */
package br.com.melvavia.restaurante.ui.entrega

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.melvavia.restaurante.R

class PesquisaClienteEntregaFragmentDirections private constructor() {
  companion object {
    fun actionPesquisaProdutoEntrega(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pesquisa_produto_entrega)

    fun actionNovoCliente(): NavDirections = ActionOnlyNavDirections(R.id.action_novo_cliente)
  }
}
