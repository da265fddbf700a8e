/*
 * Builds NavDirections for the three actions that leave the product search screen. Two carry no
 * arguments. actionDetalheproduto wraps a Produto, which is packed into a Bundle under the key
 * "produto" only when arguments is read.
 */
package br.com.melvavia.restaurante.ui.pesquisaprodutoficha

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.model.produto.Produto

import java.io.Serializable

/**
 * With a private constructor, instances come only from the companion factories.
 */
class PesquisaProdutoFragmentDirections private constructor() {
  companion object {
    fun actionLancados(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lancados)

    fun actionFechamento(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fechamento)

    fun actionDetalheproduto(produto: Produto): NavDirections =
        ActionDetalheproduto(produto)
  }

  private data class ActionDetalheproduto(
    public val produto: Produto
  ) : NavDirections {
    override val actionId: Int = R.id.action_detalheproduto

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
      val result = Bundle()
      // Parcelable is checked before Serializable. If Produto implements neither, the exception is
      // thrown when arguments is read, not when the action is created.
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
}
