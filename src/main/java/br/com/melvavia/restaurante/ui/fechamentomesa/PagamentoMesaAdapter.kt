/*
 * Lists PagamentoMesa payments in a RecyclerView using the same ItemPagamentoBinding row as the
 * order payment list, and reports a tap on btnapagar to a caller-set callback. Callers hand over
 * the list through update, which replaces it and redraws all rows. Each row shows the payment
 * method, adds the payer's name when one is given, and shows the amount paid and any change. The
 * click handler resolves the tapped row by its adapter position in the current list.
 */
package br.com.melvavia.restaurante.ui.fechamentomesa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.databinding.ItemPagamentoBinding
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa

class PagamentoMesaAdapter : RecyclerView.Adapter<PagamentoMesaAdapter.ItemHolder>() {
    private var pagamentoList: ArrayList<PagamentoMesa> = arrayListOf()
    private var clickListener: ((PagamentoMesa) -> Unit)? = null

    fun setClickListener(l: (PagamentoMesa) -> Unit) {
        clickListener = l
    }

    /**
     * The list must not be null, because !! throws a NullPointerException on null. It is stored by
     * reference and never copied.
     */
    fun update(list: ArrayList<PagamentoMesa>?) {
        this.pagamentoList = list!!
        notifyDataSetChanged()

    }

    inner class ItemHolder(private val bind: ItemPagamentoBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init {

            bind.btnapagar.setOnClickListener {

                val pos = bindingAdapterPosition
                // A holder that is not bound to a valid position reports NO_POSITION, so the tap
                // is ignored rather than indexing with -1.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener?.invoke(
                    pagamentoList[pos]
                )

            }

        }

        fun bind(pagamento: PagamentoMesa) {
            // A blank or whitespace-only nomepagador shows the method alone. Otherwise the trimmed
            // name is appended in parentheses: descformapgto "Cartão" with nomepagador " Pagador 2
            // " gives "Cartão (Pagador 2)".
            if (pagamento.nomepagador.trim().toString() == "") bind.lbformapagamento.text =
                pagamento.descformapgto else bind.lbformapagamento.text =
                pagamento.descformapgto + " (" + pagamento.nomepagador.trim().toString() + ")"
            bind.lbvalorpago.text = "Pago: " + Helper.convertToCurrency(pagamento.valorpago)
            // A positive troco shows the change line. Otherwise GONE hides it and frees its space,
            // so recycled rows carry no stale change.
            if (pagamento.troco>0.0){
                bind.lbtroco.visibility=View.VISIBLE
                bind.lbtroco.text = "Troco: " + Helper.convertToCurrency(pagamento.troco)
            }else{
                bind.lbtroco.visibility=View.GONE
            }
        }
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemHolder {
        val view =
            ItemPagamentoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return pagamentoList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(pagamentoList[position])
    }
}
