/*
 * Gson model holding only the nullable status field of a charge.
 */
package br.com.melvavia.sdkclosmaqpay.pix.model_pix

import com.google.gson.annotations.SerializedName

data class CobrancaRevisada(

    @SerializedName("status")
	var status: String?

)
