/*
 * Provides an on-screen keypad that builds a digit string and returns it through valorDigitado.
 * Every key tap goes to one shared listener, which appends, clears or deletes. It then redraws the
 * display as an amount or as plain digits, according to tipo. Confirm hands back the string, or
 * shows an error if it is empty, and cancel hands back null. tipo, titulo and valorDigitado must
 * be set before the view is created.
 */
package br.com.melvavia.restaurante.ui.pay

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.melvavia.restaurante.base.BaseFragment
import br.com.melvavia.restaurante.base.TIPOTECLADO
import br.com.melvavia.restaurante.databinding.PayTecladoBinding

import com.midevex.smartsdk.util.toAmount

class TecladoPay : BaseFragment<PayTecladoBinding>() {

    lateinit var valorDigitado: (Any?) -> Unit

    lateinit var tipo: TIPOTECLADO
    lateinit var titulo: String
    private var valor: String = ""


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PayTecladoBinding {
        return PayTecladoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset so that a recreated view starts with nothing typed.
        valor = ""
        bind.lbtitulo.text = titulo

        bind.btn0.setOnClickListener(buttonListener)
        bind.btn1.setOnClickListener(buttonListener)
        bind.btn2.setOnClickListener(buttonListener)
        bind.btn3.setOnClickListener(buttonListener)
        bind.btn4.setOnClickListener(buttonListener)
        bind.btn5.setOnClickListener(buttonListener)
        bind.btn6.setOnClickListener(buttonListener)
        bind.btn7.setOnClickListener(buttonListener)
        bind.btn8.setOnClickListener(buttonListener)
        bind.btn9.setOnClickListener(buttonListener)
        bind.btnlimpar.setOnClickListener(buttonListener)
        bind.btnapagar.setOnClickListener(buttonListener)
        bind.btncancelar.setOnClickListener {
            valorDigitado.invoke(null)
        }
        bind.btnconfirmar.setOnClickListener {
            if(valor.isEmpty()){
                // The error text stays until the next key press, which sets the color back to gray
                // and redraws the display.
                bind.edtvalor.text = "VALOR INVÁLIDO!"
                bind.edtvalor.setTextColor(Color.RED)
            }else{
                valorDigitado.invoke(valor)
            }
        }
    }

    // Each key's tag is either a digit or one of the commands "Limpar" / "Apagar"
    private val buttonListener: View.OnClickListener = View.OnClickListener { view ->

        bind.edtvalor.setTextColor(Color.GRAY)

        val w = view.tag.toString()

        // Input is capped at 12 characters. At the cap, a digit falls past both command checks and
        // changes nothing, while Limpar and Apagar still work.
        if (valor.length < 12 && ((w != "Limpar") && (w != "Apagar"))) {

            valor = valor + w
        } else if ((view.tag.toString() == "Limpar")) {
            valor = ""
        } else if ((view.tag.toString() == "Apagar")) {
            var iEnd = 0
            if (valor.length > 0) {
                // On an empty string iEnd stays 0, so substring(0, 0) keeps it empty; "125"
                // becomes "12".
                iEnd = valor.length - 1
            }

            valor = TextUtils.substring(valor, 0, iEnd)
        }

        bind.edtvalor.text = when(tipo){
            // An empty string is passed to toAmount as "0.0" instead.
            TIPOTECLADO.KBD_CURRENCY -> (if(valor.isNotEmpty()) valor else "0.0").toAmount(true)
            TIPOTECLADO.KBD_NORMAL -> if(valor.isEmpty()) "0" else valor
        }
    }
}
