/*
 * Wraps each remote table and order operation in a cold Kotlin Flow that reports progress as
 * Resource values, so callers collect Loading, then Success or Error. Every method follows the
 * same sequence: emit Loading(true), run the request inside try, map an HttpException to an Error
 * carrying the response's error body and any other exception to an Error carrying its message, and
 * on a non-null reply emit Success followed by Loading(false). Three methods also touch the local
 * database: entraMesa reads the table-version records to send them, and the two payment methods
 * write the payment locally around the request. Nothing runs until a flow is collected, and each
 * collection repeats the request.
 */
package br.com.melvavia.restaurante.model.mesa

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.Resource.Error
import br.com.melvavia.restaurante.base.Resource.Loading
import br.com.melvavia.restaurante.base.Resource.Success
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.db.RestauranteDatabase
import br.com.melvavia.restaurante.model.opcoes.Opcoes
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * api performs the server calls; db is used only by entraMesa, addPagamentoMesa and
 * atualizaPagamentoMesa.
 */
class MesaRepository(private val api: MesaService, private val db: RestauranteDatabase) {

    /***
     * Lista as mesas do servidor
     */
    fun listaMesa(mesa: String): Flow<Resource<List<Mesa>>> = flow {
        // Loading(true) is emitted before anything else, so a collector can show progress while
        // the request is in flight.
        emit(Loading<List<Mesa>>(true))

        // The try is an expression and each catch ends with return@flow, so respApi only ever
        // holds the reply of a call that completed without throwing.
        val respApi = try {
            api.listaMesa(mesa)
        } catch (e: HttpException) {
            emit(
                Error<List<Mesa>>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            // Ends the flow right after the Error, so on failure no Loading(false) follows and the
            // collector has to treat the Error itself as the end of loading.
            return@flow
        } catch (e: Exception) {
            emit(
                Error<List<Mesa>>(errorMessage = e.message)
            )
            return@flow
        }
        // If the call returns null, nothing more is emitted and Loading(true) is the only value
        // the collector ever sees.
        respApi?.let {
            emit(Success(it))
            // Loading(false) comes after Success, so a collector that hides progress on
            // Loading(false) has already received the data.
            emit(Loading(false))
        }

    }

    /***
     * Entra na mesa com o vendedor e o funcionário logados, enviando a versão das tabelas.
     */
    fun entraMesa(codMesa: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // The version records are read and serialised inside the try, so a database or
            // serialisation failure also ends as an Error instead of escaping the flow; each
            // collection reads them again.
            val table = db.versaoTabelaDao.get()
            val gson = Gson().toJson(table)
            // Vendor and employee codes come from the logged-in employee; if none is logged in,
            // the !! throws a NullPointerException that the general catch turns into an Error.
            api.entraMesa(codMesa,app().funcionarioLogado!!.codvendedor,
                app().funcionarioLogado!!.codfuncionario,gson)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /***
     * Abre o pedido na base de dados
     */
    fun abrirMesa(codMesa: Int,numPessoas: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // Only the logged-in employee's codvendedor is sent along with the table and the
            // number of people; a missing login ends the flow as an Error through the general
            // catch.
            api.abrirMesa(codMesa,app().funcionarioLogado!!.codvendedor,numPessoas)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /***
     * Envia os produtos para o pedido da mesa
     * @param enviarProducao seta true se a produção deve ser enviada
     */
    fun enviarProdutos(
        codPedido: Int,
        produtos: MutableList<ProdutoMesa>,
        enviarProducao: Boolean,
        imprimir: Boolean,
        localizacao: String
    ): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // The whole product list is serialised into one JSON string and sent as a single
            // field, together with the production, print and location values passed through
            // unchanged.
            val dados = Gson().toJson(produtos)
            api.enviarProdutos(codPedido,dados,enviarProducao,imprimir,localizacao)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Recupera os dados de Clientemesa do servidor.
     */
    fun clienteMesa(codPedido:Int): Flow<Resource<List<ClienteMesa>>> = flow {
        emit(Loading<List<ClienteMesa>>(true))

        val respApi = try {
            api.clientemesa(codPedido)
        } catch (e: HttpException) {
            emit(
                Error<List<ClienteMesa>>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<List<ClienteMesa>>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Recupera em servidor os dados do itens das opções do produto
     */
    fun opcoesItems(codgrupoopcoes: Int): Flow<Resource<List<Opcoes>>> = flow {
        emit(Loading<List<Opcoes>>(true))

        val respApi = try {
            api.opcoesItem(codgrupoopcoes)
        } catch (e: HttpException) {
            emit(
                Error<List<Opcoes>>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<List<Opcoes>>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Solicita a conta em servidor.
     */
    fun solicitarConta(codMesa: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // Sends the logged-in employee's codfuncionario, not codvendedor as abrirMesa does.
            api.solicitaconta(codMesa,app().funcionarioLogado!!.codfuncionario)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Solicita a conta em Pos.
     */
    fun solicitarContaPos(codMesa: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // Unlike solicitarConta, this request carries only the table code and needs no
            // logged-in employee.
            api.solicitacontaPos(codMesa)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Transfere a mesa de origem para a mesa de destino.
     * @param numOrigem Mesa de origem.
     * @param numDestino número da mesa de destino.
     * @param codvendedor Código do vendedor.
     */
    fun transferirMesa(numOrigem: String,numDestino: String,codvendedor: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // The vendor code comes from the caller here rather than from the logged-in employee,
            // and both tables are identified by the strings passed in, not by codmesa.
            api.transferirmesa(numOrigem,numDestino,codvendedor)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }


    /**
     * Recupera do servidor a mesa a ser juntada.
     */
    fun getMesaJuntar(nomeMesa: String): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // The table is looked up by the name string exactly as the caller passes it.
            api.getMesaJuntar(nomeMesa)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Junta as mesas da lista na mesa de destino.
     */
    fun juntarMesa(mesadestino: Mesa,listaMesaJuntar: List<Mesa>): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // Only codmesa of the destination is used, sent as its decimal string; the tables to
            // join are serialised whole into one JSON array, so an empty list goes out as an empty
            // array.
            val codmesa = mesadestino.codmesa
            val dados = Gson().toJson(listaMesaJuntar)
            api.juntarMesa(codmesa.toString(),dados)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Sends the table code and the location text and reports the reply through the same Loading,
     * Success and Error sequence as the other methods.
     */
    fun localizacao(codMesa: Int,localizacao: String): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            api.localizacao(codMesa, localizacao)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Envia o número de pessoas no pedido.
     */
    fun numpessoas(codPedido: Int,numpessoas: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // The count is tied to the order code, whereas abrirMesa sends it with the table code.
            api.numpessoas(codPedido,numpessoas)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }


    fun enviarProducaoPendente(codPedido: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // Passes only the order code and wraps the reply in the usual Loading, Success and
            // Error sequence.
            api.enviarProducaoPendente(codPedido)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Envia o nome do cliente a mesa
     */
    fun nomeCliente(codMesa: Int,nomecliente: String): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // The name is sent with the table code, not the order code.
            api.nomeCliente(codMesa,nomecliente)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    fun sairMesaSemProduto(mesa: Mesa): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            val codmesa = mesa.codmesa
            // Only codmesa of the given Mesa is sent, converted to its decimal string; the rest of
            // the object is not used.
            api.sairSemProduto(codmesa.toString())
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Recupera do servidor os produtos da mesa.
     */
    fun getProdutosMesa(codMesa: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            api.getProdutosMesa(codMesa)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Envia ao servidor o item a ser cancelado.
     */
    fun cancelaItemMesa(codMesa: Int,codPedido: Int,sequencia: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // The item is identified by the table code, order code and sequencia together, all
            // passed through unchanged.
            api.cancelaItemMesa(codMesa,codPedido,sequencia)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Recupera do servidor a conta da mesa para o recebimento.
     */
    fun receber(mesa: Mesa): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // Only codmesa is sent, as an Int here, unlike juntarMesa and sairMesaSemProduto which
            // send it as a string.
            api.contaMesa(mesa.codmesa)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Envia ao servidor os dados do pagamento adicionado em mesa.
     */
    fun addPagamentoMesa(codMesa: Int,pagamentoMesa: PagamentoMesa): Flow<Resource<AcaoMesa>> = flow{
        emit(Loading<AcaoMesa>(true))

        // Tracks whether the local insert finished, so the handlers cancel a local row only when
        // one exists; if the insert itself throws there is nothing to cancel.
        var salvoLocal = false
        val respApi = try {
            // The payment is saved locally first so its generated id can go into codapp before
            // serialising. The server reply is later matched on that codapp. If the request
            // throws, this local row is cancelled in the handlers below.
            val id = db.pagamentoMesaDao.add(pagamentoMesa)
            salvoLocal = true
            // The id returned by the insert is narrowed to Int and stored in codapp before
            // serialising, so the JSON sent to the server carries it.
            pagamentoMesa.codapp= id.toInt()
            val dados = Gson().toJson(pagamentoMesa)
            api.addPagamentoMesa(codMesa,dados)
        } catch (e: HttpException) {
            // The local row is cancelled before the Error is emitted, so by the time the collector
            // sees the failure the cancellation is already done.
            if (salvoLocal) db.pagamentoMesaDao.cancelar(pagamentoMesa.codapp)
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            if (salvoLocal) db.pagamentoMesaDao.cancelar(pagamentoMesa.codapp)
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            var pagamAdd: PagamentoMesa? = null
            // Only the exact acao text "Pagamento Adicionado" counts as acceptance; any other
            // text, even one differing only in case, goes to the else branch.
            if(it.acao=="Pagamento Adicionado"){
                // Scans the reply's payments for the first item whose codapp and imei both equal
                // the sent payment's; a sent payment with codapp 7 matches an item with codapp 7
                // only if imei also matches.
                for(item in it.mesa!!.pagamentos.items!!){
                    if(item.codapp==pagamentoMesa.codapp&&item.imei==pagamentoMesa.imei){
                        pagamAdd= item
                        break
                    }
                }
                // If no item matches, the local row stays as inserted and pagamentoAdicionado ends
                // up null.
                if(pagamAdd!=null){
                    // The server's copy takes descricao, descformapgto and tipotratamento from the
                    // local object before being written locally, so the stored row keeps these
                    // three values as they were sent.
                    pagamAdd.descricao=pagamentoMesa.descricao
                    pagamAdd.descformapgto=pagamentoMesa.descformapgto
                    pagamAdd.tipotratamento=pagamentoMesa.tipotratamento
                    db.pagamentoMesaDao.atualizaPagamento(pagamAdd)
                }
            }else{
                // Any other acao cancels the local row identified by the codapp set above.
                db.pagamentoMesaDao.cancelar(pagamentoMesa.codapp)
            }

            // Collectors receive the matched server item here, or null when the acao was not
            // acceptance or no item matched.
            it.pagamentoAdicionado=pagamAdd
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Atualiza o pagamento adicionado no servidor
     */
    fun atualizaPagamentoMesa(codMesa: Int,pagamentoMesa: PagamentoMesa): Flow<Resource<AcaoMesa>> = flow{
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // The local row is updated before the request and stays updated whatever the outcome,
            // since neither catch reverts it.
            db.pagamentoMesaDao.atualizaPagamento(pagamentoMesa)
            val dados = Gson().toJson(pagamentoMesa)
            api.atualizaPagamentoMesa(codMesa,dados)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            // pagamentoAdicionado is set to the object that was sent, not to an item taken from
            // the reply as in addPagamentoMesa.
            it.pagamentoAdicionado=pagamentoMesa
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Fecha o pedido no servidor.
     */
    fun fecharMesa(codMesa: Int,codPedido: Int): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // Both the table code and the order code are sent, unchanged.
            api.fecharMesa(codMesa,codPedido)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

    /**
     * Recupera os dados para imprimir o resumo da mesa.
     */
    fun resumoMesa(mesa: Mesa): Flow<Resource<AcaoMesa>> = flow {
        emit(Loading<AcaoMesa>(true))

        val respApi = try {
            // Only codmesa of the given Mesa is sent; the rest of the object is not used.
            api.resumoMesa(mesa.codmesa)
        } catch (e: HttpException) {
            emit(
                Error<AcaoMesa>(errorMessage = e.response()!!.errorBody()!!.string())
            )
            return@flow
        } catch (e: Exception) {
            emit(
                Error<AcaoMesa>(errorMessage = e.message)
            )
            return@flow
        }
        respApi?.let {
            emit(Success(it))
            emit(Loading(false))
        }

    }

}
