/*
 * Backs a cash-register screen. Each public method starts a coroutine in viewModelScope that
 * collects a repository Flow of Resource values. Success writes to a result field specific to that
 * method, while Loading and Error from every call go to the shared loading and erro fields.
 * abrirOperador and fecharOperador set or clear the app-wide movimento and the device's
 * codmovimentoacumulado through Helper.app(). gravaSupSang reads that code later, so an open call
 * must succeed first for new entries to carry a real movement code.
 */
package br.com.melvavia.restaurante.ui.caixa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.model.movimento.Movimento
import br.com.melvavia.restaurante.model.movimento.MovimentoRepository
import br.com.melvavia.restaurante.model.operador.Operador
import br.com.melvavia.restaurante.model.operador.OperadorRepository
import br.com.melvavia.restaurante.model.relfechamento.RelFechamento
import br.com.melvavia.restaurante.model.relfechamento.RelFechamentoRepository

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CaixaViewModel(
    private val repMovimento: MovimentoRepository,
    private val repOperador: OperadorRepository,
    private val repRelFechamento: RelFechamentoRepository
    ) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    /**
     * Receives an empty string when an Error has no message, so observers cannot tell that case
     * apart from an empty error text.
     */
    val erro = MutableLiveData<String>()

    val abriuOperador = MutableLiveData<Boolean>()
    val salvouOperador = MutableLiveData<Boolean>()
    val fechouOperador = MutableLiveData<Boolean>()
    val relFechamento = MutableLiveData<RelFechamento>()
    val supSang = MutableLiveData<Operador>()
    var movimentos = MutableLiveData<List<Movimento>>()


    fun abrirOperador(): Job = viewModelScope.launch {
        // launchIn(this) makes the collection a child of the returned Job, so cancelling that Job
        // also stops the collection.
        repMovimento.abrirOperador().onEach {
            when(it) {
                is Resource.Success -> {
                    Helper.app().movimento = it.data
                    // If dispositivo is null, only the app-level movimento is updated and the
                    // accumulated code is left unset.
                    Helper.app().dispositivo?.codmovimentoacumulado = Helper.app().movimento?.codmovimento
                    abriuOperador.value = true
                }
                is Resource.Error -> erro.value = it.error ?: ""
                is Resource.Loading -> loading.value = it.isLoading
            }
        }.launchIn(this)
    }

    fun fecharOperador(movimento: Movimento): Job = viewModelScope.launch {
        repMovimento.fecharOperador(movimento).onEach {
            when(it) {
                is Resource.Success -> {
                    // Both values are cleared together, so any gravaSupSang call made after
                    // closing falls back to code 0.
                    Helper.app().movimento = null
                    Helper.app().dispositivo?.codmovimentoacumulado = null
                    fechouOperador.value = true
                }
                is Resource.Error -> erro.value = it.error ?: ""
                is Resource.Loading -> loading.value = it.isLoading
            }
        }.launchIn(this)
    }

    fun gravaSupSang(tipo: String, valor: Double, motivo: String): Job = viewModelScope.launch {
        // With no open movement or a null dispositivo, the entry is saved with codmovimento 0.
        val codmovimento = Helper.app().dispositivo?.codmovimentoacumulado ?: 0
        val dthrtransacao = Helper.getDateTime()
        // the last two constructor parameters keep their defaults
        val operador = Operador(
            0,
            codmovimento,
            dthrtransacao,
            tipo,
            valor,
            motivo,
            Helper.imei
        )
        repOperador.add(operador).onEach {
            when(it) {
                is Resource.Success -> {
                    // Publishes the locally built Operador rather than data returned by the
                    // repository. It is set before salvouOperador, so observers of that flag can
                    // already read it.
                    supSang.value = operador
                    salvouOperador.value = it.data
                }
                is Resource.Error -> erro.value = it.error ?: ""
                is Resource.Loading -> loading.value = it.isLoading
            }
        }.launchIn(this)
    }

    fun relFechamento(codMovimento: Int): Job = viewModelScope.launch {
        repRelFechamento.getRelFechamentoLocal(codMovimento).onEach {
            when(it) {
                is Resource.Success -> relFechamento.value = it.data
                is Resource.Error -> erro.value = it.error ?: ""
                is Resource.Loading -> loading.value = it.isLoading
            }
        }.launchIn(this)
    }

    fun filtraMovimento(dtInicial: Date, dtFinal: Date): Job = viewModelScope.launch {
        // Both dates pass through Helper.dateFiltroSql before the query, and each Success replaces
        // the whole movimentos list.
        repMovimento.filtraMovimentos(
            Helper.dateFiltroSql(dtInicial),
            Helper.dateFiltroSql(dtFinal)
        ).onEach {
            when(it) {
                is Resource.Success -> movimentos.value = it.data
                is Resource.Error -> erro.value = it.error ?: ""
                is Resource.Loading -> loading.value = it.isLoading
            }
        }.launchIn(this)
    }
}
