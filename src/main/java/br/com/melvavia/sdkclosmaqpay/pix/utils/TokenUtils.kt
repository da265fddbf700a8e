/*
 * Caches OAuth access tokens per client id, client secret and scope in one process-wide concurrent
 * map. obter reuses the cached entry while validate accepts it. Otherwise it fetches a new token
 * through ObterToken, stores it under the same key, and returns its access token.
 */
package br.com.melvavia.sdkclosmaqpay.pix.utils

import br.com.melvavia.sdkclosmaqpay.pix.model.ConfigPix
import br.com.melvavia.sdkclosmaqpay.pix.model.RespostaObterToken
import br.com.melvavia.sdkclosmaqpay.pix.oauth.ObterToken
import java.util.concurrent.ConcurrentHashMap

object TokenUtils {

    private val TOKEN_MAP = ConcurrentHashMap<String, RespostaObterToken?>()

    fun obter(configPix: ConfigPix, scope: String): String {
        var respostaObterToken = getFromMap(configPix.clientId, configPix.clientSecret, scope)
        if (!validate(respostaObterToken)) {
            respostaObterToken = ObterToken().obter(configPix, scope)
            addToMap(configPix.clientId, configPix.clientSecret, scope, respostaObterToken)
        }
        return respostaObterToken?.accessToken ?: ""
    }

    private fun validate(respostaObterToken: RespostaObterToken?): Boolean {
        if (respostaObterToken != null) {
            val expiresAt = respostaObterToken.createdAt + respostaObterToken.expiresIn
            // Times are compared in seconds, and a token is reused only with at least 60 seconds
            // left. Example: createdAt 1000 plus expiresIn 3600 gives 4600, so the token is reused
            // until now reaches 4540.
            return System.currentTimeMillis() / 1000 + 60 <= expiresAt
        }
        return false
    }

    private fun getFromMap(
        clientId: String,
        clientSecret: String,
        scope: String,
    ): RespostaObterToken? {
        // Same key format as addToMap; if the two differ, every lookup misses.
        val key = "${clientId}:${clientSecret}:$scope"
        return TOKEN_MAP[key]
    }

    private fun addToMap(
        clientId: String,
        clientSecret: String,
        scope: String,
        respostaObterToken: RespostaObterToken?,
    ) {
        val key = "${clientId}:${clientSecret}:$scope"
        TOKEN_MAP[key] = respostaObterToken!!
    }
}
