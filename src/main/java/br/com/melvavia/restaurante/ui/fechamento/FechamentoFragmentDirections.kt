/*
 * Builds the argument-free navigation action R.id.action_fechamenot_pesquisa; the private
 * constructor leaves the companion function as the only entry point.
 */
package br.com.melvavia.restaurante.ui.fechamento

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.melvavia.restaurante.R

class FechamentoFragmentDirections private constructor() {
    companion object {
        fun actionFechamenotPesquisa(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fechamenot_pesquisa)
    }
}
