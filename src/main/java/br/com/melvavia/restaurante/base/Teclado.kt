/*
 * Shows a modal numeric keypad dialog and hands the typed digits to a caller-supplied callback.
 * numerico builds a fresh binding, resets the shared state (valor, vTipo, permiteRetornoZero) and
 * wires every key. The shared listener formataNumerico appends, clears or deletes characters in
 * valor, then exibeValor redraws the display for the current TIPONUMERO mode. On confirm, an empty
 * or zero value is rejected unless retornoZero was passed, and the callback gets the raw digit
 * string, not a formatted number.
 */
package br.com.melvavia.restaurante.base

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.melvavia.restaurante.databinding.TecladoNumericoBinding

class Teclado(private val context: Context) {

	/**
	 * Raw key tags as typed, never formatted; formataNumerico keeps digit entry under 12
	 * characters.
	 */
	private var valor = ""
	private var vTipo: TIPONUMERO = TIPONUMERO.DECIMAL
	private lateinit var bind: TecladoNumericoBinding
	private var permiteRetornoZero = false

	fun numerico(
		tipo: TIPONUMERO,
		inicial: Double = 0.0,
		retornoZero: Boolean = false,
		callback: (valor: String) -> Unit
	) {
		// bind is rebuilt on every call, and the listener and exibeValor read the field, so they
		// act on the most recently opened dialog.
		bind = TecladoNumericoBinding.inflate(LayoutInflater.from(context))
		val dialog = AlertDialog.Builder(context)
			.setView(bind.root)
			.setCancelable(false)
			.create()
		valor = ""
		permiteRetornoZero = retornoZero
		vTipo = tipo
		when (vTipo) {
			TIPONUMERO.DINHEIRO -> {
				bind.edtvalor.text = "R$ 0,00"
			}

			TIPONUMERO.DECIMAL -> {
				bind.edtvalor.text = "0,000"
			}

			TIPONUMERO.INTEIRO -> {
				bind.edtvalor.text = "0"
			}

			else -> {}
		}
		// A zero or negative inicial leaves the placeholder text from the when above on screen.
		if (inicial > 0.0) {
			valor = Helper.convertToAmount(inicial)
			exibeValor()
		}
		bind.btn0.setOnClickListener(formataNumerico)
		bind.btn1.setOnClickListener(formataNumerico)
		bind.btn2.setOnClickListener(formataNumerico)
		bind.btn3.setOnClickListener(formataNumerico)
		bind.btn4.setOnClickListener(formataNumerico)
		bind.btn5.setOnClickListener(formataNumerico)
		bind.btn6.setOnClickListener(formataNumerico)
		bind.btn7.setOnClickListener(formataNumerico)
		bind.btn8.setOnClickListener(formataNumerico)
		bind.btn9.setOnClickListener(formataNumerico)
		bind.btnlimpar.setOnClickListener(formataNumerico)
		bind.btnapagar.setOnClickListener(formataNumerico)
		bind.btncancelar.setOnClickListener {
			dialog.dismiss()
		}
		bind.btnconfirmar.setOnClickListener {
			// The zero test goes through FormataNumero.toValor, so a string like "000" counts as
			// zero too; the red warning is reset to black by the next key press.
			if ((valor.isEmpty() || FormataNumero.toValor(valor) == 0.0) && !permiteRetornoZero) {
				bind.edtvalor.text = "VALOR INVÁLIDO!"
				bind.edtvalor.setTextColor(Color.RED)
			} else {
				callback(valor)
				dialog.dismiss()
			}
		}
		dialog.show()
	}

	private val formataNumerico = View.OnClickListener {
		bind.edtvalor.setTextColor(Color.BLACK)
		val tecla = it.tag.toString()
		var index: Int
		// Digits are appended only while valor has fewer than 12 characters; at 12, further digits
		// are ignored but Limpar and Apagar still work. Example: Apagar on "123" gives "12", and
		// on "" substring(0, 0) stays "".
		if (valor.length < 12 && tecla != "Limpar" && tecla != "Apagar") {
			valor += tecla
		} else {
			if (tecla == "Limpar") {
				valor = ""
			} else
				if (tecla == "Apagar") {
					index = if (valor.isNotEmpty()) valor.length - 1 else 0
					valor = TextUtils.substring(valor, 0, index)
				}
		}
		exibeValor()
	}

	/**
	 * TIPONUMERO values other than the three handled leave the display text unchanged.
	 */
	private fun exibeValor() {
		when (vTipo) {
			TIPONUMERO.DINHEIRO -> {
				bind.edtvalor.text = FormataNumero.toNumerico(
					if (valor.isNotEmpty()) valor else "0.0",
					true
				)
			}

			TIPONUMERO.DECIMAL -> {
				bind.edtvalor.text = FormataNumero.toNumerico(
					if (valor.isNotEmpty()) valor else "0.000",
					false
				)
			}

			TIPONUMERO.INTEIRO -> {
				bind.edtvalor.text = if (valor.isNotEmpty()) valor else "0"
			}

			else -> {}
		}
	}
}
