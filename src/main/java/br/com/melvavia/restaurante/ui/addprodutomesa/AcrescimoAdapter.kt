/*
 * Shows a list of Acrescimo entries, each with minus and plus buttons that change its quantidade
 * in place and recompute its total as quantidade times preco. Because the holders edit the list's
 * own objects, getSelecionado reads the current quantities directly and returns those above zero,
 * with no separate selection state.
 */
package br.com.melvavia.restaurante.ui.addprodutomesa

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemAcrescimoBinding
import br.com.melvavia.restaurante.model.acrescimo.Acrescimo

class AcrescimoAdapter : RecyclerView.Adapter<AcrescimoAdapter.ItemHolder>() {

    /**
     * Replaced as a whole by update; the holders mutate the elements of whichever list is current.
     */
    var acrescimoList: List<Acrescimo> = mutableListOf()

    fun update(list: List<Acrescimo>) {
        acrescimoList = list
        notifyDataSetChanged()
    }

    /**
     * Returns the same Acrescimo objects that the rows edit; an empty list results when no
     * quantity is positive.
     */
    fun getSelecionado(): ArrayList<Acrescimo> {
        val acresciList = arrayListOf<Acrescimo>()
        acrescimoList.forEach {
            if (it.quantidade > 0) {
                acresciList.add(it)
            }
        }
        return acresciList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAcrescimoBinding.inflate(inflater, parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return acrescimoList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(acrescimoList[position])
    }

    inner class ItemHolder(private val bind: ItemAcrescimoBinding) :
            RecyclerView.ViewHolder(bind.root) {
        init {
            bind.btnmenos.setOnClickListener {
                // The guard keeps quantidade from going below zero; at zero the press does
                // nothing.
                if (acrescimoList[bindingAdapterPosition].quantidade > 0){
                    acrescimoList[bindingAdapterPosition].quantidade--
                    acrescimoList[bindingAdapterPosition].total =
                            acrescimoList[bindingAdapterPosition].quantidade *
                                    acrescimoList[bindingAdapterPosition].preco

                    // Only the changed row is rebound, refreshing its quantity and total text.
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
            bind.btnmais.setOnClickListener {
                // No upper limit is checked; for example quantidade 2 at preco 3.50 becomes 3 with
                // total 10.50.
                acrescimoList[bindingAdapterPosition].quantidade++
                acrescimoList[bindingAdapterPosition].total =
                        acrescimoList[bindingAdapterPosition].quantidade *
                                acrescimoList[bindingAdapterPosition].preco

                notifyItemChanged(bindingAdapterPosition)
            }
        }

        fun bind(acrescimo: Acrescimo) {
            bind.lbdescricao.text = acrescimo.descricao
            bind.lbpreco.text = Helper.convertToCurrency(acrescimo.preco)
            bind.edtquantidade.setText(acrescimo.quantidade.toString())
            // Cleared first because holders are reused, so a row with quantity zero never shows a
            // total left from another item.
            bind.lbtotal.text = ""
            if (acrescimo.quantidade > 0){
                bind.lbtotal.text = Helper.convertToCurrency(acrescimo.total)
            }
        }
    }
}
