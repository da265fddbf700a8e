/*
 * Shows a table's already-launched order items in a RecyclerView list and sends each row's
 * popup-menu choice back to the host through two callbacks. The host registers handlers with
 * cancelar and adicionar, then supplies data with update, which replaces the whole list and
 * redraws every row. Tapping a row opens a popup menu. Its cancel entry is shown only when the app
 * configuration allows cancelling from the tablet. A chosen entry calls the matching handler and
 * does nothing if that handler was never set.
 */
package br.com.melvavia.restaurante.ui.lancadosmesa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.databinding.ItemLancadoBinding
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido

class LancadosMesaAdapter : RecyclerView.Adapter<LancadosMesaAdapter.ItemHolder>() {

    /**
     * Starts empty, so the list shows zero rows until update is first called.
     */
    private var lancadosList: List<ProdutoPedido> = listOf()
    private var actionCancelar: ((ProdutoPedido) -> Unit)? = null
    private var actionAdicionar: ((Int) -> Unit)? = null

    fun cancelar(l: (ProdutoPedido) -> Unit) {
        actionCancelar = l
    }
    fun adicionar(l: (Int) -> Unit) {
        actionAdicionar = l
    }

    inner class ItemHolder(private val bind: ItemLancadoBinding):RecyclerView.ViewHolder(bind.root) {

        fun bind(produtoPedido: ProdutoPedido) {

            // The delete button is hidden on every bind, so rows act only through the popup menu.
            bind.btnexcluir.visibility = View.GONE
            bind.lbdatahora.text = produtoPedido.datahorainsercao
            bind.lbdescricao.text = produtoPedido.descricao
            bind.lbobs.text = produtoPedido.obsercacao
            // The values line is built as "unit x Qtd: quantity = total", with total read from the
            // item rather than computed here.
            bind.lbvalores.text =
                "${Helper.convertToCurrency(produtoPedido.unitario)} x " +
                        "Qtd: ${Helper.convertToDecimal(produtoPedido.quantidade)} = " +
                        Helper.convertToCurrency(produtoPedido.total)

            // Only the exact string "Cancelado" shows the label. Both branches set visibility
            // because recycled rows may still carry the previous item's state.
            bind.lbcancelado.visibility = if (produtoPedido.situacao == "Cancelado") View.VISIBLE else View.GONE

            bind.lbgarcon.text = produtoPedido.garcon
            // A note that is empty or only whitespace hides the observation line.
            bind.lbobs.visibility = if (produtoPedido.obsercacao.trim() != "") View.VISIBLE else View.GONE

            bind.item.setOnClickListener {
                val menu = PopupMenu(it.context, it)
                menu.inflate(R.menu.menu_mesa_lancados)
                // The `!!` throws if configuracao is null when a row is tapped.
                menu.menu.findItem(R.id.action_mesa_lancados_cancelar).isVisible = app().configuracao!!.cancelamentotablet
                menu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_mesa_lancados_cancelar   -> {
                            actionCancelar?.invoke(produtoPedido)
                            true
                        }
                        R.id.action_mesa_lancados_adicionar -> {
                            // Only the product code is passed on, not the whole item.
                            actionAdicionar?.invoke(produtoPedido.codproduto)
                            true
                        }
                        else -> false
                    }

                }
                menu.show()
            }

        }

    }

    fun update(list: List<ProdutoPedido>) {
        lancadosList = list
        // Rebinds every row, since no per-item change information is kept.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val bind = ItemLancadoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(bind)
    }

    override fun getItemCount(): Int {
        return lancadosList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(lancadosList[position])
    }
}
