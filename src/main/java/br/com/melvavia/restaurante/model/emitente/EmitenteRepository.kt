/*
 * Serves the emitente as flows of Resource states. get reads the locally stored row. sincronizar
 * fetches an Atualizacao from EmitenteService, then replaces the stored row and its table version.
 * Both flows open with Loading(true) and end with Success followed by Loading(false). A failed
 * request emits Error and ends the flow without Loading(false).
 */
package br.com.melvavia.restaurante.model.emitente

import androidx.room.withTransaction

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class EmitenteRepository(
    private val api: EmitenteService,
    private val db: RestauranteDatabase
) {
    fun get(): Flow<Resource<Emitente>> = flow {
        emit(Resource.Loading(true))

        val emitente = db.emitenteDao.get()
        emit(Resource.Success(emitente))
        emit(Resource.Loading(false))
    }

    fun sincronizar(): Flow<Resource<Emitente>> = flow {
        emit(Resource.Loading(true))

        val atualizacao = try {
            api.get()
        } catch (e: HttpException) {
            emit(Resource.Error(message = e.response()!!.errorBody()!!.string()))
            return@flow
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))
            return@flow
        }

        // The delete, insert and version write share one transaction, so a failure keeps the
        // previous row and version together.
        atualizacao?.let {
            // BD OPERATION
            db.withTransaction {
                // BD OPERATION INSERT AND DELETE
                db.emitenteDao.apagar()
                db.emitenteDao.add(it.emitente)
                db.versaoTabelaDao.setEmitente(it.veremitente)
            }
        }
        ?: return@flow

        emit(Resource.Success(data = atualizacao.emitente))
        emit(Resource.Loading(false))
    }
}
