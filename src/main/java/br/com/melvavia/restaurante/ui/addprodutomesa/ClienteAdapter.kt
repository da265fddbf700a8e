/*
 * Lists the ClienteMesa entries of a table and lets the user pick one at a time by tapping its
 * row. A tap clears the selecionado flag on the other entries, toggles it on the tapped one and
 * rebinds every row, whose check icon follows the flag; getSelecionado then reports the chosen
 * name.
 */
package br.com.melvavia.restaurante.ui.addprodutomesa

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.databinding.ItemOutrosBinding
import br.com.melvavia.restaurante.model.mesa.ClienteMesa

class ClienteAdapter : RecyclerView.Adapter<ClienteAdapter.ItemHolder>() {

    var clienteList: List<ClienteMesa> = mutableListOf()

    fun update(list: List<ClienteMesa>) {
        clienteList = list
        notifyDataSetChanged()
    }

    /**
     * Returns the nome of the first selected entry, or an empty string when none is selected.
     */
    fun getSelecionado(): String {
        return clienteList.find { it.selecionado == true }?.nome ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOutrosBinding.inflate(inflater, parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return clienteList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(clienteList[position])
    }

    inner class ItemHolder(private val bind: ItemOutrosBinding) :
            RecyclerView.ViewHolder(bind.root) {
        init {
            bind.root.setOnClickListener {
                clienteList.forEach {
                    // Others are cleared by comparing nome, so entries sharing the tapped name
                    // keep their flag.
                    if (it.nome != clienteList[bindingAdapterPosition].nome)
                        it.selecionado = false
                }
                // Toggling lets a second tap on the selected row leave no client selected.
                clienteList[bindingAdapterPosition].selecionado =
                        !clienteList[bindingAdapterPosition].selecionado

                // Every row is rebound because the previously selected row, anywhere in the list,
                // changed too.
                notifyItemRangeChanged(0, clienteList.size)
            }
        }

        fun bind(cli: ClienteMesa) {
            val context = bind.cbselecionado.context
            bind.lbdescricao.text = cli.nome
            bind.lbpreco.text = ""

            if (cli.selecionado){
                bind.cbselecionado.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_check_green)
            } else {
                bind.cbselecionado.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_uncheck)
            }

        }
    }
}
