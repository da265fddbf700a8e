/*
 * Exposes the stored device record as flows of Resource states. get reads only the local table.
 * sincronizar fetches an Atualizacao, then in one transaction replaces the stored row and its
 * table version and refreshes the device held by Helper.
 */
package br.com.melvavia.restaurante.model.dispositivo

import androidx.room.withTransaction

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class DispositivosRepository constructor(
    private val api: DispositivosService, private val db: RestauranteDatabase
) {

    fun get(): Flow<Resource<Dispositivos>> = flow {
        emit(Resource.Loading(true))
        val dispositivos = db.dispositivosDao.get()
        emit(Resource.Success(dispositivos))
        emit(Resource.Loading(false))
    }

    fun sincronizar(): Flow<Resource<Dispositivos>> = flow {
        emit(Resource.Loading(true))
        val atualizacao: Atualizacao?
        try {
            atualizacao = api.get()
        } catch (exception: HttpException) {
            // A non-2xx response reports the server's error body text, and any other failure
            // reports its message; either way the flow ends without emitting Loading(false).
            emit(Resource.Error(error = exception.response()!!.errorBody()!!.string()))
            return@flow
        } catch (exception: Exception) {
            emit(Resource.Error(error = exception.message))
            return@flow
        }

        if (null == atualizacao) {
            return@flow
        }

        db.withTransaction {
           // Read before apagar so the old codmovimentoacumulado is still available after the row
           // is replaced.
           var dispositivos =  db.dispositivosDao.get()
            db.dispositivosDao.apagar()
            db.dispositivosDao.add(atualizacao.dispositivos)
            db.versaoTabelaDao.setDispositivos(atualizacao.verdispositivos)
            // keep the open movement of the previous record when the device stays the same
            if (dispositivos != null) {
                if (dispositivos.codmovimentoacumulado != null) {
                    // Example: an old value of 42 with the same imei sets the new row to 42; an
                    // old value of 0, or a different imei, leaves the server's value in place.
                    if (dispositivos.codmovimentoacumulado!! > 0 && atualizacao.dispositivos.imei == dispositivos.imei) {
                        db.dispositivosDao.salvacodmovimento(dispositivos.codmovimentoacumulado!!)
                    }
                }
            }
            // Refresh the in-memory device from the stored row, with any restored movement.
            Helper.app().dispositivo = db.dispositivosDao.get()

        }

        // Emits the server object, not the re-read row, so a restored movement appears only in
        // Helper's copy.
        emit(Resource.Success(atualizacao.dispositivos))
        emit(Resource.Loading(false))
    }
}
