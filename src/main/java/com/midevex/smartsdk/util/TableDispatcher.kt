/*
 * Runs a callback once after time seconds through a Handler. start stores the callback and posts
 * the runnable. cancel clears the callback and removes any pending post.
 */
package com.midevex.smartsdk.util

import android.os.Handler

class TableDispatcher(
    val time: String
) {

    val handler: Handler = Handler()
    var callback: (() -> Unit)? = null
    val runnable = object : Runnable {
        override fun run() {
            callback?.invoke()
        }
    }

    fun start(function: () -> Unit) {
        callback = function
        handler.postDelayed(runnable, time.toLong() * 1000)
    }

    fun cancel() {
        callback = null
        handler.removeCallbacks(runnable)
    }
}
