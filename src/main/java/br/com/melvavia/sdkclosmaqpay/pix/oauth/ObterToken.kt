package br.com.melvavia.sdkclosmaqpay.pix.oauth

import android.util.Log
import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model.RespostaObterToken
import br.com.melvavia.sdkclosmaqpay.pix.utils.HttpUtils
import com.google.gson.Gson
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.Request

/**
 * OAuth2 client-credentials grant at the PSP's token URL, over the same mutual-TLS client as the
 * API calls: clientId/clientSecret go as Basic credentials (clientId also in the form), for one scope.
 */
class ObterToken {
    fun obter(configPix: ConfigPix, scope: String): RespostaObterToken? {
        if (configPix.debug) {
            Log.d("PIX_SDK", "ObterToken clientId: ${configPix.clientId} scope: $scope")
        }
        val body = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .add("client_id", configPix.clientId)
            .add("scope", scope)
            .build()
        val request = Request.Builder()
            .url(configPix.authUrl())
            .header("Authorization", Credentials.basic(configPix.clientId, configPix.clientSecret))
            .post(body)
            .build()

        HttpUtils.client(configPix).newCall(request).execute().use {
            val resultado = HttpUtils.lerResposta(configPix, it, "Erro ao obter token")
            val respostaObterToken = Gson().fromJson(resultado, RespostaObterToken::class.java)
            respostaObterToken?.createdAt = System.currentTimeMillis() / 1000
            return respostaObterToken
        }
    }
}
