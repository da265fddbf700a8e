package br.com.melvavia.restaurante.model.configuracaopix

import androidx.room.withTransaction

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.downloadAndSaveFile
import br.com.melvavia.restaurante.base.getUrlCertificado
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.versaotabela.Atualizacao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class ConfiguracaoPixRepository(
    private val api: ConfiguracaoPixService,
    internal val db: RestauranteDatabase,
) {
    /**
     * Reads only the local table; no network call is made.
     */
    fun get(): Flow<Resource<ConfiguracaoPix>> = flow {
        emit(Resource.Loading(true))

        val data = db.configuracaoPixDao.get()
        emit(Resource.Success(data))

        emit(Resource.Loading(false))
    }

    fun sincronizar(): Flow<Resource<ConfiguracaoPix>> = flow {
        emit(Resource.Loading(true))

        val atualizacao: Atualizacao
        try {
            // A null body ends the flow after Loading(true), with no Success and no
            // Loading(false).
            atualizacao = api.get() ?: return@flow  // aborta se a API retornar null
        } catch (e: HttpException) {
            val message = e.response()!!.errorBody()!!.string()
            emit(Resource.Error(message = message))
            return@flow
        } catch (e: Exception) {
            emit(Resource.Error(message = e.message))
            return@flow
        }

        // No configuration: the row and the in-memory key are cleared, but the stored version is
        // left unchanged.
        if (atualizacao.configuracaoPix == null) {
            // A api retornou que não existe configuração pix
            db.configuracaoPixDao.apagar()

            // APAGO A CHAVE
            app().configuracaoPix = null

        } else {
            // Delete, insert and version update commit together; if the download throws, the row
            // changes roll back, the in-memory configuration is kept and the error is reported.
            try {
                db.withTransaction {
                    // ALTERARA A VERSÃO
                    db.configuracaoPixDao.apagar()
                    db.configuracaoPixDao.add(atualizacao.configuracaoPix!!)

                    db.versaoTabelaDao.setConfiguracaoPix(atualizacao.verconfiguracaopix)

                    // FAZER O DOWNLOAD DO ARQUIVO E ARMAZENAR
                    downloadAndSaveFile(
                        getUrlCertificado(atualizacao.configuracaoPix!!.arqpfx),
                        app().caminhoCertificado,
                        atualizacao.configuracaoPix!!.arqpfx
                    )
                }
            } catch (e: Exception) {
                emit(Resource.Error(message = e.message))
                return@flow
            }

            app().configuracaoPix = atualizacao.configuracaoPix
        }
        // Carries null when the server has no configuration.
        emit(Resource.Success(atualizacao.configuracaoPix))

        emit(Resource.Loading(false))
    }

}
