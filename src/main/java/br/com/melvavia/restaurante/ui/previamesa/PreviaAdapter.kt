/*
 * Lists the products already launched on a table in a RecyclerView, one row per ProdutoMesa, and
 * passes row actions out through callbacks. The owner hands over a list with update and registers
 * handlers with cancelar and adicionar. Tapping a row opens a popup menu whose items call those
 * handlers with the row's product or its product code. exibeAdicionar decides whether the add item
 * appears in that menu.
 */
package br.com.melvavia.restaurante.ui.previamesa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemLancadoBinding
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa

class PreviaAdapter(var exibeAdicionar: Boolean = true) : RecyclerView.Adapter<PreviaAdapter.ItemHolder>() {

    private var lancadosList = arrayListOf<ProdutoMesa>()

    /**
     * Stays null until cancelar is called, so until then choosing the cancel item does nothing.
     */
    private var actionCancelar: ((ProdutoMesa) -> Unit)? = null
    fun cancelar(l: (ProdutoMesa) -> Unit) {
        actionCancelar = l
    }

    private var actionAdicionar: ((Int) -> Unit)? = null
    fun adicionar(l: (Int) -> Unit) {
        actionAdicionar = l
    }

    fun update(list: ArrayList<ProdutoMesa>){
        // Keeps the caller's list by reference, so later changes the caller makes to it show only
        // after notifyDataSetChanged runs again.
        this.lancadosList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(ItemLancadoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return lancadosList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(lancadosList[position])
    }

    inner class ItemHolder(private val bind: ItemLancadoBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(produtoMesa: ProdutoMesa) {
            // The delete button is always hidden in this list, so row actions go only through the
            // popup menu.
            bind.btnexcluir.visibility = View.GONE

            bind.lbdatahora.text = produtoMesa.datahorainsercao
            bind.lbdescricao.text = produtoMesa.descricao
            bind.lbobs.text = produtoMesa.obsercacao
            bind.lbvalores.text = "${Helper.convertToCurrency(produtoMesa.unitario)} x Qtd: ${Helper.convertToDecimal(produtoMesa.quantidade)} = ${Helper.convertToCurrency(produtoMesa.total)}"

            val size = produtoMesa.acrescimos.size
            // Builds "Acrésc: " followed by "quantidade - descricao" entries joined by ", ". For
            // example, extras (2, Queijo) and (1, Bacon) give "Acrésc: 2 - Queijo, 1 - Bacon".
            var obs = "Acrésc: "
            produtoMesa.acrescimos.forEachIndexed { index, acrescimo ->
                obs += "${acrescimo.quantidade} - ${acrescimo.descricao}"
                if (index < (size - 1)) {
                    obs += ", "
                }
            }
            // With no extras only the prefix is left, so it is cleared and not shown.
            if (obs == "Acrésc: ") {
                obs = ""
            }
            // If both are present, the observation comes first and the extras go on a new line. If
            // there are only extras, they replace the text. Otherwise the observation text set
            // above is kept.
            if (produtoMesa.obsercacao != "" && obs != "") {
                bind.lbobs.text = "${produtoMesa.obsercacao}\n" + obs
            } else if (produtoMesa.obsercacao == "" && obs != "") {
                bind.lbobs.text = obs
            }
            // Also hides the label when the observation holds only whitespace.
            bind.lbobs.visibility = if (bind.lbobs.text.trim() != "") View.VISIBLE else View.GONE

            bind.item.setOnClickListener { view ->
                val popup = PopupMenu(view.context, view)
                popup.inflate(R.menu.menu_mesa_lancados)

                // Hidden when exibeAdicionar is false, so only the cancel action stays reachable.
                popup.menu.findItem(R.id.action_mesa_lancados_adicionar).isVisible = exibeAdicionar

                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_mesa_lancados_adicionar -> {
                            actionAdicionar?.invoke(produtoMesa.codproduto)
                            // Returning true marks the click as handled. Unknown ids return false.
                            true
                        }
                        R.id.action_mesa_lancados_cancelar -> {
                            actionCancelar?.invoke(produtoMesa)
                            true
                        }
                        else -> false
                    }
                }
                popup.show()
            }
        }
    }
}
