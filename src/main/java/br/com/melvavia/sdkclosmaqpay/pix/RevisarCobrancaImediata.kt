/*
 * Cancels an immediate Pix charge by sending a PATCH to its URL that sets the status
 * REMOVIDA_PELO_USUARIO_RECEBEDOR, using the write scope. It returns the charge as the server
 * reports it after the change, parsed by Gson into CobrancaDetalhada.
 */
package br.com.melvavia.sdkclosmaqpay.pix

import android.util.Log
import br.com.melvavia.sdkclosmaqpay.pix.exceptions.SdkException
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model.Erro
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaRevisada
import br.com.melvavia.sdkclosmaqpay.pix.utils.HttpUtils
import com.google.gson.Gson
import java.io.IOException

class RevisarCobrancaImediata {
    fun cancelarCobranca(
        configPix: ConfigPix,
        txId: String
    ): CobrancaDetalhada {

        if (configPix.debug) {
            Log.d("PIX_SDK", "cancelarCobranca clientId: ${configPix.clientId} txId: $txId")
        }
        // Everything from building the URL to parsing the reply runs inside this try, so any
        // IOException along the way becomes an SdkException.
        try {
            val endpoint = configPix.url() + "/cob/" + txId
            val errorMessage = "Erro ao cancelar cobrança imediata"
            val scope = "cob.write"

            val gson = Gson()
            val body = gson.toJson(CobrancaRevisada(status = "REMOVIDA_PELO_USUARIO_RECEBEDOR"))
            val resultado =
                HttpUtils.callPatch(configPix, endpoint, scope, errorMessage, body)
            return gson.fromJson(resultado, CobrancaDetalhada::class.java)
        } catch (e: IOException) {
            // Unlike the create and lookup operations, this failure is logged whether or not debug
            // is on, before it is rethrown as SdkException.
            Log.d("PIX_SDK", "Erro durante execução do SDK! : $e")

            throw SdkException(e.message, Erro.Builder().title("Erro no Certificado!").detail(e.message).build())
        }

    }
}
