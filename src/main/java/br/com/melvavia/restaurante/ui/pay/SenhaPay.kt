/*
 * Displays a caller-supplied string in a single text field.
 */
package br.com.melvavia.restaurante.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.databinding.PaySenhaBinding

class SenhaPay : BaseFragment<PaySenhaBinding>() {

    var valor: String = ""

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PaySenhaBinding {
        return PaySenhaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // valor is copied into the view only here, so it must be set before the view is created;
        // later assignments do not refresh the screen.
        bind.edtvalor.text = valor
    }
}
