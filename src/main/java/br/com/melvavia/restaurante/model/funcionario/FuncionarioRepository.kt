/*
 * Exposes employee data to callers as cold flows of Resource values, reading the local Room table
 * for lists and credential checks and refreshing that table from the remote service. Each flow
 * emits Loading(true), then a Success or Error, and usually closes with Loading(false). Login and
 * admin checks never call the network, so they only see rows stored by sincronizar.
 */
package br.com.melvavia.restaurante.model.funcionario

import androidx.room.withTransaction
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class FuncionarioRepository(private val api: FuncionarioService, val db: RestauranteDatabase) {

    fun getFuncionarios(): Flow<Resource<List<Funcionario>>> = flow {
        emit(Resource.Loading(true))
        val lista = ArrayList<Funcionario>()
        // Blank entry at the top, followed by the employees that have a seller code
        lista.add(Funcionario(0, 0, "", "", "", false, false))
        // Employees with a codvendedor of zero or below are dropped from the list.
        lista.addAll(db.funcionarioDao.getAll().filter { it.codvendedor > 0 })
        emit(Resource.Success(lista))
        emit(Resource.Loading(false))
    }

    fun senhaAdm(usuario: String, senha: String): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(true))
        // Any non-null row from the DAO counts as valid; the row itself is discarded and only true
        // is emitted.
        db.funcionarioDao.senhaAdm(usuario, senha) ?: let {
            emit(Resource.Error(message = "Usuário e/ou senha inválido"))
            emit(Resource.Loading(false))
            return@flow
        }
        emit(Resource.Success(true))
        emit(Resource.Loading(false))
    }

    fun login(usuario: String, senha: String): Flow<Resource<Funcionario>> = flow {
        emit(Resource.Loading(true))
        val funcionario = db.funcionarioDao.login(usuario, senha) ?: let {
            emit(Resource.Error(message = "Usuário e/ou senha inválido"))
            emit(Resource.Loading(false))
            return@flow
        }
        emit(Resource.Success(funcionario))
        emit(Resource.Loading(false))
    }

    fun sincronizar(): Flow<Resource<List<Funcionario>>> = flow {
        emit(Resource.Loading(true))

        // Both catch branches emit an Error and yield null, so the database block is skipped and
        // no Loading(false) follows.
        val atualizacao = try {
            api.getFuncionarios()
        } catch (e: HttpException) {
            emit(Resource.Error(message = e.response()!!.errorBody()!!.string()))
            null
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))
            null
        }

        atualizacao?.let { data ->
            db.withTransaction {
                db.funcionarioDao.apagar()
                data.funcionario?.let {
                    db.funcionarioDao.addFuncionarios(it)
                }
                db.versaoTabelaDao.setfuncionario(data.verfuncionario)
            }

            // Success may carry null when the server sent no list.
            emit(Resource.Success(data.funcionario))
            emit(Resource.Loading(false))
        }
    }
}
