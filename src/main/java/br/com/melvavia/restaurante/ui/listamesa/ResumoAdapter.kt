/*
 * Lists the products launched on a table for its summary; update replaces the whole list and
 * redraws it. Each row shows the insertion time, the description, a "unit x Qtd: quantity = total"
 * line, a cancelled marker and an observation that is hidden when blank.
 */
package br.com.melvavia.restaurante.ui.listamesa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemResumoMesaBinding
import br.com.melvavia.restaurante.model.produtopedido.ProdutoPedido

import java.util.ArrayList

class ResumoAdapter : RecyclerView.Adapter<ResumoAdapter.ItemHolder>() {

    private  var lancadosList: List<ProdutoPedido> = ArrayList()

    fun update(list: List<ProdutoPedido>) {
        lancadosList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflate = ItemResumoMesaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(inflate)
    }

    override fun getItemCount(): Int {
        return lancadosList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(lancadosList[position])
    }

    inner class ItemHolder(private val bind: ItemResumoMesaBinding) : RecyclerView.ViewHolder(bind.root) {

        fun bind(produtoMesa: ProdutoPedido) {

            bind.lbdatahora.text = produtoMesa.datahorainsercao
            bind.lbdescricao.text = produtoMesa.descricao
            bind.lbobs.text = produtoMesa.obsercacao

            // All three values come from the item and are formatted by Helper; the total is shown
            // as stored and is not recomputed from unit times quantity here.
            bind.lbvalores.text = Helper.convertToCurrency(produtoMesa.unitario) + " x Qtd: " + Helper.convertToDecimal(produtoMesa.quantidade) + " = " + Helper.convertToCurrency(produtoMesa.total)

            // Any situacao other than exactly "Válido" shows the cancelled label, including values
            // that differ only in accent or case.
            bind.lbcancelado.visibility = if (produtoMesa.situacao != "Válido") {
                View.VISIBLE

            } else {
                View.GONE
            }

            if (produtoMesa.obsercacao != "") {
                bind.lbobs.text = produtoMesa.obsercacao.toString()
            }

            // Visibility is decided from the label's trimmed text, so an observation made only of
            // spaces is hidden.
            bind.lbobs.visibility = if (bind.lbobs.text.trim() == ""){
                View.GONE
            } else {
                View.VISIBLE
            }

        }
    }


}
