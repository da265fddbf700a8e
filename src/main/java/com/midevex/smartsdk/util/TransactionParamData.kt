/*
 * Immutable transaction parameters: amount and installment bounds as strings, an integer function
 * code, and an optional label and process code.
 */
package com.midevex.smartsdk.util

class TransactionParamData(
    val id: String,
    val labelName: String?,
    val minAmount: String,
    val maxAmount: String,
    val installmentMin: String,
    val installmentMax: String,
    val minAmountInstallment: String,
    val maxAmountInstallment: String,
    val functionCode: Int,
    val processCode: String?
)
