/*
 * Wraps the argument-free action_fechamento_ingresso id as NavDirections; the private constructor
 * leaves only the companion factory.
 */
package br.com.melvavia.restaurante.ui.addingresso

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.melvavia.restaurante.R

class AddIngressoFragmentDirections private constructor() {
  companion object {
    fun actionFechamentoIngresso(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fechamento_ingresso)
  }
}
