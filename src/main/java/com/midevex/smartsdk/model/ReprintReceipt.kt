/*
 * Pairs the customer and merchant receipt texts with their stored transaction.
 */
package com.midevex.smartsdk.model

class ReprintReceipt(
    val receiptCustomerContent: String,
    val receiptMerchantContent: String,
    val transaction: TransactionStore
)
