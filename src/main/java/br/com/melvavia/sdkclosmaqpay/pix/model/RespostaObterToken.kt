package br.com.melvavia.sdkclosmaqpay.pix.model

import com.google.gson.annotations.SerializedName

/**
 * OAuth2 token answer. createdAt is not sent by the PSP: ObterToken sets it, in seconds, when the
 * answer arrives, so TokenUtils can tell when the token expires.
 */
data class RespostaObterToken(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("token_type")
    var tokenType: String? = null,
    @SerializedName("expires_in")
    var expiresIn: Long = 0,
    @SerializedName("scope")
    var scope: String? = null,
    var createdAt: Long = 0
)
