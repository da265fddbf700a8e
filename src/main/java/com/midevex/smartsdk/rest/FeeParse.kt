/*
 * Describes a fee rate with a modality and a fee value, and decides which process codes it applies
 * to.
 */
package com.midevex.smartsdk.rest

class FeeParse(
    override val type: String,
    override val index: String,
    val modality: String,
    val fees: String,
    override val productCode: String
) : BaseRateParse(type, index, productCode) {
    /**
     * The modality is parsed as an Int, so a non-numeric value throws. Modalities 9, 10 and 52
     * each accept exactly one process code, so "09" accepts only "003300"; any other modality
     * accepts every process code, null included.
     */
    fun isValid(processCode: String?): Boolean =
        when (modality.toInt()) {
            9 -> processCode == "003300"
            10 -> processCode == "003010"
            52 -> processCode == "002010"
            else -> true
        }
}
