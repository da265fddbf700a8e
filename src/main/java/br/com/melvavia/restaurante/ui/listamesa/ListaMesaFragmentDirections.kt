/*
 * Builds navigation actions that carry no arguments, one for entering a table and one for closing
 * a table, from the table list. The private constructor leaves the companion functions as the only
 * way in.
 */
package br.com.melvavia.restaurante.ui.listamesa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.melvavia.restaurante.R

class ListaMesaFragmentDirections private constructor() {
    companion object {
        fun actionEntrarMesa(): NavDirections = ActionOnlyNavDirections(R.id.action_entrarMesa)
        fun actionFechamentoMesa(): NavDirections = ActionOnlyNavDirections(R.id.action_fechamento_mesa)
    }
}
