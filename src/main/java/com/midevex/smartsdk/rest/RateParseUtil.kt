package com.midevex.smartsdk.rest

/**
 * Realiza o parse da mensagem do host para a lista de BaseRateParse
 *
 * @property parameterParseList Lista de retorno
 */
class RateParseUtil(val parameterParseList: ArrayList<BaseRateParse>) {

    /**
     * Reads 16-character records (type 3, index 3, installment 2, mdr 5, product 3) recursively
     * and appends them to parameterParseList. Repeated calls therefore accumulate.
     * "0010010200250001" gives type 001, index 001, installment 02, mdr 00250, product 001.
     */
    fun parse(hostMessage: String): ArrayList<BaseRateParse> {
        // CTA + IDX + PCF + DPRC + DINS
        // 001000521000002070
        return if (hostMessage.length == 6) {
            // A remainder of exactly 6 characters ends parsing.
            parameterParseList
        } else if (hostMessage.isNotEmpty() && hostMessage.startsWith("000") && hostMessage.length >= 16) {
            val type = hostMessage.substring(0, 3)     // CTA Tipo de Parcelamento
            val index = hostMessage.substring(3, 6)    // IDX Index
            // Only type and index are consumed here, so parsing resumes at the seventh character.
            if (index == "999") {
                // Índice 999 é ignorado
                parse(hostMessage.removeRange(0, 6))
            } else {
                val installment = hostMessage.substring(6, 8)      // PCF Parcela
                val mdr = hostMessage.substring(8, 13)             // DPRC Taxa
                val productCode = hostMessage.substring(13, 16)    // DINS Bandeira
                val info = "FEE:\n" +
                        " Type $type \n" +
                        " Index $index \n" +
                        " Fees $mdr \n" +
                        " Product $productCode"

                println(info)
                // Records starting with "000" become FeeParse.
                parameterParseList.add(FeeParse(type, index, installment, mdr, productCode))
                parse(hostMessage.removeRange(0, 16))
            }
        } else if (hostMessage.isNotEmpty() && hostMessage.startsWith("001") && hostMessage.length >= 16) {
            val type = hostMessage.substring(0, 3)     // CTA Tipo de Parcelamento
            val index = hostMessage.substring(3, 6)    // IDX Index
            val installment = hostMessage.substring(6, 8)      // PCF Parcela
            val mdr = hostMessage.substring(8, 13)             // DPRC Taxa
            val productCode = hostMessage.substring(13, 16)    // DINS Bandeira
            val info = "RATE\n" +
                    " Type $type \n" +
                    " Index $index \n" +
                    " Fees $mdr \n" +
                    " Product $productCode"
            println(info)

            // Records starting with "001" become RateParse. Any other prefix, or fewer than 16
            // characters, stops parsing and returns what was read so far.
            parameterParseList.add(RateParse(type, index, installment, mdr, productCode))
            parse(hostMessage.removeRange(0, 16))
        } else parameterParseList
    }
}
