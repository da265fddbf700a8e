/*
 * Looks up one immediate Pix charge by its txId: it sends a GET with the read scope through
 * HttpUtils and maps the JSON reply onto CobrancaDetalhada with Gson.
 */
package br.com.melvavia.sdkclosmaqpay.pix

import android.util.Log
import br.com.melvavia.sdkclosmaqpay.pix.exceptions.SdkException
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model.Erro
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.utils.HttpUtils
import com.google.gson.Gson

class ConsultarCobrancaImediata {
    fun consultar(configPix: ConfigPix, txId: String): CobrancaDetalhada {

        if (configPix.debug) {
            Log.d(
                "PIX_SDK",
                "ConsultarCobrancaImediata clientId: ${configPix.clientId}, txId=$txId"
            )
        }

        // The txId is appended unchanged as the last path segment, so txId abc123 gives url() +
        // "/cob/abc123".
        val endpoint = configPix.url() + "/cob/" + txId
        val scope = "cob.read"
        val errorMessage = "Erro ao consultar cobrança imediata"

        // This call sits outside the try below, so anything it throws reaches the caller without
        // being wrapped into SdkException here.
        val resultado = HttpUtils.callGet(configPix, endpoint, scope, errorMessage)

        try {
            val gson = Gson()
            return gson.fromJson(resultado, CobrancaDetalhada::class.java)
        } catch (e: java.io.IOException) {
            if (configPix.debug) {
                Log.e("PIX_SDK", "Erro durante execução do SDK! : $e")
            }
            throw SdkException(e.message, Erro.Builder().title("Erro no Certificado!").detail(e.message).build())
        }
    }
}
