/*
 * Keeps a BigDecimal in step with the field's text. The TextWatcher handles typing and the value0
 * setter handles writes, while the setting flag stops a write from also counting as typing.
 */
package br.com.melvavia.restaurante.ui.addprodutomesa

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal

/**
 * Quantity field of an item: value0 holds the typed quantity (0 while the text is not a number),
 * and onValueChanged hears each change of it, typed or set.
 */
class QuantidadeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var listener: ((newValue: BigDecimal, oldValue: BigDecimal, fromUser: Boolean) -> Unit)? = null
    private var valor: BigDecimal = BigDecimal.ZERO
    /**
     * True only while the setter writes the text, so afterTextChanged skips that change and valor
     * keeps the exact value that was set.
     */
    private var setting = false

    var value0: BigDecimal
        get() = valor
        set(value) {
            val old = valor
            valor = value
            setting = true
            // Calling stripTrailingZeros and then toPlainString shows 10 as 10 rather than 1E+1,
            // and 2.50 as 2.5.
            setText(value.stripTrailingZeros().toPlainString())
            setting = false
            if (old.compareTo(value) != 0) listener?.invoke(value, old, false)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (setting) return
                val old = valor
                // A comma is read as a decimal point, so 1,5 becomes 1.5; empty or unparsable text
                // gives ZERO. compareTo ignores scale, so editing 1.5 into 1.50 fires nothing.
                valor = s.toString().replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
                if (old.compareTo(valor) != 0) listener?.invoke(valor, old, true)
            }
        })
    }

    fun onValueChanged(l: (newValue: BigDecimal, oldValue: BigDecimal, fromUser: Boolean) -> Unit) {
        listener = l
    }
}
