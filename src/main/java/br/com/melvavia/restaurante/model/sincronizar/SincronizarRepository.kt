/*
 * Keeps the restaurant app's local database in step with a server in both directions, each
 * direction exposed as a cold Flow of Resource states. atualizaDados sends the stored table
 * versions and applies each section of the reply in turn, updating both the database and the
 * in-memory state held by app(). enviaDados uploads records not yet sent and stores the control
 * codes the server returns for them. Both flows first emit Loading(true), and each end after
 * emitting an Error.
 */
package br.com.melvavia.restaurante.model.sincronizar

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.base.downloadAndSaveFile
import br.com.melvavia.restaurante.base.getUrlCertificado
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.mesa.AcaoMesa

import com.google.gson.Gson

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class SincronizarRepository(
    private val db: RestauranteDatabase,
    private val api: SincronizarService
) {

    /**
     * On full success the emitted sequence is Loading(true), Success(acaoMesa), Loading(false). A
     * rejected emitter or inactive device emits a Success carrying an "Erro Fechar App" action
     * instead. A null reply ends the flow after Loading(true).
     */
    fun atualizaDados(acaoMesa: AcaoMesa): Flow<Resource<AcaoMesa>> = flow {
        emit(Resource.Loading(true))

        val resposta = try {
            val versoesdetabelasJson = db.run { versaoTabelaDao.get() }
            val gson = Gson()
            val versoesdetabela = gson.toJson(versoesdetabelasJson)

            api.atualizaDados(versoesdetabela)

        } catch (erro: SocketTimeoutException) {
            emit(Resource.Error(null, "Tempo limite esgotado!"))
            return@flow
        } catch (erro: HttpException) {
            emit(Resource.Error(null, erro.response()!!.errorBody()!!.string()))
            return@flow
        } catch (erro: Exception) {
            emit(Resource.Error(null, erro?.message))
            return@flow
        }

        resposta?.let { sinc ->

            try {

                // Each section is applied only when its version counter is above zero. Its stored
                // version is written after its data, so a section whose write throws keeps its old
                // version.
                if (sinc.veremitente > 0) {
                    // A mismatch ends the flow as a Success carrying a close-app action, not as an
                    // Error, before any table is written.
                    if (app().emitente!!.cnpjcpf != sinc.emitente!!.cnpjcpf) {
                        emit(
                            Resource.Success(AcaoMesa("Erro Fechar App", "CNPJ/CPF do Emitente diferente do liberado para este dispositivo, o aplicativo sera finalizado", null))
                        )
                        return@flow
                    }
                    else{
                        db.run { emitenteDao.add(sinc.emitente!!) }
                        app().emitente = sinc.emitente!!
                        db.run { versaoTabelaDao.setEmitente(sinc.veremitente!!) }
                    }
                }

                if (sinc.verdispositivos > 0) {

                // The previous device row is read before it is overwritten so that its accumulated
                // movement code can be carried over. For example, if the old row holds 57 and the
                // IMEI is unchanged, salvacodmovimento(57) restores it. If the IMEI differs or the
                // old value is 0 or null, the server's row stays as sent.
                val dispositivo_anterior = db.run { dispositivosDao.get() }
                db.run { dispositivosDao.add(sinc.dispositivos!!) }
                db.run { versaoTabelaDao.setDispositivos(sinc.verdispositivos!!) }

                if ((dispositivo_anterior?.codmovimentoacumulado ?: 0) > 0 && sinc.dispositivos!!.imei == dispositivo_anterior!!.imei){
                    db.run { dispositivosDao.salvacodmovimento(dispositivo_anterior!!.codmovimentoacumulado!!) }
                }
                // The device is reloaded from the database so the in-memory copy includes any
                // restored movement code.
                app().dispositivo = db.run { dispositivosDao.get() }

                // An inactive device ends the flow here, so deletions and every later section are
                // not applied.
                if (!app().dispositivo!!.ativo) {
                    emit(
                        Resource.Success(
                            AcaoMesa(
                                "Erro Fechar App",
                                "Imei Não Liberado, o aplicativo sera finalizado",
                                null
                            )
                        )
                    )
                    return@flow
                }

                }

                // Deletions run whatever the version counters hold and before the upserts below.
                // Table names are matched exactly, and any other name is ignored.
                sinc.deletado?.let { lista ->
                    lista.forEach {
                        when (it.tabela) {
                            "produto" -> db.run { produtoDao.delete(it.codigo!!) }
                            "formapagamento" -> db.run { formaPagamentoDao.delete(it.codigo!!) }
                            "grupo" -> db.run { grupoDao.delete(it.codigo!!) }
                        }
                    }
                }

                if (sinc.verconfiguracao > 0) {
                    db.run { configuracaoDao.add(sinc.configuracao!!) }
                    app().configuracao = sinc.configuracao!!
                    db.run { versaoTabelaDao.setConfiguracao(sinc.verconfiguracao!!) }
                }

                 // The Pix settings are saved first. Then the certificate named by arqpfx is
                 // downloaded into the app's certificate path, and configurarPix runs only after
                 // that download. The version is recorded last.
                 if (sinc.verconfiguracaopix > 0) {

                     db.run { sinc.configuracaoPix?.let { configuracaoPixDao.add(it) } }
                     app().configuracaoPix = sinc.configuracaoPix

                     val caminhoCertificado = app().caminhoCertificado
                     val urlcertificado = getUrlCertificado(sinc.configuracaoPix!!.arqpfx)
                     val nomeArquivo = sinc.configuracaoPix!!.arqpfx
                     downloadAndSaveFile(urlcertificado, caminhoCertificado, nomeArquivo)

                     app().configurarPix()

                     db.run { versaoTabelaDao.setConfiguracaoPix(sinc.verconfiguracaopix!!) }
                 }

                 if(sinc.verformapagamento > 0){
                     sinc.formapagamento?.let { db.run { formaPagamentoDao.addFormaPagamento(it) } }
                     db.run { versaoTabelaDao.setFormapagamento(sinc.verformapagamento!!) }
                 }

                if (sinc.verfuncionario > 0) {
                    sinc.funcionario?.let { db.run { funcionarioDao.addFuncionarios(it) } }
                    db.run { versaoTabelaDao.setfuncionario(sinc.verfuncionario!!) }
                }

                if (sinc.vergrupo > 0) {
                    sinc.grupo?.let { db.run { grupoDao.addGrupos(it) } }
                    db.run { versaoTabelaDao.setGrupo(sinc.vergrupo!!) }
                }

                if (sinc.verproduto > 0) {
                    sinc.produto?.let { db.run { produtoDao.addProdutos(it) } }
                    db.run { versaoTabelaDao.setProduto(sinc.verproduto!!) }
                }

                // The most-ordered list is applied whenever it is non-empty, independent of any
                // version counter.
                sinc.maispedido?.let { if(it.isNotEmpty()){db.run { produtoDao.atualizaMaisPedido(it) }} }

                // The caller's AcaoMesa is changed in place, and that same instance is emitted.
                acaoMesa.acao = "PodeEntrarMesa"
                emit(Resource.Success(acaoMesa))
                emit(Resource.Loading(false))

            } catch (erro: Exception) {
                emit(Resource.Error(null, erro?.message))
            }
        }
    }

    /**
     * A timeout emits Success(false) before the Error, unlike the other failures. A successful
     * upload ends with Success(true) then Loading(false).
     */
    fun enviaDados(): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(true))

        val resposta = try {
            val pedido = db.run { pedidoDao.getNaoEnviados() }
            pedido.forEach {
                // Item descriptions and movement operators are blanked on the loaded objects
                // before serialization, so those fields reach the server empty.
                it.produtos.forEach { item -> item.descricao = "" }
            }

            val movimento = db.run { movimentoDao.getNaoEnviados() }
            movimento.forEach {
                it.operador = ""
            }

            val operador = db.run { operadorDao.getNaoEnviados() }
            // Transforma o Objeto ou Lista em Objeto Json
            val gson = Gson()
            val jpedido = gson.toJson(pedido)
            val jmovimento = gson.toJson(movimento)
            val joperador = gson.toJson(operador)

            // The JSON strings are passed in the order orders, operators, movements, which differs
            // from the order they were loaded in.
            api.enviaDados(jpedido, joperador, jmovimento)

        } catch (erro: SocketTimeoutException) {
            emit(Resource.Success(false))
            emit(Resource.Error(null, "Tempo limite esgotado!"))
            return@flow
        } catch (erro: HttpException) {
            emit(Resource.Error(null, erro.response()!!.errorBody()!!.string()))
            return@flow
        } catch (erro: Exception) {
            emit(Resource.Error(null, erro?.message))
            return@flow
        }

        resposta?.let { sinc ->
            try {
                // Each returned entry links an app-side code to a server control code within its
                // table. These table names are capitalized, unlike the ones in the deletion list,
                // and unknown names are skipped.
                sinc.forEach {
                    when (it.tabela) {
                        "Pedido" -> db.run { pedidoDao.atualizacodigoccontrole(it.codapp, it.codccontrole) }
                        "Movimento" -> db.run { movimentoDao.atualizacodigoccontrole(it.codapp, it.codccontrole)  }
                        "Operador" -> db.run { operadorDao.atualizacodigoccontrole(it.codapp, it.codccontrole) }
                    }
                }
                emit(Resource.Success(true))
                emit(Resource.Loading(false))
            } catch (erro: Exception) {
                emit(Resource.Error(null, erro?.message))
            }
        }
    }
}
