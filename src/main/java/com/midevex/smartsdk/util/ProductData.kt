/*
 * Holds a product's identity fields and ten capability flags, which setParameters decodes from two
 * hex strings. Each flag is read by its position in the binary form that hexToBinary returns,
 * checked with allow.
 */
package com.midevex.smartsdk.util

class ProductData(
    val id: String,
    val brand: String,
    val type: String,
    val maskInitialSize: String,
    val maskFinalSize: String,
    var featureid: String
    ) {
    /**
     * All ten flags stay false until setParameters runs.
     */
    var allowTypedPan: Boolean = false
    var allowChip: Boolean = false
    var allowFallbackMag: Boolean = false
    var allowFallbackTyped: Boolean = false
    var allowTypedCvc: Boolean = false
    var allowMagCvc: Boolean = false
    var allowCvcNull: Boolean = false
    var requestPin: Boolean = false
    var followServiceCode: Boolean = false
    var allowMagLastDigits: Boolean = false

    /**
     * Every call overwrites all ten flags. The first string sets seven of them and the second sets
     * three.
     */
    fun setParameters(firstHex: String, secondHex: String) {
        firstHex.hexToBinary().let { binary ->
            allowTypedPan = binary.allow(0)
            allowChip = binary.allow(1)
            allowFallbackMag = binary.allow(2)
            allowFallbackTyped = binary.allow(3)
            allowTypedCvc = binary.allow(4)
            allowMagCvc = binary.allow(5)
            allowCvcNull = binary.allow(6)
        }

        // Only positions 0 to 2 of the second string are read.
        secondHex.hexToBinary().let { binary ->
            requestPin = binary.allow(0)
            followServiceCode = binary.allow(1)
            allowMagLastDigits = binary.allow(2)
        }
    }

}
