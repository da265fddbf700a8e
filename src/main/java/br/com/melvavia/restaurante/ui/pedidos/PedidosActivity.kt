package br.com.melvavia.restaurante.ui.pedidos

import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.databinding.ActivityPedidosBinding

/**
 * Hosts the order list (ListaPedidosFragment), which gets PedidosViewModel scoped to this activity.
 */
class PedidosActivity : BaseActivity<ActivityPedidosBinding>() {
    override fun inflateViewBinding(): ActivityPedidosBinding =
        ActivityPedidosBinding.inflate(layoutInflater)
}
