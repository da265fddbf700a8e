package com.midevex.smartsdk.model

/**
 * Contains info about tables to be loaded on PinPad.
 *
 * @property forceUpdate If true, forces the tables to be downloaded.
 */
class TableLoadInfo(val forceUpdate: Boolean) {
    /**
     * If true, won't disconnect from PinPad after loading.
     */
    var keepAlive = false
}
