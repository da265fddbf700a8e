/*
 * Shows the restaurant tables as a list in which each row's colour, labels and options button
 * depend on the table status and the app configuration. The host first registers the action
 * callbacks through the setter functions and then passes the tables in through update. Each row's
 * options button opens a popup menu that is built fresh on every tap, so the entries it shows
 * follow the current configuration. Clicks and menu choices read the row's current adapter
 * position and look the Mesa up in mesaList at that moment.
 */
package br.com.melvavia.restaurante.ui.listamesa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.databinding.ItemMesaBinding
import br.com.melvavia.restaurante.model.mesa.Mesa

class ListaMesaAdapter : RecyclerView.Adapter<ListaMesaAdapter.ItemHolder>() {

    /**
     * This holds the list given to update and starts empty from init, so getItemCount returns 0
     * until the first update.
     */
    private lateinit var mesaList: List<Mesa>

    /**
     * Each callback stays null until its setter is called, and it is invoked with ?., so an action
     * that was never registered does nothing.
     */
    private var clickMesa: ((Mesa) -> Unit)? = null
    private var actionConta: ((Mesa) -> Unit)? = null
    private var actionReceber: ((Mesa) -> Unit)? = null
    private var actionTransferir: ((Mesa) -> Unit)? = null
    private var actionJuntar: ((Mesa) -> Unit)? = null
    private var actionLocalizacao: ((Mesa) -> Unit)? = null
    private var actionNomecliente: ((Mesa) -> Unit)? = null
    private var actionNumpessoas: ((Mesa) -> Unit)? = null
    private var actionProducao: ((Mesa) -> Unit)? = null
    private var actionResumo: ((Mesa) -> Unit)? = null

    init {
        mesaList = ArrayList()
    }

    fun conta(l: (Mesa) -> Unit) { actionConta = l }
    fun receber(l: (Mesa) -> Unit) { actionReceber = l }
    fun transferir(l: (Mesa) -> Unit) { actionTransferir = l }
    fun juntar(l: (Mesa) -> Unit) { actionJuntar = l }
    fun localizacao(l: (Mesa) -> Unit) { actionLocalizacao = l }
    fun nomecliente(l: (Mesa) -> Unit) { actionNomecliente = l }
    fun numpessoas(l: (Mesa) -> Unit) { actionNumpessoas = l }
    fun producao(l: (Mesa) -> Unit) { actionProducao = l }

    fun setclickMesa(l: (Mesa) -> Unit) { clickMesa = l }
    fun resumo(l: (Mesa) -> Unit) { actionResumo = l }

    /**
     * This swaps the whole list and redraws every row; no diff is computed.
     */
    fun update(list: List<Mesa>) {
        mesaList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflate = ItemMesaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mesaList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(mesaList[position])
    }

