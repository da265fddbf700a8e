/*
 * A connection request that adds no fields to RequestRest.
 */
package com.midevex.smartsdk.rest

class ConnectionRequest : RequestRest()
