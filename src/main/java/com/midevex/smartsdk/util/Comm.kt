package com.midevex.smartsdk.util

class Comm {
    companion object {
        /**
         * A shared mutable var, so reassigning it changes the URL for every later reader in the
         * process.
         */
        var url = "https://gateway.example:8065/"
    }
}
