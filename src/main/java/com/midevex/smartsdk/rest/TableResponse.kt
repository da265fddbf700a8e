/*
 * Response to a table request. It carries the current payload, raw CAPK and AID string lists, and
 * a Payload object whose lists each start with one default-built entry.
 */
package com.midevex.smartsdk.rest

import com.midevex.smartsdk.model.Establishment
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.TableAid
import com.midevex.smartsdk.model.TableCapk

class TableResponse : ResponseRest() {
    var payload = PayloadResponse()
    var capks: ArrayList<String>? = null
    var aids: ArrayList<String>? = null
    var payloadDeprecated: Payload = Payload()

    class Payload {
        var aids: List<TableAid>? = arrayListOf(TableAid())
        var capks: List<TableCapk>? = arrayListOf(TableCapk())
        var products: List<Product>? = arrayListOf(Product())
        var establishment: Establishment? = Establishment()
        // The timestamp starts empty rather than null.
        var timestamp: String? = ""
    }
}
