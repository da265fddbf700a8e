/*
 * Keeps the list of tables picked for joining. add appends a table and animates its insertion,
 * jaLancada lets the caller reject a table that is already picked, and each row's delete button
 * removes that table. mesaList is public and mutable, so outside code can read the final selection
 * straight from it.
 */
package br.com.melvavia.restaurante.ui.listamesa

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.base.getTipoMesa
import br.com.melvavia.restaurante.databinding.ItemMesaJuntarBinding
import br.com.melvavia.restaurante.model.mesa.Mesa

import java.util.ArrayList

class MesaJuntarAdapter : RecyclerView.Adapter<MesaJuntarAdapter.ItemHolder>() {
    var mesaList: ArrayList<Mesa> = ArrayList()

    fun add(mesa: Mesa) {
        mesaList.add(mesa)
        // The new item is always last, so its index is size - 1.
        notifyItemInserted(mesaList.size - 1)
    }

    /**
     * Tables are compared by nome only; the result is true if any picked table has that name.
     */
    fun jaLancada(nomeMesa: String): Boolean {
        return mesaList.find{it.nome == nomeMesa} != null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(ItemMesaJuntarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mesaList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val itemMesa = mesaList.get(position)
        holder.bind(itemMesa)
    }

    inner class ItemHolder(private val bind: ItemMesaJuntarBinding) :
            RecyclerView.ViewHolder(bind.root) {

        init{
            bind.btnexcluir.setOnClickListener{
                // The position is read at click time because earlier removals shift the rows, and
                // NO_POSITION is skipped.
                val posicao = bindingAdapterPosition
                if (posicao != RecyclerView.NO_POSITION) {
                    mesaList.remove(mesaList[posicao])
                    notifyItemRemoved(posicao)
                }
            }
        }

        fun bind(mesa: Mesa) {
            // The row text is the label returned by getTipoMesa(false), then ": ", then the table
            // name.
            bind.lbdescricao.text = getTipoMesa(false)+ ": " + mesa.nome
        }

    }
}
