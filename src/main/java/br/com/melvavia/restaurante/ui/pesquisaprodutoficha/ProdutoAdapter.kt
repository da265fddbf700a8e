/*
 * Renders Produto rows with their code, an optional alternative code, the description and a
 * formatted price. Taps on the item view are forwarded to the registered listener. update replaces
 * the whole list and rebinds every row.
 */
package br.com.melvavia.restaurante.ui.pesquisaprodutoficha

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemProdutoBinding
import br.com.melvavia.restaurante.model.produto.Produto

class ProdutoAdapter: RecyclerView.Adapter<ProdutoAdapter.ItemHolder>() {

    private var clickListener: ((Produto) -> Unit)? = null
    private var lista = listOf<Produto>()

    inner class ItemHolder(private val bind: ItemProdutoBinding): RecyclerView.ViewHolder(bind.root) {

        init {
            // The click listener sits on the item view rather than on the binding root.
            bind.item.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.let {
                    it?.invoke(lista[pos]) }
            }
        }

        fun bind(produto: Produto) {
            bind.apply {
                lbcodigo.text = "Cód.: ${produto.codproduto}"
                // The alternative code is shown only when it differs from the empty string. For
                // example, codproduto 12 with codalternativoa "A7" yields "Cód.: 12 | Cód. Alt.:
                // A7", while an empty value leaves just "Cód.: 12".
                if (produto.codalternativoa != "")
                    lbcodigo.text = "Cód.: ${produto.codproduto} | Cód. Alt.: ${produto.codalternativoa}"

                lbdescricao.text = produto.descricao

                // Formatting is delegated to Helper.convertToCurrency.
                lbpreco.text = Helper.convertToCurrency(produto.preco)
            }
        }
    }

    fun setClickListener(l: ((Produto) -> Unit )){
        clickListener = l
    }

    fun update(list: List<Produto>) {
        this.lista = list
        // No diffing is done, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemProdutoBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = lista.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(lista[position])
    }

}
