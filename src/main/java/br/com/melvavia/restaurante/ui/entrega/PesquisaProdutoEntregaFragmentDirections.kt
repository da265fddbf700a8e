/*
 * Builds argument-free NavDirections for the three actions that leave product search:
 * action_add_produto_entrega, action_lancados_entrega and action_fechamento_entrega. The private
 * constructor means callers use only the companion factories.
 */
package br.com.melvavia.restaurante.ui.entrega

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.melvavia.restaurante.R

class PesquisaProdutoEntregaFragmentDirections private constructor() {
  companion object {
    fun actionAddProdutoEntrega(): NavDirections =
        ActionOnlyNavDirections(R.id.action_add_produto_entrega)

    fun actionLancadosEntrega(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lancados_entrega)

    fun actionFechamentoEntrega(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fechamento_entrega)
  }
}
