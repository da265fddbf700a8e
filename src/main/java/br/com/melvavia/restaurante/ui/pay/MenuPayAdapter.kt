/*
 * Feeds a list of strings into a RecyclerView, one text row per entry, and forwards each row tap
 * as its adapter position to a single optional listener.
 */
package br.com.melvavia.restaurante.ui.pay

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.databinding.PayMenuItemBinding

class MenuPayAdapter: RecyclerView.Adapter<MenuPayAdapter.ItemHolder>() {

    private var itemsList: ArrayList<String> = arrayListOf()
    private var onItemClick : ((Int) -> Unit)? = null

    fun setonItemClick(l : (Int) -> Unit){
        onItemClick = l
    }

    fun update(list: ArrayList<String>) {
        // Stores the caller's list reference and redraws every row, since no finer-grained change
        // is known.
        itemsList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bind = PayMenuItemBinding.inflate(inflater, parent, false)
        return ItemHolder(bind)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    inner class ItemHolder(private val bind: PayMenuItemBinding) : RecyclerView.ViewHolder(bind.root) {

        init {
            // The listener is read at tap time, so one set after the holders exist still takes
            // effect; with none set, taps do nothing.
            bind.item.setOnClickListener{
                onItemClick?.invoke(bindingAdapterPosition)
            }
        }

        fun bind(item: String) {
            bind.lbmenuitem.text = item
        }
    }
}
