/*
 * Syncs payment methods from the remote service into the local Room table and reads them back,
 * reporting progress as Resource values through cold flows. sincronizar fetches an Atualizacao,
 * then in one transaction clears the table, inserts the received list and stores its version. get
 * only reads the local table, ordered by descending rank. Both flows emit Loading(true) first, and
 * Loading(false) comes only after a success.
 */
package br.com.melvavia.restaurante.model.formapagamento

import androidx.room.withTransaction

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class FormaPagamentoRepository(private val api: FormaPagamentoService, internal val db: RestauranteDatabase) {

    fun sincronizar(): Flow<Resource<List<FormaPagamento>>> = flow {

        emit(
            Resource.Loading(
                true
            )
        )
        val data: Atualizacao

        try {
            data = api.getFormaPagamento()
        } catch (e: HttpException) {
            emit(Resource.Error(message = e.response()!!.errorBody()!!.string()))
            return@flow
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))
            return@flow
        }

        // Running the delete, the insert and the version update in one transaction keeps the table
        // and its recorded version from diverging.
        db.withTransaction {
            db.formaPagamentoDao.apagar()
            // A null list leaves the table empty, but the version is still saved.
            data.formapagamento?.let { db.formaPagamentoDao.addFormaPagamento(it) }
            db.versaoTabelaDao.setFormapagamento(data.verformapagamento)
        }
        emit(Resource.Success(data = data.formapagamento))
        emit(Resource.Loading(false))
    }


    fun get(): Flow<Resource<List<FormaPagamento>>> = flow {
        emit(Resource.Loading(true))
        try {
            emit(Resource.Success(data = db.formaPagamentoDao.all))
            emit(Resource.Loading(false))
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))
        }
    }

}
