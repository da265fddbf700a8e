/*
 * Backs a synchronisation screen that shows one status row per table. exibirTabelas seeds the
 * shared row list with every row set to CARREGANDO, and each sinc method then collects one
 * repository's sincronizar flow. On Success or Error that method marks the row with the matching
 * label through atualizaTabela, and any other Resource value leaves the row unchanged.
 * sincEmitente writes to emitente and liberado instead of a row, and the row updates only land if
 * exibirTabelas has run first.
 */
package br.com.melvavia.restaurante.ui.sincronizar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.api.ValidationModel
import br.com.melvavia.restaurante.base.Constantes
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.configuracao.ConfiguracaoRepository
import br.com.melvavia.restaurante.model.configuracaopix.ConfiguracaoPixRepository
import br.com.melvavia.restaurante.model.dispositivo.DispositivosRepository
import br.com.melvavia.restaurante.model.emitente.Emitente
import br.com.melvavia.restaurante.model.emitente.EmitenteRepository
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoRepository
import br.com.melvavia.restaurante.model.funcionario.FuncionarioRepository
import br.com.melvavia.restaurante.model.grupo.GrupoRepository
import br.com.melvavia.restaurante.model.produto.ProdutoRepository
import br.com.melvavia.restaurante.model.sincronizar.Sincronizar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SincronizarViewModel(
    private val repFuncionario: FuncionarioRepository,
    private val repGrupo: GrupoRepository,
    private val repProduto: ProdutoRepository,
    private val repFormaPagamento: FormaPagamentoRepository,
    private val repEmitente: EmitenteRepository,
    private val repConfiguracao: ConfiguracaoRepository,
    private val repDispositivos: DispositivosRepository,
    private val repConfiguracaoPix: ConfiguracaoPixRepository
) : ViewModel() {
    /**
     * This single mutable list is what mlTabelas always holds, so observers receive the same
     * instance with its rows changed in place, not a fresh list.
     */
    private var lista = arrayListOf<Sincronizar>()
    private val mlTabelas = MutableLiveData<List<Sincronizar>>()
    val tabelas: LiveData<List<Sincronizar>> = mlTabelas
    /**
     * Set only by sincEmitente: ValidationModel() with no arguments on success, or ValidationModel
     * with the error text on failure.
     */
    val liberado = MutableLiveData<ValidationModel>()
    val emitente = MutableLiveData<Emitente>()
    val loading = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()

    /**
     * The labels added here are the lookup keys for atualizaTabela, so they must match the sinc
     * methods' strings exactly. A second call resets every row to CARREGANDO.
     */
    fun exibirTabelas() {
        lista.clear()
        lista.add(Sincronizar(tabela = "Dispositivo", status = Constantes.SINC.CARREGANDO))
        lista.add(Sincronizar(tabela = "Configuração", status = Constantes.SINC.CARREGANDO))
        lista.add(Sincronizar(tabela = "Configuração2", status = Constantes.SINC.CARREGANDO))
        lista.add(Sincronizar(tabela = "Funcionário", status = Constantes.SINC.CARREGANDO))
        lista.add(Sincronizar(tabela = "Produto", status = Constantes.SINC.CARREGANDO))
        lista.add(Sincronizar(tabela = "Grupo", status = Constantes.SINC.CARREGANDO))
        lista.add(Sincronizar(tabela = "Forma de Pagamento", status = Constantes.SINC.CARREGANDO))
        mlTabelas.value = lista
    }

    /**
     * launchIn(this) starts collection as a child of this launch, so the returned Job finishes
     * only when the flow completes. Cancelling that Job, or clearing the ViewModel, stops the
     * collection.
     */
    fun sincDispositivo(): Job = viewModelScope.launch {
        repDispositivos.sincronizar().onEach { result ->
            if (result is Resource.Success) {
                atualizaTabela("Dispositivo", Constantes.SINC.SUCESSO)
            } else if (result is Resource.Error) {
                // A null error message becomes an empty string, so a failed row never carries a
                // null erro.
                atualizaTabela("Dispositivo", Constantes.SINC.FALHA, result.error ?: "")
            }
        }.launchIn(this)
    }

    /**
     * There is no Emitente row in lista, so this result is reported only through emitente and
     * liberado.
     */
    fun sincEmitente(): Job = viewModelScope.launch {
        repEmitente.sincronizar().onEach { result ->
            if (result is Resource.Success) {
                // emitente is assigned before liberado, so an observer reacting to liberado
                // already finds emitente.value filled.
                emitente.value = result.data
                liberado.value = ValidationModel()
            } else if (result is Resource.Error) {
                liberado.value = ValidationModel(result.error ?: "")
            }
        }.launchIn(this)
    }

    fun sincConfiguracao(): Job = viewModelScope.launch {
        repConfiguracao.sincronizar().onEach { result ->
            if (result is Resource.Success) {
                atualizaTabela("Configuração", Constantes.SINC.SUCESSO)
            } else if (result is Resource.Error) {
                atualizaTabela("Configuração", Constantes.SINC.FALHA, result.error ?: "")
            }
        }.launchIn(this)
    }

    /**
     * The Pix configuration repository reports into the row labelled "Configuração2", which
     * exibirTabelas must create.
     */
    fun sincConfiguracaoPix(): Job = viewModelScope.launch {
        repConfiguracaoPix.sincronizar().onEach { result ->
            if (result is Resource.Success) {
                atualizaTabela("Configuração2", Constantes.SINC.SUCESSO)
            } else if (result is Resource.Error) {
                atualizaTabela("Configuração2", Constantes.SINC.FALHA, result.error ?: "")
            }
        }.launchIn(this)
    }

    fun sincFuncionario(): Job = viewModelScope.launch {
        repFuncionario.sincronizar().onEach { result ->
            if (result is Resource.Success) {
                atualizaTabela("Funcionário", Constantes.SINC.SUCESSO)
            } else if (result is Resource.Error) {
                atualizaTabela("Funcionário", Constantes.SINC.FALHA, result.error ?: "")
            }
        }.launchIn(this)
    }

    fun sincGrupo(): Job = viewModelScope.launch {
        repGrupo.sincronizar().onEach { result ->
            if (result is Resource.Success) {
                atualizaTabela("Grupo", Constantes.SINC.SUCESSO)
            } else if (result is Resource.Error) {
                atualizaTabela("Grupo", Constantes.SINC.FALHA, result.error ?: "")
            }
        }.launchIn(this)
    }

    fun sincProduto(): Job = viewModelScope.launch {
        repProduto.sincronizar().onEach { result ->
            if (result is Resource.Success) {
                atualizaTabela("Produto", Constantes.SINC.SUCESSO)
            } else if (result is Resource.Error) {
                atualizaTabela("Produto", Constantes.SINC.FALHA, result.error ?: "")
            }
        }.launchIn(this)
    }

    fun sincFormaPagamento(): Job = viewModelScope.launch {
        repFormaPagamento.sincronizar().onEach { result ->
            if (result is Resource.Success) {
                atualizaTabela("Forma de Pagamento", Constantes.SINC.SUCESSO)
            } else if (result is Resource.Error) {
                atualizaTabela("Forma de Pagamento", Constantes.SINC.FALHA, result.error ?: "")
            }
        }.launchIn(this)
    }

    // status: 1 = sincronizado, 2 = erro
    private fun atualizaTabela(tabela: String, status: Int, erro: String = "") {
        // find returns the first row with that label, or null when exibirTabelas has not run or
        // the label differs. In the null case, both safe-call assignments are skipped and the list
        // is still republished unchanged.
        val sincronizar = lista.find { it.tabela == tabela }
        sincronizar?.status = status
        // On success erro defaults to "", which clears a message left by an earlier failure of the
        // same row. For example, Produto failing with "timeout" and later succeeding ends with
        // erro empty.
        sincronizar?.erro = erro
        // Reassigning the same list is what notifies observers of the changed row. This runs on
        // viewModelScope's main dispatcher, where setValue must be called.
        mlTabelas.value = lista
    }
}
