/*
 * Shows the products already added to a delivery order as a list, one row per product, and reports
 * taps on a row's delete button to a callback set by the owning screen. The adapter keeps whatever
 * list `update` last received and redraws every row from it. Each row holder looks up its product
 * by its current adapter position when the button is tapped, so the callback gets the product
 * shown in that row.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemProdutoEntregaBinding
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa

class LancadosEntregaAdapter :  RecyclerView.Adapter<LancadosEntregaAdapter.ItemHolder>() {
    /**
     * Stays null until `setClickExcluirListener` is called, so delete taps before that do nothing.
     */
    private var clickExcluirListener: ((ProdutoMesa) -> Unit)? = null
    /**
     * Holds the caller's list object itself rather than a copy, so callers that change that list
     * must call `update` again for the rows to match.
     */
    private var lancadosList: MutableList<ProdutoMesa> = mutableListOf()

    fun setClickExcluirListener(l:(ProdutoMesa) -> Unit) {
        clickExcluirListener = l
    }

    fun update(list: MutableList<ProdutoMesa>) {
        this.lancadosList = list
        // Redraws all rows, because no per-item change information is tracked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemProdutoEntregaBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemHolder(binding)
    }

    override fun getItemCount() = lancadosList.size


    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(lancadosList[position])
    }

    inner class ItemHolder( private val bind: ItemProdutoEntregaBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            bind.btnexcluir.setOnClickListener {
                // The position is read at tap time rather than captured in `bind`, so the product
                // looked up stays correct after rows move; taps on a row being removed give
                // NO_POSITION and are ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) clickExcluirListener?.invoke(lancadosList[pos])
            }
        }
        @SuppressLint("SetTextI18n")
        fun bind(produtoEntrega: ProdutoMesa) {
            with(produtoEntrega) {
                with(bind) {
                    lbdescricao.text = descricao
                    lbobs.text = obsercacao
                    lbvalores.text = Helper.convertToCurrency(unitario) + " x Qtd: " + Helper.convertToDecimal(quantidade) + " = " + Helper.convertToCurrency(total)
                    // The notes line is hidden only when the observation is blank after trimming
                    // and there are no extras.
                    lbobs.visibility = if (obsercacao.trim() == ""  && acrescimos.isEmpty()) View.GONE else View.VISIBLE
                    // Builds the notes text, for example observation " sem cebola " with one extra
                    // of quantity 2 "bacon" gives "OBS.: sem cebola Acres.:  2 - bacon,".
                    var resumoAcres = if (obsercacao.trim() != "") "OBS.: " + obsercacao.trim() else ""
                    if (acrescimos.isNotEmpty()) {
                        resumoAcres += " Acres.: "
                        acrescimos.forEach {
                            val qtd = it.quantidade
                            val descricao = it.descricao
                            resumoAcres += " $qtd - $descricao,"
                        }
                    }
                    // Replaces the text set earlier from the raw observation, so the row shows
                    // this combined summary.
                    bind.lbobs.text = resumoAcres

                }
            }
        }
    }
}
