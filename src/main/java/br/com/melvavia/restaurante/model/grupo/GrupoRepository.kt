/*
 * Exposes grupos as flows of Resource states that emit loading, then the data. getAll reads the
 * local table, while sincronizar fetches an Atualizacao from GrupoService and replaces the whole
 * local table with its list and version.
 */
package br.com.melvavia.restaurante.model.grupo

import androidx.room.withTransaction

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class GrupoRepository(
    private val api: GrupoService,
    internal val db: RestauranteDatabase) {

    fun getAll(): Flow<Resource<List<Grupo>>> = flow {
        emit(Resource.Loading(true))
        val grupos = db.grupoDao.getAll()
        emit(Resource.Success(grupos))
        emit(Resource.Loading(false))
    }

    fun sincronizar(): Flow<Resource<List<Grupo>>> = flow {
        emit(Resource.Loading(true))
        // On a failed request the error is emitted and the flow ends here
        val atualizacao = try {
            api.getGrupos()
        } catch (http: HttpException) {
            // The text of the server's error body becomes the message.
            emit(Resource.Error(message = http.response()!!.errorBody()!!.string()))
            null
        } catch (exception: Exception) {
            emit(Resource.Error(message = exception.message))
            null
        } ?: return@flow
        // Clearing, inserting and storing the version run in one Room transaction, so an exception
        // rolls all three back and leaves the previous rows and version.
        db.withTransaction {
            db.grupoDao.apagar()
            // A null list leaves the table empty but still records the new version.
            atualizacao.grupo?.let { db.grupoDao.addGrupos(it) }
            db.versaoTabelaDao.setGrupo(atualizacao.vergrupo)
        }
        emit(Resource.Success(atualizacao.grupo))
        emit(Resource.Loading(false))
    }
}
