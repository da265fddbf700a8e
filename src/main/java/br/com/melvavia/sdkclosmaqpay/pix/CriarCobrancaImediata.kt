/*
 * Creates an immediate Pix charge by turning the Cobranca into JSON with Gson and POSTing it to
 * the charge collection with the write scope through HttpUtils. The server's reply is then read
 * back as CobrancaDetalhada and returned to the caller.
 */
package br.com.melvavia.sdkclosmaqpay.pix

import android.util.Log
import br.com.melvavia.sdkclosmaqpay.pix.exceptions.SdkException
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model.Erro
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.Cobranca
import br.com.melvavia.sdkclosmaqpay.pix.model_pix.CobrancaDetalhada
import br.com.melvavia.sdkclosmaqpay.pix.utils.HttpUtils
import com.google.gson.Gson

class CriarCobrancaImediata {
    fun criar(
        configPix: ConfigPix,
        cobranca: Cobranca

    ): CobrancaDetalhada {

        if (configPix.debug) {
            Log.d("PIX_SDK", "CriarCobrancaImediata ${configPix.clientId}")
        }
        val endpoint = configPix.url() + "/cob"
        val scope = "cob.write"
        val errorMessage = "Erro ao criar cobrança imediata"

        // Unlike the lookup, the request itself is inside this try. An IOException from
        // serialising, posting or parsing is logged only in debug mode and then rethrown as
        // SdkException.
        try {
            val gson = Gson()
            val body = gson.toJson(cobranca)

            val resultado =
                HttpUtils.callPost(configPix, endpoint, scope, errorMessage, body)
            return gson.fromJson(resultado, CobrancaDetalhada::class.java)
        } catch (e: java.io.IOException) {
            if (configPix.debug) {
                Log.e("PIX_SDK", "Erro durante execução do SDK! : $e")
            }
            throw SdkException(e.message, Erro.Builder().title("Erro no Certificado!").detail(e.message).build())
        }

    }
}
