/*
 * Shows products in a list, each row with its description, its price formatted as currency and an
 * image loaded from the API, and passes two kinds of taps to callbacks the caller supplies. The
 * caller registers the callbacks with setClickListener and setClickImagem and pushes data with
 * update. Each holder looks up the product in the adapter's current list when it is tapped, not
 * when it is bound.
 */
package br.com.melvavia.restaurante.ui.pesquisaprodutoficha

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.loadImageFromApi
import br.com.melvavia.restaurante.databinding.ItemProdutoFotoBinding
import br.com.melvavia.restaurante.model.produto.Produto

class ProdutoAdapterFoto : RecyclerView.Adapter<ProdutoAdapterFoto.ItemHolder>() {

    /**
     * Only update replaces this list, so getItemCount, onBindViewHolder and the click lookups all
     * index the same list.
     */
    private var lista: List<Produto> = ArrayList()

    private var clickListener: ((Produto) -> Unit)? = null
    private var clickImagem: ((Produto) -> Unit)? = null

    fun setClickListener(l: (Produto) -> Unit) {
        this.clickListener = l
    }

    fun setClickImagem(l: (Produto) -> Unit) {
        this.clickImagem = l
    }

    /**
     * Every row is redrawn, because no per-item difference is computed.
     */
    fun update(list: List<Produto>) {
        this.lista = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bind = ItemProdutoFotoBinding.inflate(inflater, parent, false)
        return ItemHolder(bind)
    }

    override fun getItemCount(): Int {
        return this.lista.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(this.lista[position])
    }

    inner class ItemHolder(private val bind: ItemProdutoFotoBinding) :
        RecyclerView.ViewHolder(bind.root) {

        /**
         * The listeners are attached once per holder instead of in bind, because holders are
         * recycled across positions. NO_POSITION ends the tap without a callback, so the list is
         * never indexed with it.
         */
        init {
            bind.btnproduto.setOnClickListener {
                val pos = this.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                this@ProdutoAdapterFoto.clickListener?.invoke(this@ProdutoAdapterFoto.lista[pos])
            }
            bind.btnverfoto.setOnClickListener {
                val pos = this.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                this@ProdutoAdapterFoto.clickImagem?.invoke(this@ProdutoAdapterFoto.lista[pos])
            }
        }

        fun bind(produto: Produto) {
            bind.lbdescricao.text = produto.descricao
            bind.lbpreco.text = Helper.convertToCurrency(produto.preco)

            val urlImage = produto.nomeimagemapi

            this.itemView.loadImageFromApi(
                urlImage,
                bind.imgproduto
            )
        }
    }

}
