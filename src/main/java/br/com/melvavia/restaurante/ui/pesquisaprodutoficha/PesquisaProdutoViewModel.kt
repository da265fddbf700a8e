/*
 * Holds the search filters and the observable state for the product search screen. getProduto and
 * getGrupo each collect a repository flow and route every Resource to a list, to erro or to
 * loading. Both calls share loading and erro, so overlapping calls overwrite each other's flags.
 * Set the filter fields before calling getProduto.
 */
package br.com.melvavia.restaurante.ui.pesquisaprodutoficha

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.grupo.Grupo
import br.com.melvavia.restaurante.model.grupo.GrupoRepository
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.model.produto.ProdutoRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PesquisaProdutoViewModel(private val repProduto: ProdutoRepository,
                               private val repGrupo: GrupoRepository): ViewModel() {

    /**
     * The filter is passed unchanged as the first argument to pesquisa, and limparFiltro does not
     * reset it.
     */
    var codGrupo = 0
    var codProduto = 0
    var descricao = ""
    var codAlternativo = ""

    val loading = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()
    val produtoList = MutableLiveData<List<Produto>>()
    val grupoList = MutableLiveData<List<Grupo>>()

    /**
     * Only descricao, codProduto and codAlternativo are reset, so codGrupo keeps its value for the
     * next search.
     */
    fun limparFiltro(){
        descricao = ""
        codProduto = 0
        codAlternativo = ""
    }

    fun getProduto(): Job = viewModelScope.launch {
        // The four filters are read when pesquisa is called, so changing them afterwards does not
        // affect a search already running.
        repProduto
            .pesquisa(codGrupo, descricao, codProduto, codAlternativo)
            .onEach {  result ->
                when(result){
                    is Resource.Success -> {
                        produtoList.value = result.data
                    }
                    is Resource.Error -> {
                        // A null error becomes an empty string, so observers of erro are still
                        // notified.
                        erro.value = result.error ?: ""
                    }
                    is Resource.Loading -> {
                        loading.value = result.isLoading
                    }
                }
            }
            .launchIn(this)
    }

    fun getGrupo(): Job = viewModelScope.launch {
        repGrupo
            .getAll()
            .onEach {  result ->
                when(result){
                    is Resource.Success -> {
                        grupoList.value = result.data
                    }
                    is Resource.Error -> {
                        erro.value = result.error ?: ""
                    }
                    is Resource.Loading -> {
                        loading.value = result.isLoading
                    }
                }
            }
            .launchIn(this)
    }
}
