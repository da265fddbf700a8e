package br.com.melvavia.sdkclosmaqpay.pix.exceptions

import br.com.melvavia.sdkclosmaqpay.pix.model.Erro

/**
 * Raised by the SDK when a PSP call fails; erro carries what the PSP (or the SDK) said about it.
 */
class SdkException(message: String?, val erro: Erro) : Exception(message)
