/*
 * Drives the table (mesa) screens by turning each user action into a repository call. Every public
 * method starts a coroutine in viewModelScope, collects the Flow the repository returns, and
 * passes each emitted value to a handler: either a handle… function or a handler object built with
 * this ViewModel and then invoked. The public MutableLiveData fields hold loading state, errors,
 * lists and actions for the screen. The mutable fields mesa, codProduto and lancados carry context
 * between calls, so some methods depend on them being set beforehand.
 */
package br.com.melvavia.restaurante.ui.mesa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.model.acrescimo.Acrescimo
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoRepository
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.funcionario.FuncionarioRepository
import br.com.melvavia.restaurante.model.mesa.AcaoMesa
import br.com.melvavia.restaurante.model.mesa.ClienteMesa
import br.com.melvavia.restaurante.model.mesa.Mesa
import br.com.melvavia.restaurante.model.mesa.MesaRepository
import br.com.melvavia.restaurante.model.observacao.Observacao
import br.com.melvavia.restaurante.model.observacao.ObservacaoRepository
import br.com.melvavia.restaurante.model.opcoes.Opcoes
import br.com.melvavia.restaurante.model.pagamentomesa.PagamentoMesa
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.model.produto.ProdutoRepository
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa
import br.com.melvavia.restaurante.model.sequencia.SequenciaRepository
import br.com.melvavia.restaurante.model.sincronizar.SincronizarRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * All seven repositories are supplied through the constructor, and repSincronizar is used only by
 * atualizaDados.
 */
