/*
 * Wraps the operador insert in a Flow that reports loading, success or error through Resource
 * values.
 */
package br.com.melvavia.restaurante.model.operador

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OperadorRepository(private val db: RestauranteDatabase) {

    fun add(novo: Operador): Flow<Resource<Boolean>> = flow<Resource<Boolean>> {
        emit(Resource.Loading(true))
        try {
            db.operadorDao.add(novo)
            emit(Resource.Success(true))
            emit(Resource.Loading(false))
        } catch (e: Exception) {
            // On failure no Loading(false) follows, so Error is the last value collectors see.
            emit(Resource.Error(message = e.message))
        }
    }
}
