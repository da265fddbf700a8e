/*
 * Builds the navigation requests that leave the launched-products screen. The closing action
 * carries no arguments. The add action packs a Produto into a Bundle under the key "produto".
 */
package br.com.melvavia.restaurante.ui.lancados

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.model.produto.Produto
import java.io.Serializable

class LancadosFragmentDirections private constructor() {
  private data class ActionLancadosAdd(
    val produto: Produto
  ) : NavDirections {
    override val actionId: Int = R.id.action_lancados_add

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Decides at runtime how Produto is stored, trying Parcelable first and then Serializable.
        // If Produto implements neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Produto::class.java)) {
          result.putParcelable("produto", this.produto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Produto::class.java)) {
          result.putSerializable("produto", this.produto as Serializable)
        } else {
          throw UnsupportedOperationException(Produto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns a direction with only the action id, so its argument Bundle is empty.
     */
    fun actionLancadosFechamento(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lancados_fechamento)

    fun actionLancadosAdd(produto: Produto): NavDirections = ActionLancadosAdd(produto)
  }
}
