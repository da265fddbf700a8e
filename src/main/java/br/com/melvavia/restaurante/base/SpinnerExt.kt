package br.com.melvavia.restaurante.base

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

object SpinnerExt {

    fun Spinner.selected(action: (Int?) -> Unit) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                action(null)
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                action(position)
            }
        }
    }

    fun <T> Spinner.configurar(listaDeItens: List<T>, nomeTitulo: String, onItemSelected: (T?) -> Unit){

        val listaInterna = mutableListOf<T>() // Cria uma lista interna para o adaptador
        listaInterna.addAll(listaDeItens) // Adiciona todos os itens à lista interna

        val adapter = KeyValueAdapter(this.context, listaInterna, nomeTitulo)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.adapter = adapter

        // Define a ação de quando um item for selecionado
        this.selected { position ->
            if (position != null) {
                val selectedItem = listaInterna[position]
                onItemSelected(selectedItem)  // Chama a função onItemSelected com o item selecionado
            } else {
                onItemSelected(null)  // Retorna null se nada for selecionado
            }
        }

    }

}
