/*
 * Describes a payment product: which card-entry modes and prompts it allows, its process code, and
 * the amount, installment, BIN and rate ranges that bound it. Nested classes hold each range, and
 * the upper amount bounds turn zero into the default maximum. Products sort by the width of their
 * first BIN range, so a sorted list puts the most specific range first; filterProcessCode and
 * filterBinRange in ProductKt rely on this to pick one product per process code.
 */
package com.midevex.smartsdk.model

import java.math.BigInteger

class Product : Comparable<Product> {
    var idP: String = ""
    var labelName: String = "Crédito a vista"
    var type: Type = Type.CREDIT
    var brand: String? = null
    var fee: Long? = 0L
    var allowMag = false
    var allowChip = false
    var allowContactLess = false
    var allowFallbackTyped = false
    var allowFallbackMag = false
    var allowManualPan: Boolean? = false
    var requestCvvTyped = false
    var requestCvvMag = false
    var requestPin = false
    var requestLastDigits: Boolean = true
    var maskInitialLength: Int = 6
    var maskFinalLength: Int = 4
    var allowCvvEmpty = false
    var processCode: String? = null
    var followServiceCode = false
    var id: Long? = null
    var amountRange: AmountRange = AmountRange()
    var binRange: ArrayList<BinRange> = ArrayList()
    var installmentRange: InstallmentRange = InstallmentRange()
    var amountInstallmentRange: AmountInstallmentRange = AmountInstallmentRange()
    var rates: ArrayList<ProductRate> = ArrayList()

    override fun toString(): String {
        return "$labelName"
    }

    enum class Type {
        DEBIT,
        CREDIT,
        VOUCHER,
        NONE;

        /**
         * DEBIT and VOUCHER both map to 2, so this number alone can't tell them apart.
         */
        fun toInt(): Int {
            return when (this) {
                DEBIT, VOUCHER -> 2
                CREDIT -> 1
                NONE -> 99
            }
        }

        fun toTypeString(): String {
            return when (this) {
                DEBIT -> "Débito"
                CREDIT -> "Crédito"
                VOUCHER -> "Voucher"
                NONE -> "Nenhum"
            }
        }
    }

    class AmountRange {
        var initialAmount: Long? = 500L
        var finalAmount: Long? = 999999999999L
            set(value) {
                // A zero upper bound is stored as the default maximum, so 0 never caps the amount;
                // null is stored as given.
                field = if (value == 0L) 999999999999L else value
            }
    }

    class BinRange {
        var initialBin: String? = ""
        var finalBin: String? = ""
    }

    class InstallmentRange {
        var initialInstallment: Long? = 1L
        var finalInstallment: Long? = 1L
    }

    class AmountInstallmentRange {
        var initialAmountInstallment: Long? = 500L
        var finalAmountInstallment: Long? = 999999999999L
            set(value) {
                // Same rule as AmountRange.finalAmount: 0 becomes the default maximum and null is
                // kept.
                field = if (value == 0L) 999999999999L else value
            }
    }

    class ProductRate {
        var installment: Int = 0
        var mdr: Long = 0L
    }

    // Orders products by the width of their first BIN range, narrowest first
    override fun compareTo(other: Product): Int {
        // A null end counts as nineteen 9s and a short end is padded with 9s, while a start is
        // padded with 0s; e.g. BIN 411100 to 411199 becomes 4111000000000000000 to
        // 4111999999999999999, width 999999999999999. BigInteger is used because nineteen 9s
        // exceed Long's range, and both products need at least one BIN range.
        val length1 = (binRange[0].finalBin ?: "9".repeat(19)).padEnd(19, '9')
        val init1 = (binRange[0].initialBin ?: "0".repeat(19)).padEnd(19, '0')
        val bigInt1 = BigInteger(length1) - BigInteger(init1)
        val length2 = (other.binRange[0].finalBin ?: "9".repeat(19)).padEnd(19, '9')
        val init2 = (other.binRange[0].initialBin ?: "0".repeat(19)).padEnd(19, '0')
        val bigInt2 = BigInteger(length2) - BigInteger(init2)

        return when {
            bigInt1 < bigInt2 -> -1
            bigInt1 > bigInt2 -> 1
            else -> 0
        }
    }
}
