/*
 * Shows PagamentoPedido entries in a RecyclerView, one ItemPagamentoBinding row each, and passes a
 * tap on a row's btnapagar button to a callback set by the caller. The caller supplies data
 * through update, which replaces the whole list and redraws every row. The click handler looks up
 * the entry by the holder's current adapter position in that same list, so it always reads the
 * list most recently passed to update.
 */
package br.com.melvavia.restaurante.ui.fechamento

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemPagamentoBinding
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido

class PagamentoAdapter : RecyclerView.Adapter<PagamentoAdapter.ItemHolder>() {
    private var pagamentoList: List<PagamentoPedido> = arrayListOf()
    private var clickListener: ((PagamentoPedido) -> Unit)? = null

    fun setClickListener(l: (PagamentoPedido) -> Unit) {
        clickListener = l
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it only
     * appear on screen after another update.
     */
    fun update(list: List<PagamentoPedido>) {
        this.pagamentoList = list
        notifyDataSetChanged()

    }

    inner class ItemHolder(private val bind: ItemPagamentoBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {

            bind.btnapagar.setOnClickListener {

                // bindingAdapterPosition is NO_POSITION (-1) while the holder is not bound to a
                // valid position, and indexing the list with it would throw.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    clickListener?.invoke(
                        pagamentoList[pos]
                    )
                }

            }

        }

        fun bind(pagamento: PagamentoPedido) {
            bind.lbformapagamento.text = pagamento.descricao
            bind.lbvalorpago.text = "Pago: " + Helper.convertToCurrency(pagamento.valorpago)
            // The change line appears only when troco is positive, and zero hides it. GONE also
            // removes its space, so a recycled row never keeps a change value from an earlier
            // payment.
            if (pagamento.troco>0.0){
                bind.lbtroco.visibility=View.VISIBLE
                bind.lbtroco.text = "Troco: " + Helper.convertToCurrency(pagamento.troco)
            }else{
                bind.lbtroco.visibility=View.GONE
            }
        }
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemHolder {
        val view =
            ItemPagamentoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return pagamentoList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(pagamentoList[position])
    }
}
