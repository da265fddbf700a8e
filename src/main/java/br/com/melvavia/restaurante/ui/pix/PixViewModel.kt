package br.com.melvavia.restaurante.ui.pix

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.sdkclosmaqpay.pix.enuns.ConstPix
import br.com.melvavia.sdkclosmaqpay.pix.exceptions.SdkException
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.DevolucaoDetalhada
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the Pix SDK (app().pixSdk) off the main thread for DlgPix and hands each result back on the
 * main thread through the callback. It keeps the charge being paid in cobrancaCriada.
 */
class PixViewModel : ViewModel() {

    var cobrancaCriada: CobrancaDetalhada? = null

    fun criarCobranca(valor: Double, callback: (Boolean, CobrancaDetalhada?, String?) -> Unit) =
        viewModelScope.launch {
            val cobranca = try {
                withContext(Dispatchers.IO) { app().pixSdk.criarCobrancaImediata(valor) }
            } catch (e: Exception) {
                callback(false, null, mensagem(e))
                return@launch
            }
            callback(true, cobranca, null)
        }

    /**
     * Asks the PSP to remove the charge; monitoraRetorno then sees it leave ATIVA. A charge already
     * paid can't be removed, and monitoraRetorno reports it paid.
     */
    fun cancelarCobranca() = viewModelScope.launch {
        val txid = cobrancaCriada?.txid ?: return@launch
        try {
            withContext(Dispatchers.IO) { app().pixSdk.cancelarCobrancaImediata(txid) }
        } catch (e: Exception) {
            Log.e("PIX", "cancelarCobranca: ${mensagem(e)}")
        }
    }

    /**
     * Queries cobrancaCriada until it leaves ATIVA (paid, or removed by the user or the PSP) and reports
     * it; a failed query reports false.
     */
    fun monitoraRetorno(callback: (Boolean, CobrancaDetalhada?) -> Unit) = viewModelScope.launch {
        val txid = cobrancaCriada!!.txid!!
        val cobranca = try {
            withContext(Dispatchers.IO) {
                var cobranca = app().pixSdk.consultarCobrancaImediata(txid)
                while (cobranca.status == ConstPix.StatusCobranca.ATIVA) {
                    delay(INTERVALO_CONSULTA)
                    cobranca = app().pixSdk.consultarCobrancaImediata(txid)
                }
                cobranca
            }
        } catch (e: Exception) {
            Log.e("PIX", "monitoraRetorno: ${mensagem(e)}")
            callback(false, null)
            return@launch
        }
        callback(true, cobranca)
    }

    fun solicitarDevolucao(endToEndId: String, valor: Double, callback: (Boolean, String?) -> Unit) =
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { app().pixSdk.solicitarDevolucao(endToEndId, valor) }
            } catch (e: Exception) {
                callback(false, mensagem(e))
                return@launch
            }
            callback(true, null)
        }

    /**
     * Queries the refund until it leaves EM_PROCESSAMENTO and reports it. A failed query reports false
     * with a refund whose motivo is the error, since DlgPix reads it either way.
     */
    fun monitoraDevolucao(endToEndId: String, callback: (Boolean, DevolucaoDetalhada?) -> Unit) =
        viewModelScope.launch {
            val devolucao = try {
                withContext(Dispatchers.IO) {
                    var devolucao = app().pixSdk.consultarDevolucao(endToEndId)
                    while (devolucao.status == ConstPix.StatusDevolucao.EM_PROCESSAMENTO) {
                        delay(INTERVALO_CONSULTA)
                        devolucao = app().pixSdk.consultarDevolucao(endToEndId)
                    }
                    devolucao
                }
            } catch (e: Exception) {
                callback(false, DevolucaoDetalhada(motivo = mensagem(e)))
                return@launch
            }
            callback(true, devolucao)
        }

    private fun mensagem(e: Exception): String {
        if (e is SdkException) {
            return listOfNotNull(e.erro.title, e.erro.detail).joinToString(": ").ifEmpty { e.message ?: e.toString() }
        }
        return e.message ?: e.toString()
    }

    companion object {
        const val INTERVALO_CONSULTA = 2000L
    }
}
