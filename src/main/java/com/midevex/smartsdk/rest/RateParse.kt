package com.midevex.smartsdk.rest

/**
 * Estrutura contendo informações da Parcela
 *
 * @param type Tipo de Parcelamento
 * @param index Índice
 * @param installment Parcela
 * @param mdr Taxa
 * @param productCode Bandeira
 *
 */
class RateParse(
        override val type: String,
        override val index: String,
        val installment: String,
        val mdr: String,
        override val productCode: String
) : BaseRateParse(type, index, productCode) {

    /**
     * "002010" and "003010" accept only 1 installment, and "003300" only 2 to 12. Other codes,
     * including null, accept any. installment must be numeric, or toInt throws.
     */
    fun isValid(processCode: String?): Boolean {
        return when (processCode) {
            "002010" -> return (installment.toInt() == 1)
            "003010" -> return (installment.toInt() == 1)
            "003300" -> return (installment.toInt() in 2..12)
            else -> true
        }
    }
}
