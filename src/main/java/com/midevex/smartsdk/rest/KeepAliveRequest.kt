/*
 * A keep-alive request that adds no fields to TableRequest.
 */
package com.midevex.smartsdk.rest

class KeepAliveRequest : TableRequest()
