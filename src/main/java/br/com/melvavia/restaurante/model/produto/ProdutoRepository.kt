/*
 * Exposes product data as cold flows of Resource states, reading the local Room database through
 * its DAOs or syncing it from the remote service. Each flow emits Loading(true) first, then a
 * Success or an Error, and every Success is followed by Loading(false). The database and the
 * service are the only state shared between calls.
 */
package br.com.melvavia.restaurante.model.produto

import androidx.room.withTransaction
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.acrescimo.Acrescimo
import br.com.melvavia.restaurante.model.versaotabela.Atualizacao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ProdutoRepository(
    private val api: ProdutoService,
    val db: RestauranteDatabase
) {

    fun getProduto(
        codproduto: Int = 0
    ): Flow<Resource<Produto?>> = flow {
        emit(Resource.Loading(true))
        val produto = db.produtoDao.getProduto(codproduto)
        emit(Resource.Success(data = produto))
        emit(Resource.Loading(false))
    }

    fun pesquisa(
        codGrupo: Int = 0,
        descricao: String = "",
        codproduto: Int = 0,
        codAlternativo: String = ""
    ): Flow<Resource<List<Produto>>> = flow {
        emit(Resource.Loading(true))
        // Non-empty filters are wrapped in SQL % wildcards for substring matching, so "pizza"
        // becomes "%pizza%"; empty strings pass through unchanged.
        val descricao_ = if (descricao != "") "%$descricao%" else descricao
        val codAlternativo_ = if (codAlternativo != "") "%$codAlternativo%" else codAlternativo
        val produtos = db.produtoDao.pesquisa(
            codGrupo = codGrupo,
            descricao = descricao_,
            codproduto = codproduto,
            codAlternativo = codAlternativo_
        )
        emit(Resource.Success(produtos))
        emit(Resource.Loading(false))
    }

    fun sincronizar(): Flow<Resource<List<Produto>>> = flow {
        emit(Resource.Loading(true))
        val atu: Atualizacao? = try {
            api.getProdutos()
        } catch (http: HttpException) {
            // For HTTP failures, the message is the text of the server's error body.
            emit(Resource.Error(message = http.response()!!.errorBody()!!.string()))
            null
        } catch (exc: Exception) {
            emit(Resource.Error(message = exc.message))
            null
        }
        // The download failed and its error was already emitted
        if (atu == null) return@flow
        // The delete, the insert and the version update commit together. A failure inside leaves
        // the old products and version in place. If atu.produto is null, the table ends up empty
        // but the version is still saved.
        db.withTransaction {
            db.produtoDao.apagar()
            atu.produto?.let {
                db.produtoDao.addProdutos(it)
            }
            db.versaoTabelaDao.setProduto(atu.verproduto)
        }
        // The emitted list is the downloaded one, which may be null.
        emit(Resource.Success(atu.produto))
        emit(Resource.Loading(false))
    }

    fun getAcrescimo(): Flow<Resource<List<Acrescimo>>> = flow {
        emit(Resource.Loading(true))
        // Only here do read failures become an Error; the reads in getProduto, pesquisa and
        // getIngressos pass exceptions on to the collector.
        try {
            val acrescimos = db.produtoDao.getAcrescimo()
            emit(Resource.Success(acrescimos))
            emit(Resource.Loading(false))
        } catch (exc: Exception) {
            emit(Resource.Error(message = exc.message))
        }
    }

    fun getIngressos(): Flow<Resource<List<Produto>>> = flow {
        emit(Resource.Loading(true))
        val ingressos = db.produtoDao.getIngressos()
        emit(Resource.Success(ingressos))
        emit(Resource.Loading(false))
    }

}
