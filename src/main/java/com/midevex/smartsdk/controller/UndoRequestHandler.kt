/*
 * Handles the reply to a persisted undo on a new background thread. On success it deletes both the
 * stored transaction and its Undo row, then reports the failure as card removed or denied. On a
 * null or error reply it keeps the row, marks it attempted and reports a message.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno
import com.midevex.smartsdk.R
import com.midevex.smartsdk.repository.dao.Undo
import com.midevex.smartsdk.repository.dao.UndoDAO
import com.midevex.smartsdk.rest.UndoResponse
import kotlin.concurrent.thread

class UndoRequestHandler(
    private val outer: TransactionUndoPersistAction,
    private val undoDao: UndoDAO,
    private val undoStore: Undo
) : (UndoResponse?) -> Unit {

    override fun invoke(undoResponse: UndoResponse?) {

        thread {

            if (undoResponse != null && !undoResponse.error) {
                outer.controller.delete(outer.transactionStore)
                undoDao.delete(undoStore)

                when {
                    // CARTAO_AUSENTE from the chip finish result means the card was pulled out.
                    // Any other result, or a null finishChip, is reported as a denial.
                    outer.finishChip != null && outer.finishChip.obtemResultadoOperacao() == CodigosRetorno.CARTAO_AUSENTE ->
                        outer.controller.transactionFailed(
                            message = "Cartão removido"
                        )
                    else -> outer.controller.transactionFailed(
                        message = "Transação negada"
                    )
                }
            } else {
                // attempts is set to 1, not incremented, so repeated failures still leave it at 1.
                undoStore.attempts = 1
                undoDao.update(undoStore)

                when {
                    // A null reply uses the connection_failed text. An error reply uses
                    // acquirerMessage, falling back to the same text when that is null.
                    undoResponse == null -> outer.controller.transactionFailed(
                        message = outer.controller.context().getString(R.string.connection_failed)
                    )
                    else -> outer.controller.transactionFailed(
                        message = undoResponse.payload.acquirerMessage ?: outer.controller.context().getString(
                            R.string.connection_failed
                        )
                    )
                }
            }
        }
    }
}
