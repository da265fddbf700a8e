/*
 * Shows a titled list of options and reports the user's choice through posicao: the tapped row's
 * index, or null when the cancel button is pressed. titulo, items and posicao are lateinit, and
 * onViewCreated reads all three, so they must be assigned before the view is created.
 */
package br.com.melvavia.restaurante.ui.pay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.databinding.PayMenuBinding

class MenuPay : BaseFragment<PayMenuBinding>() {

    private val menuPayAdapter = MenuPayAdapter()
    lateinit var posicao: (Any?) -> Unit
    lateinit var titulo: String
    lateinit var items: ArrayList<String>

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PayMenuBinding {
        return PayMenuBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        for (item in items) {
            Log.d("SAMPLE_LOG", "-> $item")
        }

        bind.lbtitulo.text = titulo
        bind.listaopcoes.layoutManager = LinearLayoutManager(requireContext())
        bind.listaopcoes.adapter = menuPayAdapter
        // The adapter keeps this same list rather than a copy, so later edits to items are drawn
        // only after the adapter is notified again.
        menuPayAdapter.update(items)
        menuPayAdapter.setonItemClick { position -> posicao.invoke(position) }

        // null tells the caller that the menu was cancelled
        bind.btncancelar.setOnClickListener{
            bind.btncancelar.isEnabled = false
            posicao.invoke(null)
        }
    }
}
