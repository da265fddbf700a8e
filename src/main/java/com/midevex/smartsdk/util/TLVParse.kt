/*
 * Builds TLV text: each add appends a zero-padded three-character tag, a three-digit length and
 * the value, skips null values and returns itself for chaining.
 */
package com.midevex.smartsdk.util

class TLVParse {

    val tlvBuffer: StringBuffer = StringBuffer()

    fun add(tag: String, value: String?): TLVParse {
        if (value == null) {
            return this
        }

        tlvBuffer.append(
            tag.padStart(3, '0') +
            value.length.toString().padStart(3, '0') +
            value
        )

        return this
    }

    fun build(): String = tlvBuffer.toString()

}
