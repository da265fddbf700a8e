package br.com.melvavia.sdkclosmaqpay.pix.model

import br.com.melvavia.sdkclosmaqpay.pix.enuns.ConstPix

data class ConfigPix (
    var clientId          :String        ,
    var clientSecret      :String        ,
    var certificado       :String        ,
    var senha             :String        ,
    var debug             :Boolean = false,
    var controleRateLimit :Boolean = false,
    var psp               :String        ,
    var chavePix          :String        ,
    var expiracaoCobranca :Int = 3600
){

    /**
     * Joins the host and the token path chosen from the same psp. An unrecognised psp returns an
     * empty string, not an error.
     */
    fun authUrl():String{ return   this.getAuthUrl() + this.pathAuthToken() }
    /**
     * The API path is also chosen by psp. Sicoob adds "/pix" before "/api/v2", while Sicred uses
     * "/api/v2" alone.
     */
    fun url():String{return   this.baseURL() + this.pathAPIPix() }

    private fun getAuthUrl(): String{
        // Only the two PSP constants match; any other psp string gives an empty host.
        return  when  {
            (this.psp == ConstPix.PSPs.SICOOB) ->    "https://auth.sicoob.com.br"
            (this.psp == ConstPix.PSPs.SICRED) ->    "https://api-pix.sicredi.com.br"
            else -> { "" }
        }
    }

    private fun baseURL()   :String{
        return when {
            (this.psp == ConstPix.PSPs.SICOOB) ->    "https://api.sicoob.com.br"
            (this.psp == ConstPix.PSPs.SICRED) ->    "https://api-pix.sicredi.com.br"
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
