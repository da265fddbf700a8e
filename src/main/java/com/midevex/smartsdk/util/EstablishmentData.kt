/*
 * Holds one establishment's descriptive fields plus ten capability flags. The flags start false
 * and change only when setGeneralParameters decodes two hex bytes. Each flag takes one bit of the
 * eight-character binary text, counted from the leftmost, most significant bit.
 */
package com.midevex.smartsdk.util

class EstablishmentData(
    val name: String,
    val address: String,
    val currency: String,
    val currencyCode: String,
    val exponentialCurrency: String,
    val countryCode: String,
    val mcc: String,
) {
    var allowTypedPan = false
    var allowChip = false
    var allowFallbackMag = false
    var allowFallbackTyped = false
    var allowTypedCvc = false
    var allowMagCvc = false
    var allowCvcNull = false
    var requestPin = false
    var followServiceCode = false
    var allowMagLastDigits = false

    /**
     * With firstHex "A0", hexToBinary gives "10100000", so only allowTypedPan and allowFallbackMag
     * become true. The last bit of byte one and the last five bits of byte two are never read.
     */
    fun setGeneralParameters(firstHex: String, secondHex: String) {

        //Byte 1
        val parameterOne = firstHex.hexToBinary()
        allowTypedPan = parameterOne.allow(0)
        allowChip = parameterOne.allow(1)
        allowFallbackMag = parameterOne.allow(2)
        allowFallbackTyped = parameterOne.allow(3)
        allowTypedCvc = parameterOne.allow(4)
        allowMagCvc = parameterOne.allow(5)
        allowCvcNull = parameterOne.allow(6)

        //Byte 2
        val parameterTwo = secondHex.hexToBinary()
        requestPin = parameterTwo.allow(0)
        followServiceCode = parameterTwo.allow(1)
        allowMagLastDigits = parameterTwo.allow(2)
    }

}
