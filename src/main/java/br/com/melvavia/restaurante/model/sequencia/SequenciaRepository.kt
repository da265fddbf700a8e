/*
 * Wraps the sequence DAO calls in cold flows of Resource states. Each collection emits
 * Loading(true), then either Success with the new number followed by Loading(false), or only an
 * Error carrying the exception message.
 */
package br.com.melvavia.restaurante.model.sequencia

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SequenciaRepository(private val db: RestauranteDatabase) {

    fun getItemPedido(codPedido: Int): Flow<Resource<Int>> = flow {
        emit(Resource.Loading(true))
        try {
            // The DAO call inserts a row, so every collection of this flow uses up a new number.
            val sequencia = db.sequenciaDao.getItemPedido(codPedido)
            emit(Resource.Success(sequencia))
            emit(Resource.Loading(false))
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))

        }
    }

    fun getItemEntrega(codEntrega: Int): Flow<Resource<Int>> = flow {
        emit(Resource.Loading(true))
        try {
            val sequencia = db.sequenciaDao.getItemEntrega(codEntrega)
            emit(Resource.Success(sequencia))
            emit(Resource.Loading(false))
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))

        }
    }



}
