/*
 * Shows the payments recorded for a delivery order as a list and reports taps on a row's button to
 * a callback set by the owning screen. `update` swaps in the list to show, and each row displays
 * the payment method, the amount paid and, only when positive, the change.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemPagamentoBinding
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido

class PagamentoEntregaAdapter : RecyclerView.Adapter<PagamentoEntregaAdapter.ItemHolder>() {
    private var clickListener: ((PagamentoPedido) -> Unit)? = null
    private var pagamentoList = ArrayList<PagamentoPedido>()

    fun setClickListener(l: (PagamentoPedido) -> Unit) {
        this.clickListener = l
    }
    /**
     * A null list throws here because of `!!`, so callers must always pass a list.
     */
    fun update(list: ArrayList<PagamentoPedido>?) {
        // Keeps the passed list object itself, so later edits to it show only after another
        // `update`.
        this.pagamentoList = list!!
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemPagamentoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemHolder(binding)
    }
    override fun getItemCount(): Int = pagamentoList.size
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val pagamento = pagamentoList[position]
        holder.bind(pagamento)
    }
    inner class ItemHolder( private val bind: ItemPagamentoBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            bind.btnapagar.setOnClickListener {
                // The position is read when tapped so the callback gets the payment currently in
                // that row; NO_POSITION during removal is ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) clickListener?.invoke(pagamentoList[pos])
            }
        }

        fun bind(pagamento: PagamentoPedido) {
            with(pagamento){
                with(bind) {
                    lbformapagamento.text = descricao
                    lbvalorpago.text = "Pago: " + Helper.convertToCurrency(valorpago)
                    // Change is shown only when greater than zero, for example 5.0 shows the label
                    // and 0.0 hides it, so rows without change take no space for it.
                    if (troco > 0.0) {
                        lbtroco.visibility = View.VISIBLE
                        lbtroco.text = "Troco: " + Helper.convertToCurrency(troco)
                    } else lbtroco.visibility = View.GONE
                }
            }
        }
    }
}
