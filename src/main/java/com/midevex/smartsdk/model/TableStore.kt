package com.midevex.smartsdk.model

import java.util.ArrayList

/**
 * Contains filtered AIDs and CAPKs to be loaded on PinPad.
 */

class TableStore {
    /**
     * Table ID.
     */
    var id: Int? = null
    /**
     * Filtered AIDs
     */
    var tableAid: ArrayList<String>? = null
    /**
     * Filtered CAPKs
     */
    var tableCapk: ArrayList<String>? = null
}
