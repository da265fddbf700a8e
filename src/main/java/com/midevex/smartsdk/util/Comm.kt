package com.midevex.smartsdk.util

class Comm {
    companion object {
        /**
         * A shared mutable var, so reassigning it changes the URL for every later reader in the
         * process.
         * The system property "acquirer.url" points it at another host.
         */
        var url = System.getProperty("acquirer.url") ?: "https://gateway.example:8065/"
    }
}
