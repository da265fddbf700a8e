/*
 * Lists notes as toggleable rows and joins the selected ones into one comma-separated string.
 * update replaces the list and redraws every row. A tap flips selecionado on the Observacao object
 * itself and redraws only that row. The selection therefore lives in the list items, and
 * getSelecionado reads it from there.
 */
package br.com.melvavia.restaurante.ui.addprodutomesa

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.databinding.ItemOutrosBinding
import br.com.melvavia.restaurante.model.observacao.Observacao

class ObservacaoAdapter : RecyclerView.Adapter<ObservacaoAdapter.ItemHolder>() {

    /**
     * update stores the caller's list itself, so toggling selecionado changes the objects the
     * caller passed in.
     */
    var observacaoList: List<Observacao> = ArrayList()

    fun update(list: List<Observacao>) {
        observacaoList = list

        notifyDataSetChanged()
    }

    /**
     * Keeps list order; e.g. selected "sem sal" and "bem passado" give "sem sal, bem passado", and
     * no selection gives an empty string.
     */
    fun getSelecionado(): String =
        observacaoList.filter { k -> k.selecionado }.run {

            var obs = ""
            forEach {
                if (obs == "") obs = it.observacao
                else obs += ", ${it.observacao}"
            }

            obs
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemOutrosBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = observacaoList.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = observacaoList[position]

        holder.let { _holder ->
            _holder.bind(item)
        }
    }

    inner class ItemHolder(private val bind: ItemOutrosBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {
            // Set once per holder; bindingAdapterPosition is read at click time, so a recycled
            // holder toggles the item it currently shows.
            bind.root.setOnClickListener {

                observacaoList[bindingAdapterPosition].apply {
                    selecionado = !selecionado
                }
                notifyItemChanged(bindingAdapterPosition)
            }
        }

        fun bind(obs: Observacao) {
            bind.lbdescricao.text = obs.observacao
            // Cleared so a recycled row never shows a leftover price text.
            bind.lbpreco.text = ""

            // The check drawable follows selecionado, so the redraw after a tap shows the new
            // state.
            if (obs.selecionado) bind.cbselecionado.background =
                ContextCompat.getDrawable(bind.cbselecionado.context, R.drawable.ic_check_green)
            else bind.cbselecionado.background =
                ContextCompat.getDrawable(bind.cbselecionado.context, R.drawable.ic_uncheck)
        }
    }
}
