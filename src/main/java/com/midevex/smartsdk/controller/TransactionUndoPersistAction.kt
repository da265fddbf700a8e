/*
 * Records an undo before sending it. An Undo row is built from the nsu, the count, zero attempts
 * and the request as JSON. The transaction is updated and the request saved, then the undo is
 * sent.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoFinishChip
import com.google.gson.Gson
import com.midevex.smartsdk.model.TransactionStore
import com.midevex.smartsdk.repository.dao.Undo
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.rest.UndoRequest

class TransactionUndoPersistAction(
    val controller: TransactionController,
    val transactionStore: TransactionStore,
    private val undoRequest: UndoRequest,
    val finishChip: SaidaComandoFinishChip?
) : (() -> Unit) {

    override fun invoke() {

        val undoDao = controller.database!!.undoDao()

        val undoStore = Undo(
            transactionStore.nsu,
            transactionStore.count!!,
            0,
            Gson().toJson(undoRequest)
        )

        // The row is inserted before the network call, so UndoRequestHandler always has a stored
        // row to delete or mark.
        undoDao.insert(undoStore)
        controller.update(transactionStore)

        undoRequest.save(controller.context())

        // The same DAO and row object are passed on, so the handler changes this exact entry.
        controller.api!!.requestUndo(
            undoRequest,
            UndoRequestHandler(this, undoDao, undoStore)
        )
    }
}
