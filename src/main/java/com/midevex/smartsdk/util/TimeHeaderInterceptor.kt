/*
 * OkHttp interceptor that lets a request override its call's connect, read and write timeouts
 * through the headers CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT, read as milliseconds. Each
 * header that is present replaces the chain's value and is stripped from the outgoing request, so
 * the server never sees it. Missing headers keep the chain's current timeouts. The re-timed chain
 * then proceeds with the rebuilt request.
 */
package com.midevex.smartsdk.util

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TimeHeaderInterceptor : Interceptor {

    companion object {
        private const val READ_TIMEOUT = "READ_TIMEOUT"
        private const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        private const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()

        val requestBuilder: Request.Builder = request.newBuilder()
        val connectNew: String? = request.header(CONNECT_TIMEOUT)

        if (connectNew != null) {
            // A header of "5000" means a five-second timeout; a non-numeric value makes toInt
            // throw out of intercept.
            connectTimeout = connectNew.toInt()
            requestBuilder.removeHeader(CONNECT_TIMEOUT)
        }

        val readNew: String? = request.header(READ_TIMEOUT)

        if (readNew != null) {
            readTimeout = readNew.toInt()
            requestBuilder.removeHeader(READ_TIMEOUT)
        }

        val writeNew: String? = request.header(WRITE_TIMEOUT)

        if (writeNew != null) {
            writeTimeout = writeNew.toInt()
            requestBuilder.removeHeader(WRITE_TIMEOUT)
        }

        var timedChain = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)

        timedChain = timedChain.withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)

        timedChain = timedChain.withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        return timedChain.proceed(requestBuilder.build())
    }
}
