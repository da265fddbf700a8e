/*
 * Decides what follows a card read. A good read goes to amount entry when amount is 0, or straight
 * to product selection otherwise, and both get the product list loaded from the database. A
 * magnetic read of a card that has a chip is refused unless this read is already a fallback. A
 * fallback response code triggers one delayed re-read in fallback mode, but only on a first
 * attempt and only if some product allows fallback. Any other code fails the transaction with that
 * code.
 */
package com.midevex.smartsdk.controller

import android.os.Handler
import android.os.Looper
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.filterAllowFallback
import com.midevex.smartsdk.util.getResponseCode

internal class HandleGetCardAction(
    val transactionController: TransactionController,
    private val getCardResponse: SaidaComandoGetCard?,
    private val fallback: Boolean,
    val amount: Long,
    val type: Product.Type
)

: () -> Unit
{

    override operator fun invoke() {
        // The products are loaded before any branch runs, so database must already be set or the
        // !! throws.
        val products = transactionController.database!!.productDao().getAll()

        if (getCardResponse.getResponseCode().isOk()) {

            if ((getCardResponse!!.obtemTipoCartaoLido() == SaidaComandoGetCard.TipoCartaoLido.MAGNETICO)) {

                if (
                    getCardResponse.hasChip() && !fallback
                ) {
                    // For example, hasChip true with fallback false ends here, while the same card
                    // with fallback true goes on.
                    transactionController.transactionFailed(message = "Cartão com chip")
                } else {
                    if (amount == 0L) {
                        transactionController.requestAmount(fallback, getCardResponse, products)
                    } else {
                        transactionController.selectProduct(getCardResponse, products, fallback, amount)
                    }
                }
            } else {
                if (amount == 0L) {
                    transactionController.requestAmount(fallback, getCardResponse, products)
                } else {
                    transactionController.selectProduct(getCardResponse, products, fallback, amount)
                }
            }

        } else if (getCardResponse.getResponseCode().isFallback() && !fallback && products.filterAllowFallback().isNotEmpty()) {
            // The !fallback check above stops a fallback read from scheduling another one.
            transactionController.transactionManager.notify(
                NotificationEnum.SHOW_MESSAGE,
                transactionController.context().getString(getCardResponse.getResponseCode().id)
            )
            // Tenta ler o cartão novamente em modo fallback
            Handler(Looper.getMainLooper()).postDelayed({
                // The retry runs on the main looper 2500 ms after the notice, so the
                // notice stays on screen first.
                transactionController.getCard(true, amount, type)
            }, 2500)
        } else {
            transactionController.transactionFailed(getCardResponse.getResponseCode())
        }

    }
}
