/*
 * Shows a list of Opcoes as tappable rows with a check or uncheck icon, and caps how many can be
 * selected at qtd. update swaps in a whole new list and redraws everything. A tap toggles the
 * tapped item's selecionado flag in place and redraws only that row, while qtdSelecionado recounts
 * the selections on each tap.
 */
package br.com.melvavia.restaurante.ui.addprodutomesa

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemOutrosBinding
import br.com.melvavia.restaurante.model.opcoes.Opcoes

class OpcoesAdapter(
    private val qtd: Int,
    private val context: Context
) : RecyclerView.Adapter<OpcoesAdapter.ItemHolder>() {

    /**
     * Assigning this directly skips the redraw, so update is the path that keeps the rows in step
     * with the data.
     */
    var opcoesList = listOf<Opcoes>()
    fun update(list: List<Opcoes>) {
        opcoesList = list
        notifyDataSetChanged()
    }

    fun getSelecionado(): String{

        return ""
    }

    /**
     * Counts on every call instead of keeping a counter. With qtd 2 and two rows selected, a tap
     * on a third row is refused, so taps alone never push the count past qtd.
     */
    fun qtdSelecionado() = opcoesList.count { it.selecionado }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding =
            ItemOutrosBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemHolder(binding)
    }

    override fun getItemCount() = opcoesList.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(opcoesList[position])
    }

    inner class ItemHolder(private val bind: ItemOutrosBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {
            bind.root.setOnClickListener {

                // Once the limit is reached, only deselecting is allowed
                if(qtdSelecionado() >= qtd)
                        // Only an unselected row is refused at the limit; a selected row falls
                        // through and gets toggled off.
                        if(!opcoesList[bindingAdapterPosition].selecionado){
                            // Picks the singular or plural wording, so qtd 1 reads "opção" and qtd
                            // 3 reads "opções".
                            if(qtd == 1)
                                Helper.showMensagem(context, "Selecione apenas $qtd opção")
                            else
                                Helper.showMensagem(context, "Selecione apenas $qtd opções")
                            return@setOnClickListener
                        }

                // Changes the Opcoes object held in the list given to update, so the caller's list
                // sees the new flag too.
                opcoesList[bindingAdapterPosition].selecionado = !opcoesList[bindingAdapterPosition].selecionado
                notifyItemChanged(bindingAdapterPosition)

            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(op: Opcoes) {
            bind.lbdescricao.text = op.descricao
            bind.lbpreco.text = ""

            // The state is drawn as the checkbox view's background drawable, not through any
            // checked property.
            if(op.selecionado)
                bind.cbselecionado.background = ContextCompat.getDrawable(bind.cbselecionado.context, R.drawable.ic_check_green)
            else
                bind.cbselecionado.background = ContextCompat.getDrawable(bind.cbselecionado.context, R.drawable.ic_uncheck)

        }

    }
}
