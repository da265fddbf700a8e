/*
 * Shows a list of Produto rows, each with description, unit price, a quantity counter, a line
 * total and an image loaded by name. The caller supplies the list through update. The plus and
 * minus buttons change qtdingresso on those same Produto objects and redraw only that row.
 * qtdAdicionado and adicionados later read the objects to find products with quantity above zero.
 */
package br.com.melvavia.restaurante.ui.addingresso

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.loadImageFromApi
import br.com.melvavia.restaurante.databinding.ItemIngressoBinding
import br.com.melvavia.restaurante.model.produto.Produto

class IngressoAdapter : RecyclerView.Adapter<IngressoAdapter.ItemHolder>() {

    private var clickImagem: ((Produto) -> Unit)? = null
    private var lista: List<Produto> = ArrayList()

    fun setClickImagem(l: (Produto) -> Unit) {
        clickImagem = l
    }

    /**
     * Keeps the caller's list reference, so quantity changes land on the caller's Produto objects,
     * and redraws every row.
     */
    fun update(list: List<Produto>) {
        this.lista = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngressoAdapter.ItemHolder {
        return ItemHolder(
            ItemIngressoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return lista.size
    }

    override fun onBindViewHolder(holder: IngressoAdapter.ItemHolder, position: Int) {
        holder.bind(lista[position])
    }

    fun qtdAdicionado(): Int {
        return lista.count { produto -> (produto.qtdingresso > 0) }
    }

    fun adicionados(): List<Produto> {
        return lista.filter { produto -> produto.qtdingresso > 0 }
    }

    inner class ItemHolder(private val bind: ItemIngressoBinding) :
        RecyclerView.ViewHolder(bind.root) {
        /**
         * Listeners are set once per holder and read bindingAdapterPosition at click time, so a
         * recycled holder acts on the row it currently shows.
         */
        init {
            bind.btnmais.setOnClickListener {
                val produto = lista[bindingAdapterPosition]
                produto.qtdingresso += 1
                notifyItemChanged(bindingAdapterPosition)
            }

            bind.btnmenos.setOnClickListener {
                // At quantity 0 the click does nothing, so this button never makes the count
                // negative.
                if (lista[bindingAdapterPosition].qtdingresso == 0)
                    return@setOnClickListener

                val produto = lista[bindingAdapterPosition]
                produto.qtdingresso -= 1
                notifyItemChanged(bindingAdapterPosition)
            }
        }

        fun bind(produto: Produto) {
            bind.lbdescricao.text = produto.descricao
            bind.lbpreco.text = Helper.convertToCurrency(produto.preco)

            // For example, price 12.5 with quantity 3 shows 37.5 in currency form.
            bind.edttotal.text = Helper.convertToCurrency(produto.preco * produto.qtdingresso)
            bind.edtquantidade.text = produto.qtdingresso.toString()

            itemView.loadImageFromApi(produto.nomeimagemapi, bind.imgingresso)
        }
    }
}