class MesaViewModel(
        private val repMesa: MesaRepository,
        private val repObs: ObservacaoRepository,
        private val repProduto: ProdutoRepository,
        private val repSincronizar: SincronizarRepository,
        private val repFP: FormaPagamentoRepository,
        private val repSequencia: SequenciaRepository,
        private val repFuncionario: FuncionarioRepository
) : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val erro: MutableLiveData<String> = MutableLiveData()
    val mesaList: MutableLiveData<List<Mesa>> = MutableLiveData()

    /**
     * Declared var, so the LiveData object itself can be replaced; an observer attached to the old
     * instance would not receive values set on a new one.
     */
    var formaPagamentoList = MutableLiveData<List<FormaPagamento>>()
    var funcionarioList = MutableLiveData<List<Funcionario>>()
    val obsList: MutableLiveData<List<Observacao>> = MutableLiveData()
    val acrescimoList: MutableLiveData<List<Acrescimo>> = MutableLiveData()
    val clienteList: MutableLiveData<List<ClienteMesa>> = MutableLiveData()
    val opcoesList: MutableLiveData<List<Opcoes>> = MutableLiveData()
    /**
     * acaoMesa and acaoGetMesaJuntar are separate channels for the same AcaoMesa type, so the
     * join-table flow does not share a slot with other actions.
     */
    val acaoMesa: MutableLiveData<AcaoMesa> = MutableLiveData()
    val acaoGetMesaJuntar: MutableLiveData<AcaoMesa> = MutableLiveData()

    /**
     * Current table; getSequenciaItemApp, enviarProdutos, listaCliente, sairMesaSemProduto and
     * getProdutosMesa read it with !!, so calling them while it is null throws a
     * NullPointerException.
     */
    var mesa: Mesa? = null
    var produto: Produto? = null
    /**
     * Read by getProduto rather than passed as an argument, so it must be set first; the default 0
     * is otherwise sent as the product code.
     */
    var codProduto: Int = 0
    /**
     * Items collected for the current table; enviarProdutos hands this list object to the
     * repository.
     */
    var lancados: ArrayList<ProdutoMesa> = ArrayList()
    var produtoMesa: ProdutoMesa? = null
    var exibeSair = false

    /**
     * Leaves codProduto, produtoMesa and exibeSair unchanged; clear() empties the same list
     * instance, so any holder of that reference also sees it empty.
     */
    fun limparVariaveis() {
        mesa = null
        produto = null
        lancados.clear()
    }

    /**
     * Pattern shared by every method: launch returns a Job, and launchIn(this) starts collection
     * as a child of that coroutine, so cancelling the Job or clearing the ViewModel
     * (viewModelScope) stops the collection.
     */
    fun getFuncionarios() = viewModelScope.launch {
        repFuncionario.getFuncionarios()
                .onEach { GetFuncionariosHandler(this@MesaViewModel)(it) }
                .launchIn(this)
    }

    /**
     * The sequence is looked up by the current table's codpedido, and the result reaches the
     * caller through the callback via the handler.
     */
    fun getSequenciaItemApp(callback: (Int) -> Unit) = viewModelScope.launch {
        repSequencia.getItemPedido(mesa!!.codpedido)
                .onEach { GetSequenciaItemAppHandler(callback, this@MesaViewModel)(it) }
                .launchIn(this)
    }

    /**
     * Uses the codProduto field, not a parameter, so it fetches whatever code was stored last.
     */
    fun getProduto(callback: (Produto) -> Unit) = viewModelScope.launch {
        repProduto.getProduto(codProduto)
                .onEach { GetProdutoHandler(callback, this@MesaViewModel)(it) }
                .launchIn(this)
    }

    fun carregarFP() = viewModelScope.launch {
        repFP.get()
                .onEach { handleCarregarFPResource(it) }
                .launchIn(this)
    }

    /**
     * The String parameter shadows the mesa property, so inside this method mesa is the search
     * text, not the current table.
     */
    fun listaMesa(mesa: String) = viewModelScope.launch {
        repMesa.listaMesa(mesa)
                .onEach { handleListaMesa(it) }
                .launchIn(this)
    }

    fun entrarMesa(codMesa: Int) = viewModelScope.launch {
        repMesa.entraMesa(codMesa)
                .onEach { handleEntrarMesaResource(it) }
                .launchIn(this)
    }

    fun abrirMesa(codMesa: Int, numPessoas: Int) = viewModelScope.launch {
        repMesa.abrirMesa(codMesa, numPessoas)
                .onEach { handleAbrirMesaResource(it) }
                .launchIn(this)
    }

    /**
     * Both booleans and localizacao are forwarded unchanged; the order id comes from the current
     * table and the items from lancados.
     */
    fun enviarProdutos(
            enviarProducao: Boolean, enviarProducaoPendente: Boolean,
            localizacao: String
    ) = viewModelScope.launch {
        repMesa
                .enviarProdutos(
                        mesa!!.codpedido,
                        lancados, enviarProducao, enviarProducaoPendente,
                        localizacao
                )
                .onEach { handleEnviarProdutosResource(it) }
                .launchIn(this)
    }

    /**
     * The parameter shadows the codProduto field, so this call does not read or change the stored
     * code.
     */
    fun listaObs(codProduto: Int) = viewModelScope.launch {
        repObs.observacoesProduto(codProduto)
                .onEach { handleListaObs(it) }
                .launchIn(this)
    }

    fun listaAcrescimo() = viewModelScope.launch {
        repProduto.getAcrescimo()
                .onEach { ListaAcrescimoHandler(this@MesaViewModel)(it) }
                .launchIn(this)
    }

    fun listaCliente() = viewModelScope.launch {
        repMesa.clienteMesa(mesa!!.codpedido)
                .onEach { ListaClienteHandler(this@MesaViewModel)(it) }
                .launchIn(this)
    }

    fun listaOpcoes(codgrupoopcoes: Int) = viewModelScope.launch {
        repMesa.opcoesItems(codgrupoopcoes)
                .onEach { handleListaOpcoes(it) }
                .launchIn(this)
    }

    /**
     * solicitarConta and solicitarContaPos take the same table code but call different repository
     * methods and pass results to different handlers.
     */
    fun solicitarConta(codMesa: Int) = viewModelScope.launch {
        repMesa.solicitarConta(codMesa)
                .onEach { solicitarContaResult(it) }
                .launchIn(this)
    }

    fun solicitarContaPos(codMesa: Int) = viewModelScope.launch {
        repMesa.solicitarContaPos(codMesa)
                .onEach { solicitarContaPosResult(it) }
                .launchIn(this)
    }

    /**
     * Origin and destination are identified by table number as String, unlike most calls here,
     * which take the numeric codMesa.
     */
    fun transferirMesa(numOrigem: String, numDestino: String, codvendedor: Int) =
            viewModelScope.launch {
                repMesa.transferirMesa(numOrigem, numDestino, codvendedor)
                        .onEach { transferirMesaResult(it) }
                        .launchIn(this)
            }

    fun getMesaJuntar(nomeMesa: String) = viewModelScope.launch {
        repMesa.getMesaJuntar(nomeMesa)
                .onEach { GetMesaJuntarHandler(this@MesaViewModel)(it) }
                .launchIn(this)
    }

    /**
     * The destination and the tables to merge are passed as Mesa objects, and results go through
     * JuntarMesaHandler.
     */
    fun juntarMesa(mesadestino: Mesa, listaMesaJuntar: List<Mesa>) = viewModelScope.launch {
        repMesa.juntarMesa(mesadestino, listaMesaJuntar)
                .onEach { JuntarMesaHandler(this@MesaViewModel)(it) }
                .launchIn(this)
    }

    fun localizacao(codMesa: Int, localizacao: String) = viewModelScope.launch {
        repMesa.localizacao(codMesa, localizacao)
                .onEach { handleLocalizacao(it) }
                .launchIn(this)
    }

    /**
     * Takes the order code explicitly instead of reading mesa, so it works even when no current
     * table is set.
     */
    fun numpessoas(codPedido: Int, numpessoas: Int) = viewModelScope.launch {
        repMesa.numpessoas(codPedido, numpessoas)
                .onEach { handleNumpessoas(it) }
                .launchIn(this)
    }

    fun enviarProducaoPendente(codPedido: Int) = viewModelScope.launch {
        repMesa.enviarProducaoPendente(codPedido)
                .onEach { handleEnviarProducaoPendenteResource(it) }
                .launchIn(this)
    }

    fun nomeCliente(codMesa: Int, nomecliente: String) = viewModelScope.launch {
        repMesa.nomeCliente(codMesa, nomecliente)
                .onEach { handleNomeCliente(it) }
                .launchIn(this)
    }

    /**
     * Passes the whole current Mesa object, so mesa must be non-null.
     */
    fun sairMesaSemProduto() = viewModelScope.launch {
        repMesa.sairMesaSemProduto(mesa!!)
                .onEach { handleSairMesaSemProduto(it) }
                .launchIn(this)
    }

    /**
     * Queries by codmesa of the current table, whereas listaCliente and getSequenciaItemApp use
     * codpedido.
     */
    fun getProdutosMesa() = viewModelScope.launch {
        repMesa.getProdutosMesa(mesa!!.codmesa)
                .onEach { GetProdutosMesaHandler(this@MesaViewModel)(it) }
                .launchIn(this)
    }

    fun cancelaItemMesa(codMesa: Int, codPedido: Int, sequencia: Int) = viewModelScope.launch {
        repMesa.cancelaItemMesa(codMesa, codPedido, sequencia)
                .onEach { handleCancelaItemMesaResource(it) }
                .launchIn(this)
    }

    fun atualizaDados(inAcaoMesa: AcaoMesa) = viewModelScope.launch {
        repSincronizar.atualizaDados(inAcaoMesa)
                .onEach { handleAtualizaDadosResource(it) }
                .launchIn(this)
    }

    /**
     * The parameter shadows the mesa property; the table passed in is used, not the stored one.
     */
    fun receber(mesa: Mesa) = viewModelScope.launch {
        repMesa.receber(mesa)
                .onEach { handleReceber(it) }
                .launchIn(this)
    }

    /**
     * addPagamentoMesa and atualizaPagamentoMesa share a signature but call separate repository
     * methods and handlers.
     */
    fun addPagamentoMesa(codMesa: Int, pagamentoMesa: PagamentoMesa) = viewModelScope.launch {
        repMesa.addPagamentoMesa(codMesa, pagamentoMesa)
                .onEach { handleAddPagamentoMesaResource(it) }
                .launchIn(this)
    }

    fun atualizaPagamentoMesa(codMesa: Int, pagamentoMesa: PagamentoMesa) = viewModelScope.launch {
        repMesa.atualizaPagamentoMesa(codMesa, pagamentoMesa)
                .onEach { handleAtualizaPagamentoMesaResource(it) }
                .launchIn(this)
    }

    /**
     * Both the table code and the order code are passed explicitly rather than taken from mesa.
     */
    fun fecharMesa(codMesa: Int, codPedido: Int) = viewModelScope.launch {
        repMesa.fecharMesa(codMesa, codPedido)
                .onEach { FecharMesaHandler(this@MesaViewModel)(it) }
                .launchIn(this)
    }

    /**
     * As in receber, the parameter shadows the mesa property.
     */
    fun resumoMesa(mesa: Mesa) = viewModelScope.launch {
        repMesa.resumoMesa(mesa)
                .onEach { handleResumoMesa(it) }
                .launchIn(this)
    }

}