    inner class ItemHolder(private val bind: ItemMesaBinding) :
        RecyclerView.ViewHolder(bind.root) {

        init{
            this.bind.btnmesa.setOnClickListener {
                // The position is read at click time so that the Mesa matches the row's current
                // place, and NO_POSITION, meaning the row is being removed or relaid out, is
                // ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) clickMesa?.invoke(mesaList[pos])
            }

        }

        fun bind(mesa: Mesa) {

            bind.lbnome.text = mesa.nome
            // Holders are recycled, so the options button is hidden again on every bind and only
            // the ABERTA branch shows it.
            bind.btnopcoes.visibility = View.GONE

            bind.btnmesa.setText(mesa.status)
            bind.lbproducaopendente.visibility = if(mesa.producaopendente){View.VISIBLE} else {View.GONE}

            // Only the LIVRE and ABERTA values set a background and label visibility here; any
            // other status matches neither branch.
            when(mesa.status){

                "LIVRE" -> {
                    bind.lbpessoas.visibility = View.GONE
                    bind.lbobs.visibility = View.GONE
                    bind.btnmesa.setBackgroundResource(R.drawable.card_verde)
                }

                "ABERTA" -> {
                    bind.btnopcoes.visibility = View.VISIBLE

                    // Red is set first and then replaced by orange when fecharmesa is true, so the
                    // closing flag wins.
                    bind.btnmesa.setBackgroundResource(R.drawable.card_vermelho)

                    if(mesa.fecharmesa){
                        bind.btnmesa.setBackgroundResource(R.drawable.card_laranja)
                    }

                    // The people label is shown only when numpessoas is above 0 and the
                    // configuration asks for a head count; configuracao must be non-null, since !!
                    // throws otherwise.
                    bind.lbpessoas.visibility = when (mesa.numpessoas > 0 && app().configuracao!!.informaqtdpessoasmesa) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }

                    // The label is hidden when the trimmed customer name is empty, so "  " counts
                    // as no name.
                    bind.lbobs.visibility = if (mesa.nomecliente.trim() != "")  View.VISIBLE else View.GONE

                    if (app().configuracao!!.utilizarlocalizacaorestaurante) {
                            bind.lbobs.text = "Mesa: ${mesa.nomecliente.trim()}"
                    } else {
                        bind.lbobs.text = mesa.nomecliente.trim()
                    }

                    // The plural is chosen by count: 3 gives "3 Pessoas" and 1 gives "1 Pessoa",
                    // and 0 gives "0 Pessoa", which the visibility rule above keeps hidden.
                    if (mesa.numpessoas>1) {
                        bind.lbpessoas.text = mesa.numpessoas.toString() + " Pessoas"
                    } else {
                        bind.lbpessoas.text = mesa.numpessoas.toString() + " Pessoa"
                    }
                }

            }

            // The listener is set again on every bind and replaces the previous one, and the menu
            // is inflated on each tap.
            bind.btnopcoes.setOnClickListener{
                val popup = PopupMenu(it.context, it)
                popup.inflate(R.menu.menu_mesa)
                val menu = popup.menu

                // Receiving a payment is offered only when app().isPos() is true, and each other
                // entry is switched by its own configuration flag.
                menu.findItem(R.id.action_mesa_receber).isVisible = app().isPos()
                menu.findItem(R.id.action_mesa_localizacao).isVisible = app().configuracao!!.utilizarlocalizacaorestaurante
                menu.findItem(R.id.action_mesa_nomecliente).isVisible = app().configuracao!!.informarnomeaoabrirmesa
                menu.findItem(R.id.action_mesa_numpessoas).isVisible = app().configuracao!!.informaqtdpessoasmesa
                // The production entry depends on the bound table's pending-production flag, not
                // on the configuration.
                menu.findItem(R.id.action_mesa_producao).isVisible = mesa.producaopendente
                menu.findItem(R.id.action_mesa_transferir).isVisible = app().configuracao!!.permitegarcomalterarmesa
                menu.findItem(R.id.action_mesa_juntar).isVisible = app().configuracao!!.permitirgarcomjuntarmesa
                // The chosen entry calls its callback with the Mesa at the row's current position
                // and returns true, while an unknown id returns false.
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_mesa_resumo -> { actionResumo?.invoke(mesaList[bindingAdapterPosition]); true }
                        R.id.action_mesa_conta -> { actionConta?.invoke(mesaList[bindingAdapterPosition]); true }
                        R.id.action_mesa_receber -> { actionReceber?.invoke(mesaList[bindingAdapterPosition]); true }
                        R.id.action_mesa_transferir -> { actionTransferir?.invoke(mesaList[bindingAdapterPosition]); true }
                        R.id.action_mesa_juntar -> { actionJuntar?.invoke(mesaList[bindingAdapterPosition]); true }
                        R.id.action_mesa_localizacao -> { actionLocalizacao?.invoke(mesaList[bindingAdapterPosition]); true }
                        R.id.action_mesa_nomecliente -> { actionNomecliente?.invoke(mesaList[bindingAdapterPosition]); true }
                        R.id.action_mesa_numpessoas -> { actionNumpessoas?.invoke(mesaList[bindingAdapterPosition]); true }
                        R.id.action_mesa_producao -> { actionProducao?.invoke(mesaList[bindingAdapterPosition]); true }
                        else -> false
                    }
                }
                popup.show()
            }

        }
    }
}
