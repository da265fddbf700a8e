/*
 * Shows a list of Cliente records in a RecyclerView, one row per client with name, neighbourhood,
 * phone and a composed address line. The whole list is swapped through update, and a tap on a row
 * hands that row's Cliente to the listener registered with setClickListener, if one was set.
 */
package br.com.melvavia.restaurante.ui.entrega

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.databinding.ItemClienteBinding
import br.com.melvavia.restaurante.model.cliente.Cliente

class ClienteAdapter : RecyclerView.Adapter<ClienteAdapter.ItemHolder>() {

    private var lista: List<Cliente> = mutableListOf()
    private var clickListener: ((Cliente) -> Unit)? = null

    fun setClickListener(l: (Cliente) -> Unit) {
        clickListener = l
    }

    /**
     * Keeps the given list as the backing data; notifyDataSetChanged then rebinds every visible
     * row, since no finer change is reported.
     */
    fun update(list: List<Cliente>) {
        this.lista = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            ItemClienteBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return lista.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(lista[position])
    }

    inner class ItemHolder(private val bind: ItemClienteBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder reports its current row; NO_POSITION, as during removal or pending
            // layout, skips the callback.
            bind.item.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) clickListener?.invoke(lista[pos])
            }
        }

        fun bind(cliente: Cliente) {
            bind.lbnome.text = cliente.razaosocialnome.trim()
            bind.lbbairro.text = cliente.bairro.trim()
            bind.lbtelefone.text = cliente.telefone.trim()

            // The address is built as street, then ", Nº number", then " - complement", each
            // skipped when blank; "Rua A", "10", "fundos" gives "Rua A, Nº 10 - fundos", and a
            // blank street gives the placeholder with the number still added.
            var logradouro = if (cliente.logradouro.trim() != "") {
                cliente.logradouro.trim()
            } else {
                "Sem logradouro cadastrado"
            }
            if (cliente.numero.trim() != "") {
                logradouro = "$logradouro, Nº ${cliente.numero.trim()}"
            }

            if (cliente.complemento.trim() != "") {
                logradouro = "$logradouro - ${cliente.complemento.trim()}"
            }

            bind.lbendereco.text = logradouro

        }
    }
}
