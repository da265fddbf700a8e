/*
 * Shows the list of Sincronizar rows, one SincronizarViewHolder per item, with the whole list
 * replaced through update.
 */
package br.com.melvavia.restaurante.ui.sincronizar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.databinding.ItemSincronizarBinding
import br.com.melvavia.restaurante.model.sincronizar.Sincronizar

class SincronizarAdapter : RecyclerView.Adapter<SincronizarViewHolder>() {

    /**
     * Starts empty, so the list shows nothing before the first update.
     */
    private var lista: List<Sincronizar> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SincronizarViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bind = ItemSincronizarBinding.inflate(inflater, parent, false)
        return SincronizarViewHolder(bind)
    }

    override fun getItemCount() = lista.size

    override fun onBindViewHolder(holder: SincronizarViewHolder, position: Int) {
        holder.bind(lista[position])
    }

    /**
     * Keeps the given list by reference and redraws every row with no per-item diff; an empty list
     * clears the screen.
     */
    fun update(list: List<Sincronizar>) {
        lista = list
        notifyDataSetChanged()
    }
}
