/*
 * Builds the navigation actions for the table product-search screen. Each companion function wraps
 * one nav graph action id, with no arguments, and the private constructor means the companion is
 * the only way to get them.
 */
package br.com.melvavia.restaurante.ui.pesquisaprodutomesa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.melvavia.restaurante.R

class PesquisaProdutoMesaFragmentDirections private constructor() {
  companion object {
    fun actionPesquisaVoltaMesa(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pesquisa_volta_mesa)

    fun actionAddProdutoMesa(): NavDirections = ActionOnlyNavDirections(R.id.action_add_produto_mesa)

    fun actionLancadosMesaExibir(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lancados_mesa_exibir)

    fun actionPreviaMesa(): NavDirections = ActionOnlyNavDirections(R.id.action_previa_mesa)
  }
}
