/*
 * Wraps the DAO's report query in a Flow of Resource states: Loading(true), then Success, or Error
 * carrying the exception message, then Loading(false).
 */
package br.com.melvavia.restaurante.model.relfechamento

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RelFechamentoRepository(private val db: RestauranteDatabase) {

    fun getRelFechamentoLocal(codMovimento: Int): Flow<Resource<RelFechamento>> = flow {
        emit(Resource.Loading<RelFechamento>(true))
        try {
            val result = db.relFechamentoDao.getRelFechamento(codMovimento)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error<RelFechamento>(message = e.message))
        } finally {
            emit(Resource.Loading<RelFechamento>(false))
        }
    }

}
