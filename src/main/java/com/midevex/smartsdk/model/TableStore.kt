package com.midevex.smartsdk.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.ArrayList

/**
 * Contains filtered AIDs and CAPKs to be loaded on PinPad.
 */
@Entity
class TableStore {
    /**
     * Table ID.
     */
    @PrimaryKey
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
