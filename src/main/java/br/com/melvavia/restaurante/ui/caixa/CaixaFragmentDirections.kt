/*
 * Builds argument-free NavDirections for the action_caixa_movimentos navigation action; the
 * private constructor leaves only the companion factory usable.
 */
package br.com.melvavia.restaurante.ui.caixa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.melvavia.restaurante.R

class CaixaFragmentDirections private constructor() {
    companion object {
        fun actionCaixaMovimentos(): NavDirections =
            ActionOnlyNavDirections(R.id.action_caixa_movimentos)

    }
}
