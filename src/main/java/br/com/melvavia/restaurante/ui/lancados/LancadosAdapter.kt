/*
 * Shows a list of ProdutoPedido rows with date, description, optional note, and a price line built
 * with Helper formatters. update swaps in a whole new list and redraws every row. Each row's
 * delete button passes its current item to the listener set through setClickExcluirListener.
 */
package br.com.melvavia.restaurante.ui.lancados

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemLancadoBinding
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido

class LancadosAdapter: RecyclerView.Adapter<LancadosAdapter.ItemHolder>()  {

    private var clickExcluirListener: ((ProdutoPedido)->Unit)? = null
    private var clickAddListener: ((ProdutoPedido)->Unit)? = null

    /**
     * Starts empty, so getItemCount is 0 until the first update.
     */
    private var lancadosList: List<ProdutoPedido> = arrayListOf()

    fun setClickAddListener(l: (ProdutoPedido)->Unit) {
        clickAddListener = l
    }

    fun setClickExcluirListener(l: (ProdutoPedido)->Unit) {
        clickExcluirListener = l
    }

    fun update(list: List<ProdutoPedido>) {
        this.lancadosList = list
        // This redraws all rows with no diffing, so any change to the list goes through here.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(ItemLancadoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return lancadosList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = lancadosList[position]
        holder.bind(item)
    }

    inner class ItemHolder(private val bind: ItemLancadoBinding) :RecyclerView.ViewHolder(bind.root) {

        init {
            // The listener is wired once per holder in init rather than in bind, and it reads the
            // position at click time, so a recycled holder reports the row it currently shows.
            bind.btnexcluir.setOnClickListener {
                val pos = bindingAdapterPosition
                // NO_POSITION occurs while the row is being removed or a layout is pending; the
                // click is then ignored.
                if (pos != RecyclerView.NO_POSITION) clickExcluirListener?.invoke(lancadosList[pos])
            }

        }

        fun bind(produtoPedido: ProdutoPedido) {

            bind.lbdatahora.text = produtoPedido.datahorainsercao
            bind.lbdescricao.text = produtoPedido.descricao
            // Visibility is set on every bind because holders are recycled; a row with a note
            // reused for one without must hide the label again.
            bind.lbobs.visibility = if (produtoPedido.obsercacao != "") View.VISIBLE else View.GONE
            if (produtoPedido.obsercacao != "") bind.lbobs.text = produtoPedido.obsercacao
            // The result reads "unit x Qtd: quantity = total". The total comes from the item and
            // is not computed here.
            bind.lbvalores.text = "${Helper.convertToCurrency(produtoPedido.unitario)} x Qtd: ${Helper.convertToDecimal(produtoPedido.quantidade)} = ${
                Helper.convertToCurrency(produtoPedido.total)}"
            bind.lbgarcon.visibility = View.GONE


        }
    }
}
