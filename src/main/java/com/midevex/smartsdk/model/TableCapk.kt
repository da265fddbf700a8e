/*
 * Mutable record of one CAPK table entry, with its acquirer and index numbers, RID, key index,
 * exponent, modulus, checksums and key indexes. Every field defaults to 0 or an empty string.
 */
package com.midevex.smartsdk.model

class TableCapk {
    var id: Int? = 0
    var acquirerId: Int? = 0
    var indexRegister: Int? = 0
    var rid: String? = ""
    var certificationAuthorityPublicKeyIndex: String? = ""
    var keySamIndex: String? = ""
    var certificationAuthorityPublicKeyExpoent: String? = ""
    var authorityPublicKeyModulus: String? = ""
    var statusCheckSum: String? = ""
    var certificationAuthorityPKCheckSum: String? = ""
    var masterKeyIndex: String? = ""
    var workingKey: String? = ""
}
