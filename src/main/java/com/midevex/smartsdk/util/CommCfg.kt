/*
 * A mutable data class of connection settings, each with a default value.
 */
package com.midevex.smartsdk.util

data class CommCfg(
    var id: String = "",
    var apn: String = "",
    var user: String = "",
    var pwd: String = "",
    var url: String = ""
)
