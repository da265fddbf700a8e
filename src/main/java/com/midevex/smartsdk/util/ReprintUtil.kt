/*
 * Keeps the last transaction and cancellation receipts, each with a merchant and a customer copy,
 * in storage under four fixed keys. The loaders read them back on a new thread, together with the
 * last approved or cancelled transaction from the database, and hand back a ReprintReceipt. The
 * print methods send one copy of that receipt to a fresh PrinterUtil, marked as a reprint.
 */
package com.midevex.smartsdk.util

import android.content.Context
import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.model.ReprintReceipt
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.repository.save
import kotlin.concurrent.thread

class ReprintUtil(val context: Context) {
    /**
     * These keys are used for both save and load. Renaming one makes previously stored receipts
     * unreachable.
     */
    private val transactionMerchantReceipt = "transactionResponse.receiptEstablishment"
    private val transactionCustomerReceipt = "transactionResponse.receiptCustomer"
    private val cancellationMerchantReceipt = "cancellationResponse.receiptEstablishment"
    private val cancellationCustomerReceipt = "cancellationResponse.receiptCustomer"

    /**
     * A blank stored receipt counts as absent, just like a missing one.
     */
    fun hasTransactionMerchantReceipt() =
        !(load(context, String::class.java, transactionMerchantReceipt).isNullOrBlank())

    fun hasTransactionCustomerReceipt() =
        !(load(context, String::class.java, transactionCustomerReceipt).isNullOrBlank())

    fun hasCancellationMerchantReceipt() =
        !(load(context, String::class.java, cancellationMerchantReceipt).isNullOrBlank())

    fun hasCancellationCustomerReceipt() =
        !(load(context, String::class.java, cancellationCustomerReceipt).isNullOrBlank())

    /**
     * The callback runs on the new thread, not on the caller's. It gets either a full receipt or
     * null.
     */
    fun loadTransactionReceipt(callback: (ReprintReceipt?) -> Unit) {
        thread {
            // Only the customer copy is checked for blankness. The merchant copy and the
            // transaction only need to be non-null.
            if (hasTransactionCustomerReceipt()) {
                val customerReceipt = load(context, String::class.java, transactionCustomerReceipt)
                val merchantReceipt = load(context, String::class.java, transactionMerchantReceipt)
                // The database query runs here, off the caller's thread.
                val transactionDb = getDatabase(context).transactionDao().getLastTransactionApproved()
                if (customerReceipt != null && merchantReceipt != null && transactionDb != null) {
                    callback(
                        ReprintReceipt(
                            customerReceipt,
                            merchantReceipt,
                            transactionDb
                        )
                    )
                } else callback(null)
            } else callback(null)
        }
    }

    fun loadCancellationReceipt(callback: (ReprintReceipt?) -> Unit) {
        thread {
            // Here it is the merchant copy that is checked for blankness, and the transaction
            // comes from getLastTransactionCancelled.
            if (hasCancellationMerchantReceipt()) {
                val transactionDb = getDatabase(context).transactionDao().getLastTransactionCancelled()
                val customerReceipt = load(context, String::class.java, cancellationCustomerReceipt)
                val merchantReceipt = load(context, String::class.java, cancellationMerchantReceipt)

                if (transactionDb != null && customerReceipt != null && merchantReceipt != null) {
                    callback(
                        ReprintReceipt(
                            customerReceipt,
                            merchantReceipt,
                            transactionDb
                        )
                    )
                } else callback(null)
            } else callback(null)
        }
    }

    /**
     * A null argument leaves the stored receipt unchanged. Returning this lets the four saves be
     * chained.
     */
    fun saveTransactionMerchantReceipt(receiptContent: String?) : ReprintUtil {
        receiptContent?.let {
            receiptContent.save(context, transactionMerchantReceipt)
        }
        return this
    }

    fun saveTransactionCustomerReceipt(receiptContent: String?): ReprintUtil {
        receiptContent?.let {
            receiptContent.save(context, transactionCustomerReceipt)
        }
        return this
    }

    fun saveCancellationMerchantReceipt(receiptContent: String?): ReprintUtil {
        receiptContent?.let {
            receiptContent.save(context, cancellationMerchantReceipt)
        }
        return this
    }

    fun saveCancellationCustomerReceipt(receiptContent: String?): ReprintUtil {
        receiptContent?.let {
            receiptContent.save(context, cancellationCustomerReceipt)
        }
        return this
    }

    /**
     * A new PrinterUtil starts with an empty page, so only this receipt is printed, under the
     * reprint banner. The callback receives OK or ERRO_INTERNO on PrinterUtil's background thread.
     */
    fun printMerchantReceipt(receipt: ReprintReceipt, callback: (BcResponseEnum) -> Unit) {
        PrinterUtil(context).print(receipt.receiptMerchantContent, true) {
            callback(it)
        }
    }

    fun printCustomerReceipt(receipt: ReprintReceipt, callback: (BcResponseEnum) -> Unit) {
        PrinterUtil(context).print(receipt.receiptCustomerContent, true) {
            callback(it)
        }
    }
}
