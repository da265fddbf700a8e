/*
 * Fills one sync row with the table name, its error text and an icon chosen by status.
 */
package br.com.melvavia.restaurante.ui.sincronizar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.base.Constantes
import br.com.melvavia.restaurante.databinding.ItemSincronizarBinding
import br.com.melvavia.restaurante.model.sincronizar.Sincronizar

class SincronizarViewHolder(private val bind: ItemSincronizarBinding) : RecyclerView.ViewHolder(bind.root) {

    fun bind(sincronizar: Sincronizar) {
        bind.lbtabela.text = sincronizar.tabela

        // Both icons are hidden first because recycled holders keep the previous row's state; a
        // status outside the three cases below shows no icon.
        bind.imgstatus.visibility = View.GONE
        bind.imgcarregando.visibility = View.GONE
        // The error text is set for every status, so each row's erro replaces whatever the
        // recycled holder showed.
        bind.lberro.text = sincronizar.erro

        when (sincronizar.status) {
            Constantes.SINC.CARREGANDO -> bind.imgcarregando.visibility = View.VISIBLE
            Constantes.SINC.SUCESSO -> {
                bind.imgstatus.visibility = View.VISIBLE
                bind.imgstatus.setImageResource(R.drawable.ic_check_green)
            }
            Constantes.SINC.FALHA -> {
                bind.imgstatus.visibility = View.VISIBLE
                bind.imgstatus.setImageResource(R.drawable.ic_cross_red)
            }
        }
    }

}
