/*
 * Builds a non-cancelable AlertDialog whose content is a ViewBinding made by BindingExt.inflate
 * from the given binding class. The dialog is built in init, so bind and dlg are ready as soon as
 * the object exists. Callers fill views through bind, then call show and dismiss. The callback set
 * by onDismiss runs only from this class's dismiss.
 */
package br.com.melvavia.restaurante.base

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

class DialogManager<T: ViewBinding>(private val context: Context, private val bindingClass: Class<T>) {
    lateinit var bind: T
    private lateinit var dlg: AlertDialog

    private var onDismissListener: (() -> Unit)? = null

    init {
        createDialog()
    }

    private fun createDialog() {
        try {
            bind = BindingExt.inflate(bindingClass, LayoutInflater.from(context))
            dlg = AlertDialog.Builder(context).setView(bind.root).setCancelable(false).create()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }
    }

    fun setCancelavel(cancelavel: Boolean) {
        dlg.setCancelable(cancelavel)
    }

    fun show() {
        // Clearing focus first means no view inside the binding already holds focus when the
        // dialog appears.
        bind.root.clearFocus()
        dlg.show()
    }

    fun dismiss() {
        dlg.dismiss()
        // The callback runs after the dialog closes and only through this method, so a back-press
        // cancel allowed by setCancelavel(true) does not trigger it.
        onDismissListener?.invoke()
    }

    fun isShowing() = dlg.isShowing

    fun onDismiss(l: () -> Unit) {
        onDismissListener = l
    }
}
