/*
 * Shows Grupo items as a single-choice selector in a RecyclerView. Tapping a row clears
 * selecionado on every group, sets it on the tapped one, rebinds all rows so their background and
 * text colour follow the flag, and then hands the group to the registered listener. The selection
 * lives on the Grupo objects themselves, so whoever supplied the list through update sees the same
 * flags.
 */
package br.com.melvavia.restaurante.ui.pesquisaprodutoficha

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.databinding.ItemGrupoBinding
import br.com.melvavia.restaurante.model.grupo.Grupo

class GrupoAdapter: RecyclerView.Adapter<GrupoAdapter.ItemHolder>() {

    private var clickListener: ((Grupo) -> Unit)? = null
    private var grupoList = listOf<Grupo>()

    inner class ItemHolder(private val bind: ItemGrupoBinding): RecyclerView.ViewHolder(bind.root) {

        init {
            bind.root.setOnClickListener {
                // While the item is being removed or its layout is pending, bindingAdapterPosition
                // is NO_POSITION, and the tap is ignored.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                for(item in grupoList){
                    item.selecionado = false
                }
                grupoList[pos].selecionado = true
                // The full range is rebound because the previously highlighted row may be anywhere
                // in the list and must lose its highlight too.
                notifyItemRangeChanged(0, grupoList.size)

                // The selection still changes when no listener has been set. Only the callback is
                // skipped.
                clickListener.let {
                    it?.invoke(grupoList[pos]) }
            }
        }

        fun bind(grupo: Grupo) {
            bind.apply {
                nomegrupo.text = grupo.nomegrupo
                // A selected row gets category_bg with white text. Every other row gets bg_grupo
                // with black text.
                if (grupo.selecionado){
                    root.background = ContextCompat.getDrawable(root.context, R.drawable.category_bg)
                    nomegrupo.setTextColor(Color.WHITE)
                }
                else {
                    root.background = ContextCompat.getDrawable(root.context, R.drawable.bg_grupo)
                    nomegrupo.setTextColor(Color.BLACK)
                }
            }
        }
    }

    fun setClickListener(l: ((Grupo) -> Unit )){
        clickListener = l
    }

    fun update(list: List<Grupo>) {
        this.grupoList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemGrupoBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = grupoList.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(grupoList[position])
    }
}
