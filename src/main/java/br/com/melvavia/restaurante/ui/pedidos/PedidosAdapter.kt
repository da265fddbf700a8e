/*
 * Shows each Pedido as one ItemPedidoBinding row. update replaces the whole list and redraws every
 * row. Each holder's click handler reads the list at tap time, so a tap matches the list that is
 * current then.
 */
package br.com.melvavia.restaurante.ui.pedidos

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemPedidoBinding
import br.com.melvavia.restaurante.model.pedido.Pedido

/**
 * Lists the orders of the chosen period. A tap on a row passes its order to the listener given to
 * setClickListener.
 */
class PedidosAdapter : RecyclerView.Adapter<PedidosAdapter.ItemHolder>() {

    private var clickListener: ((Pedido) -> Unit)? = null
    private var lista = listOf<Pedido>()

    inner class ItemHolder(private val bind: ItemPedidoBinding) : RecyclerView.ViewHolder(bind.root) {

        init {
            bind.item.setOnClickListener {
                // The handler is attached once per holder and finds its row by
                // bindingAdapterPosition when tapped, so a recycled holder needs no new handler.
                // NO_POSITION means the row is being removed or is not laid out yet, and such taps
                // are ignored. A tap before setClickListener does nothing, since clickListener is
                // still null.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) clickListener?.invoke(lista[pos])
            }
        }

        fun bind(pedido: Pedido) {
            bind.lbcodpedido.text = "Pedido: ${pedido.codpedido} | Cód. CControle: ${pedido.codpedidoccontrole}"
            bind.lbdatahora.text = Helper.formatDateTimeBR(pedido.dataemisao)
            bind.lbtotal.text = Helper.convertToCurrency(pedido.totalpedido)
            bind.lbstatus.text = "${pedido.status} | ${if (pedido.enviado) "Enviado" else "Não enviado"}"
        }
    }

    fun setClickListener(l: (Pedido) -> Unit) {
        clickListener = l
    }

    fun update(list: List<Pedido>) {
        // Every row is rebound because no per-item diff is computed. The list reference is kept as
        // given.
        this.lista = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemPedidoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = lista.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(lista[position])
    }
}
