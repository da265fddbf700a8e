/*
 * Shows movements in a RecyclerView and reports item taps through one optional callback. update
 * swaps in a whole new list and redraws every row. Each holder wires its click once when it is
 * created and looks up the tapped movement from its current adapter position, so a recycled holder
 * reports the item it now shows.
 */
package br.com.melvavia.restaurante.ui.caixa

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemMovimentoBinding
import br.com.melvavia.restaurante.model.movimento.Movimento

class MovimentosAdapter : RecyclerView.Adapter<MovimentosAdapter.ItemHolder>() {

    /**
     * Replaced rather than mutated: update keeps a reference to the caller's list.
     */
    private var movimentoList: List<Movimento> = mutableListOf()
    /**
     * Stays null until setClickListener is called; until then taps do nothing.
     */
    private var clickListener: ((Movimento) -> Unit)? = null

    fun setClickListener(l: (Movimento) -> Unit) {
        clickListener = l
    }

    fun update(list: List<Movimento>) {
        movimentoList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemMovimentoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = movimentoList.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(movimentoList[position])
    }

    inner class ItemHolder(private val bind: ItemMovimentoBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {
            bind.item.setOnClickListener {
                // NO_POSITION is returned while the item is being removed or the layout is
                // pending, and such taps are ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) clickListener?.invoke(movimentoList[pos])
            }
        }

        fun bind(movimento: Movimento) {
            bind.edtabertura.setText("A.: ${Helper.formatDateTimeBR(movimento.datainicial)}")
            // An empty datafinal is shown as a bare label instead of being passed to the date
            // formatter.
            if (movimento.datafinal == "") {
                bind.edtfechamento.setText("F.: ")
            } else {
                bind.edtfechamento.setText("F.: ${Helper.formatDateTimeBR(movimento.datafinal)}")
            }
            bind.edtoperador.setText(movimento.operador)
        }
    }
}
