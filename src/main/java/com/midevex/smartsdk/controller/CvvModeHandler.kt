/*
 * Handles the answer to the CVV-mode prompt and moves a card transaction on to PIN entry. A cancel
 * answer fails the transaction with the cancelled message. Otherwise the chosen CvvMode is stored
 * on the shared StripeContainer, and for CvvMode.EXIST the CVV is asked for and saved there before
 * requestPin runs. The container passed to requestPin is the same object this handler changed, so
 * the mode and CVV set here go with it.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.CvvMode
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.StripeContainer

internal class CvvModeHandler(
    private val transactionController: TransactionController,
    private val stripeContainer: StripeContainer,
    private val amount: Long,
    private val product: Product,
    private val installment: Int,
    private val cardResponse: SaidaComandoGetCard
)

/**CVV**/
: (Any) -> Unit {
    override operator fun invoke(selectModeResponse: Any) {
        if (selectModeResponse.isCancel()) {
            transactionController.transactionFailed(
                message = transactionController.context().getString(R.string.operation_cancelled)
            )
        } else {

            // Any answer that is not a cancel must be a CvvMode, or this cast throws.
            stripeContainer.cvvMode = selectModeResponse as CvvMode

            if (selectModeResponse == CvvMode.EXIST) {
                transactionController.transactionManager.requestInformation(FlowEnum.CVV) {
                    if (it.isCancel()) {
                        transactionController.transactionFailed(
                            message = transactionController.context().getString(R.string.operation_cancelled)
                        )

                    } else {
                        stripeContainer.cvv = it.toString()
                        transactionController.requestPin(
                            amount,
                            product,
                            installment,
                            cardResponse,
                            stripeContainer
                        )
                    }
                }
            } else {
                // Other modes skip the CVV prompt and leave stripeContainer.cvv as it was.
                transactionController.requestPin(
                    amount,
                    product,
                    installment,
                    cardResponse,
                    stripeContainer
                )
            }

        }
    }
}
