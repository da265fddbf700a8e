/*
 * getView and getDropDownView both let ArrayAdapter inflate or recycle a simple_spinner_item row,
 * then pass it to mostraTitulo. mostraTitulo replaces the row's text with one field of the item at
 * that position, read by reflection, so the closed spinner and its drop-down list show the same
 * text.
 */
package br.com.melvavia.restaurante.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter that shows, for each item, the value of its field named nomeTitulo.
 */
class KeyValueAdapter<T>(context: Context, itens: List<T>, private val nomeTitulo: String) :
    ArrayAdapter<T>(context, android.R.layout.simple_spinner_item, itens) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return mostraTitulo(super.getView(position, convertView, parent), position)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return mostraTitulo(super.getDropDownView(position, convertView, parent), position)
    }

    private fun mostraTitulo(view: View, position: Int): View {
        val item = getItem(position)
        if (item != null) {
            // getDeclaredField looks only at the item's own class, so the field must be declared
            // there and not inherited. isAccessible lets a private field be read. A null field
            // value sets the text to null, which leaves the row blank.
            val campo = item.javaClass.getDeclaredField(nomeTitulo)
            campo.isAccessible = true
            (view as TextView).text = campo.get(item)?.toString()
        }
        return view
    }
}
