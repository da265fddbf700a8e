/*
 * Fetches one refund of a received Pix from the PSP with a GET on /pix/{e2eId}/devolucao/{id}
 * under the pix.read scope. The answer body is parsed into DevolucaoDetalhada.
 */
package br.com.melvavia.sdkclosmaqpay.pix

import android.util.Log
import br.com.melvavia.sdkclosmaqpay.pix.exceptions.SdkException
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model.Erro
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.DevolucaoDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.utils.HttpUtils
import com.google.gson.Gson

class ConsultarDevolucao {
    fun consultar(configPix: ConfigPix, e2eId: String, id: String): DevolucaoDetalhada {

        if (configPix.debug) {
            Log.d("PIX_SDK", "ConsultarDevolucao clientId: ${configPix.clientId} e2eId: $e2eId id: $id")
        }
        val endpoint = configPix.url() + "/pix/" + e2eId + "/devolucao/" + id
        val scope = "pix.read"
        val errorMessage = "Erro ao consultar devolução"

        try {
            val resultado = HttpUtils.callGet(configPix, endpoint, scope, errorMessage)
            return Gson().fromJson(resultado, DevolucaoDetalhada::class.java)
        } catch (e: java.io.IOException) {
            if (configPix.debug) {
                Log.e("PIX_SDK", "Erro durante execução do SDK! : $e")
            }
            throw SdkException(e.message, Erro.Builder().title("Erro no Certificado!").detail(e.message).build())
        }
    }
}
