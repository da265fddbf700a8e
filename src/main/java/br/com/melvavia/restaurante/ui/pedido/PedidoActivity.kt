package br.com.melvavia.restaurante.ui.pedido

import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.databinding.ActivityPedidoBinding

/**
 * Hosts the ficha sale (nav_pedido: search, add, launched items, closing). The fragments share
 * the order through the activity-scoped view models; the screen closes when the order is saved or
 * cancelled.
 */
class PedidoActivity : BaseActivity<ActivityPedidoBinding>() {
    override fun inflateViewBinding(): ActivityPedidoBinding =
        ActivityPedidoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back navigation is swallowed on this screen: the order is left by saving or cancelling it
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }
}
