/*
 * Computes charged amounts in cents from a base amount in cents plus a fee and an mdr given in
 * hundredths of a percent. The debit, credit and installment entry points read the stored
 * "typeToCalculate" value to pick a formula. They convert every input with toDecimal, and each
 * formula converts its result back to cents with fromDecimal.
 */
package com.midevex.smartsdk.rest

import android.content.Context
import android.util.Log
import com.midevex.smartsdk.repository.load
import java.math.BigDecimal
import java.math.MathContext

/**
 * Calculadoras que realizam os cálculos da taxa de juros no aplicativo
 *
 * @see calculateCredit
 * @see calculateDebit
 */
fun calculateDebit(context: Context, amount: Long, fee: Long, mdr: Int): Long {
    Log.d("Rate.kt", "calculateDebit (amount: $amount, fee: $fee, mdr: $mdr)")
    // "01" selects the middle formula, which compounds mdr over the fee-inclusive amount; any
    // other value uses the simple one.
    val typeToCalculate = context.load<String>(context, "typeToCalculate")
    return when (typeToCalculate) {
        "01" -> calculateDebitMiddle(amount.toDecimal(), fee.toDecimal(), mdr.toLong().toDecimal())
        else -> calculateDebitSimple(amount.toDecimal(), fee.toDecimal(), mdr.toLong().toDecimal())
    }
}

/**
 * Cents become units through a formatted string: 12345 becomes "123.45" and then 123.45, with %02d
 * giving exactly two decimals.
 */
fun Long.toDecimal() = String.format("%d.%02d", this / 100, this % 100).toDouble()
/**
 * setScale always leaves exactly two decimals, rounded away from zero, so removing the point
 * yields cents; 101.2 prints as 101.20 and becomes 10120.
 */
fun Double.fromDecimal() = BigDecimal.valueOf(this).round(MathContext.DECIMAL64)
    .setScale(2, BigDecimal.ROUND_UP) // pro exemplo arredondar de 22.389999999999997 para 22.39
    .toString()
    .replace(".", "").toLong()

fun calculateCredit(context: Context, amount: Long, fee: Long, mdr: Int):Long{
    val typeToCalculate = context.load<String>(context, "typeToCalculate")

    // "02" grosses the amount up by fee and then by mdr, "01" compounds them, and any other value
    // adds both percentages to the base.
    return when (typeToCalculate) {
        "01" -> calculateCreditMiddle(amount.toDecimal(), fee.toDecimal(), mdr.toLong().toDecimal())
        "02" -> calculateCreditWithMarkup(
            amount.toDecimal(),
            fee.toDecimal(),
            mdr.toLong().toDecimal()
        )
        else -> calculateCreditSimple(amount.toDecimal(), fee.toDecimal(), mdr.toLong().toDecimal())
    }
}

fun calculateInstallment(context: Context, amount: Long, fee: Long, mdr: Int, installment: Int):Long{
    val typeToCalculate = context.load<String>(context, "typeToCalculate")
    return when (typeToCalculate) {
        "01" -> calculateInstallmentMiddle(amount.toDecimal(), fee.toDecimal(), mdr.toLong().toDecimal(), installment)
        "02" -> calculateInstallmentWithMarkup(amount.toDecimal(), fee.toDecimal(), mdr.toLong().toDecimal(), installment)
        else -> calculateInstallmentMiddle(amount.toDecimal(), fee.toDecimal(), mdr.toLong().toDecimal(), installment)
    }
}


/**
 * Each rate becomes a share of the result: amount 100, fee 2 and mdr 3 give 100/0.98 = 102.04,
 * then /0.97 = 105.197, which rounds up to 10520.
 */
fun calculateCreditWithMarkup(amount: Double, fee: Double, mdr: Double): Long {
    var justAmount = amount
    var amountFee = amount / ((100 - fee) / 100)
    justAmount += amountFee - amount

    var amountMdr = justAmount / ((100 - mdr) / 100)
    justAmount += amountMdr - justAmount

    return justAmount.fromDecimal()
}

fun calculateInstallmentWithMarkup(amount: Double, fee: Double, mdr: Double, installment: Int): Long {
    var justAmount = amount
    var amountFee = amount / ((100 - fee) / 100)
    justAmount += amountFee - amount

    // The mdr is multiplied by the installment count first, so 3 over 4 installments grosses up by
    // 12 percent.
    val realMdr = mdr * installment
    var amountMdr = justAmount / ((100 - realMdr) / 100)
    justAmount += amountMdr - justAmount

    return justAmount.fromDecimal()
}

fun calculateDebitSimple(amount: Double, fee: Double, mdr: Double): Long{


    // The mdr counts at two thirtieths of its value: amount 100, fee 1 and mdr 3 give 100 + 1 +
    // 0.2 = 101.20, or 10120.
    return (amount + (fee / 100 * amount) + (((mdr / 30 * 2) / 100) * amount)).fromDecimal()
}

fun calculateCreditSimple(amount: Double, fee: Double, mdr: Double): Long {
    return (amount + (fee / 100 * amount) + (mdr / 100 * amount)).fromDecimal() // crédito (à vista)

}

fun calculateInstallmentSimple(amount: Double, fee: Double, mdr: Double, installment: Int): Long {
        return ((amount + (fee / 100 * amount) + (mdr * installment / 100 * amount)).fromDecimal()) // parcelado
}
fun calculateDebitMiddle(amount: Double, fee: Double, mdr: Double): Long {
    var amountParcelled = amount + (fee / 100 * amount)
    amountParcelled += (mdr / 100) * amountParcelled


    return amountParcelled.fromDecimal()
}

fun calculateCreditMiddle(amount: Double, fee: Double, mdr: Double): Long {
    Log.d("Rate.kt", "calculateCreditMiddle (amount: $amount, fee: $fee, mdr: $mdr)")

    var amountParcelled = amount + (fee / 100 * amount)
    amountParcelled += (mdr / 100) * amountParcelled

    return amountParcelled.fromDecimal()
}


fun calculateInstallmentMiddlex(amount: Double, fee: Double, mdr: Double, installment: Int): Long {

    val justValue = amount / installment
    val feeAmount = fee / 100 * installment * justValue
    val mdrAmount = justValue + feeAmount
    val mdrTax = mdr / 100

    return (((mdrAmount * mdrTax) + feeAmount + justValue) * installment).fromDecimal()
}

fun calculateInstallmentMiddle(amount: Double, fee: Double, mdr: Double, installment: Int): Long {
    Log.d("Rate.kt", "calculateInstallmentMiddle (amount: $amount, fee: $fee, mdr: $mdr)")

    val justValue = amount / installment
    var total = 0.0
    // Each month's share gets a fee that grows with its month number, then mdr on top: 100 over 2
    // months, fee 1 and mdr 2 give 51.51 + 52.02 = 103.53. An installment of 0 skips the loop and
    // returns 0.
    for (monthId in 1..installment) {
        val feeAmount = fee / 100 * monthId * justValue
        val mdrAmount = justValue + feeAmount
        val mdrTax = mdr / 100

        val valueToSum = ((mdrAmount * mdrTax) + feeAmount + justValue)
        total += valueToSum
    }
    // The total is rounded up to two decimals here and again inside fromDecimal.
    return ((BigDecimal.valueOf(total).round(MathContext.DECIMAL64).setScale(2, BigDecimal.ROUND_UP).toDouble()).fromDecimal())
}
