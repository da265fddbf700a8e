/*
 * Asks the PSP to refund a received Pix. The Devolucao is serialized with Gson and sent by PUT,
 * and the PSP's answer is parsed into DevolucaoDetalhada.
 */
package br.com.melvavia.sdkclosmaqpay.pix

import android.util.Log
import br.com.melvavia.sdkclosmaqpay.pix.exceptions.SdkException
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model.Erro
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Devolucao
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.DevolucaoDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.utils.HttpUtils
import com.google.gson.Gson

class SolicitarDevolucao {
    fun solicitar(
        configPix: ConfigPix,
        e2eId: String,
        id: String,
        devolucao: Devolucao
    ): DevolucaoDetalhada {

        if (configPix.debug) {
            Log.d("PIX_SDK", "SolicitarDevolucao clientId: ${configPix.clientId} e2eId: $e2eId id: $id")
        }
        // The refund is put under the received Pix, with the id chosen by the caller.
        val endpoint = configPix.url() + "/pix/" + e2eId + "/devolucao/" + id
        // Writing needs the pix.write scope, and HttpUtils.call asks TokenUtils for a token with
        // this scope on every call.
        val scope = "pix.write"
        val errorMessage = "Erro ao solicitar devolução"

        try {
            val gson = Gson()
            val body = gson.toJson(devolucao)

            val resultado =
                HttpUtils.callPut(configPix, endpoint, scope, errorMessage, body)
            return gson.fromJson(resultado, DevolucaoDetalhada::class.java)
        } catch (e: java.io.IOException) {
            if (configPix.debug) {
                Log.e("PIX_SDK", "Erro durante execução do SDK! : $e")
            }
            throw SdkException(e.message, Erro.Builder().title("Erro no Certificado!").detail(e.message).build())
        }
    }
}
