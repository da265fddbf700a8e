package br.com.melvavia.sdkclosmaqpay.pix.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of the PSP API (type, title, status, detail). The SDK also builds one itself with
 * Builder when the failure happens before an answer arrives.
 */
data class Erro(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("detail")
    var detail: String? = null
) {
    class Builder {
        private val erro = Erro()

        fun title(title: String?): Builder { erro.title = title; return this }

        fun detail(detail: String?): Builder { erro.detail = detail; return this }

        fun build(): Erro = erro
    }
}
