/*
 * Holds the credentials, certificate, PSP choice and charge settings for the Pix client, and
 * builds its two endpoint URLs from them. Both authUrl and url join a host with a path, each
 * picked by matching psp against ConstPix.PSPs, and a system property can replace the host. The
 * fields are mutable, so each call rebuilds the URLs from the current values.
 */
package br.com.melvavia.sdkclosmaqpay.pix.model

import br.com.melvavia.sdkclosmaqpay.pix.enuns.ConstPix

data class ConfigPix (
    var clientId          :String        ,
    var clientSecret      :String        ,
    var certPath          :String        ,
    var certPassword      :String        ,
    var isProduction      :Boolean = true,
    var debug             :Boolean = false,
    var controleRateLimit :Boolean = false,
    var psp               :String        ,
    var chavePix          :String        ,
    var expiracaoCobranca :Int = 3600
){

    /**
     * With psp set to ConstPix.PSPs.SICOOB and no override property, this gives the auth host
     * followed by the openid-connect token path, while an unmatched psp gives an empty string.
     */
    fun authUrl():String{ return   this.getAuthUrl() + this.pathAuthToken() }
    fun url():String{return   this.baseURL() + this.pathAPIPix() }

    private fun getAuthUrl(): String{
        // Matching is exact and case-sensitive, so "sicoob" falls through to the empty else
        // branch.
        return  when  {
            (this.psp == ConstPix.PSPs.SICOOB) ->    host("https://auth.sicoob.com.br")
            (this.psp == ConstPix.PSPs.SICRED) ->    host("https://api-pix.sicredi.com.br")
            else -> { "" }
        }
    }

    /**
     * The system property sdkclosmaqpay.pix.host, when set, takes the place of the PSP's host (e.g.
     * "https://127.0.0.1:8443" for a stand-in on this machine); otherwise the PSP's named host.
     */
    private fun host(hostPsp: String): String {
        return System.getProperty("sdkclosmaqpay.pix.host") ?: hostPsp
    }

    /**
     * The override applies here as well, so when it is set the auth URL and the API URL share one
     * host.
     */
    private fun baseURL()   :String{
        return when {
            (this.psp == ConstPix.PSPs.SICOOB) ->    host("https://api.sicoob.com.br")
            (this.psp == ConstPix.PSPs.SICRED) ->    host("https://api-pix.sicredi.com.br")
            else -> { "" }
        }
    }
    private fun pathAuthToken() :String{
        return when {
            (this.psp == ConstPix.PSPs.SICOOB) ->    "/auth/realms/cooperado/protocol/openid-connect/token"
            (this.psp == ConstPix.PSPs.SICRED) ->    "/oauth/token"
            else -> { "" }
        }
    }
    private fun pathAPIPix():String{
        return when {
            (this.psp == ConstPix.PSPs.SICOOB) ->    "/pix/api/v2"
            (this.psp == ConstPix.PSPs.SICRED) ->    "/api/v2"
            else -> { "" }
        }
    }
}
