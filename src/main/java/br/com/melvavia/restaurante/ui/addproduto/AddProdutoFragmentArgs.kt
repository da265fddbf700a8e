/*
 * Carries the single required produto argument of a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the key "produto". Each method checks at runtime
 * whether Produto implements Parcelable or Serializable and picks the matching storage call, so
 * values written by toBundle or toSavedStateHandle are read back by fromBundle or
 * fromSavedStateHandle. Reading throws IllegalArgumentException when the key is missing or holds
 * null, and each method throws UnsupportedOperationException if Produto implements neither
 * interface.
 */
package br.com.melvavia.restaurante.ui.addproduto

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.melvavia.restaurante.model.produto.Produto
import java.io.Serializable

/**
 * Instances come from the fromBundle or fromSavedStateHandle factories, which validate the stored
 * value first, or from callers passing a non-null Produto directly.
 */
data class AddProdutoFragmentArgs(
    val produto: Produto
) : NavArgs {
    /**
     * The cast warning is silenced because the cast is reached only in the branch where Produto's
     * class is assignable to the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Produto::class.java)) {
            result.putParcelable("produto", this.produto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Produto::class.java)) {
            result.putSerializable("produto", this.produto as Serializable)
        } else {
            throw UnsupportedOperationException(
                Produto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Produto::class.java)) {
            result.set("produto", this.produto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Produto::class.java)) {
            result.set("produto", this.produto as Serializable)
        } else {
            throw UnsupportedOperationException(
                Produto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Silences the deprecation warning for the untyped Bundle.get used when reading.
     */
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddProdutoFragmentArgs {
            // Setting the class loader lets the bundle unmarshal a Parcelable Produto with the
            // app's own classes.
            bundle.classLoader = AddProdutoFragmentArgs::class.java.classLoader
            val __produto : Produto?
            if (bundle.containsKey("produto")) {
                if (Parcelable::class.java.isAssignableFrom(Produto::class.java) ||
                    Serializable::class.java.isAssignableFrom(Produto::class.java)) {
                    __produto = bundle.get("produto") as Produto?
                } else {
                    throw UnsupportedOperationException(Produto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected separately from a missing key, because
                // produto is non-null.
                if (__produto == null) {
                    throw IllegalArgumentException("Argument \"produto\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"produto\" is missing and does not have an android:defaultValue")
            }
            return AddProdutoFragmentArgs(__produto)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddProdutoFragmentArgs {
            val __produto : Produto?
            if (savedStateHandle.contains("produto")) {
                if (Parcelable::class.java.isAssignableFrom(Produto::class.java) ||
                    Serializable::class.java.isAssignableFrom(Produto::class.java)) {
                    __produto = savedStateHandle.get<Produto?>("produto")
                } else {
                    throw UnsupportedOperationException(Produto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__produto == null) {
                    throw IllegalArgumentException("Argument \"produto\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"produto\" is missing and does not have an android:defaultValue")
            }
            return AddProdutoFragmentArgs(__produto)
        }
    }
}
