/*
 * Serves the device's configuracao as Resource flows. get reads the local row, sincronizar fetches
 * the Atualizacao from the server and replaces the local row and its table version, and
 * apagarDados empties the database. Each flow emits Loading(true) first. Loading(false) follows
 * only a Success, so a flow that ends in Error never emits it.
 */
package br.com.melvavia.restaurante.model.configuracao

import androidx.room.withTransaction

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class ConfiguracaoRepository(
    private val api: ConfiguracaoService,
    private val db: RestauranteDatabase
) {
    fun get(): Flow<Resource<Configuracao>> = flow {
        emit(Resource.Loading(true))

        val configuracao = db.configuracaoDao.get()
        emit(Resource.Success(configuracao))
        emit(Resource.Loading(false))
    }

    fun sincronizar(): Flow<Resource<Configuracao>> = flow {
        emit(Resource.Loading(true))

        // A failed request emits Error and ends the flow before the database is touched.
        val atualizacao = try {
            api.get()
        } catch (e: HttpException) {
            emit(Resource.Error(message = e.response()!!.errorBody()!!.string()))
            return@flow
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))
            return@flow
        }

        // The delete, add and version update commit together, so a failure keeps the previous
        // configuration and version.
        db.withTransaction {
            db.configuracaoDao.apagar()
            db.configuracaoDao.add(atualizacao.configuracao)
            db.versaoTabelaDao.setConfiguracao(atualizacao.verconfiguracao)
        }

        emit(Resource.Success(data = atualizacao.configuracao))
        emit(Resource.Loading(false))
    }

    /**
     * Deletes every local table (deactivation of the device); the version row is put back at -1,
     * so the next synchronisation fetches every table again.
     */
    fun apagarDados(): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(true))
        try {
            db.clearAllTables()
            db.versaoTabelaDao.testaExiste()
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))
            return@flow
        }
        emit(Resource.Success(true))
        emit(Resource.Loading(false))
    }
}
