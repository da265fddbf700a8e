/*
 * Holds the request fields that REST requests share. The setters left-pad numeric fields with
 * zeros to fixed widths. The date and time fields read the clock once, when the instance is built.
 */
package com.midevex.smartsdk.rest

import com.midevex.smartsdk.util.TLVUtil
import com.midevex.smartsdk.util.getFormattedDate
import java.util.Date

open class RequestRest {

    /**
     * Padded to six digits, so "42" becomes "000042".
     */
    var nsuRede: String? = null
        set(value) {
            field = value?.padStart(6, '0')
        }
    var date: String? = Date().getFormattedDate("MMddHHmmss")
    var managementCode: String? = null
        set(value) {
            field = value?.padStart(3, '0')
        }
    var infoPointService: String? = TLVUtil().infoPointService()
    var localHour: String? = Date().getFormattedDate("HHmmss")
    var localDate: String? = Date().getFormattedDate("MMdd")
    var simcardData: String? = null
    var establishmentId: String? = "00000076600763000135"
        set(value) {
            field = value?.padStart(20, '0')
        }

    /**
     * Trimmed, then padded to 16 characters, so " 123 " becomes thirteen zeros followed by 123.
     */
    var terminalId: String? = "CIELOEP585500001"
        set(value) {
            field = value?.trim()?.padStart(16, '0')
        }

    var additionalDataAuthorizerTwo: String? = null
}
