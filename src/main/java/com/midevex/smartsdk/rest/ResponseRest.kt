/*
 * Base response defaulting to an error, a fixed failure message and code zero.
 */
package com.midevex.smartsdk.rest

open class ResponseRest(var error:Boolean = true, val message:String = "Falha de comunicação" ,  val code: Int = 0  ){
    var date : String? = null
}
