/*
 * Holds a validation result: an empty message means it passed, while any non-empty message marks
 * it failed and is returned by message().
 */
package br.com.melvavia.restaurante.api

class ValidationModel (message: String = "")  {
        private var status = true
    private var validationMessage = ""

    init {
        if ( message != "" ){
            this.status = false
            this.validationMessage = message
        }

    }

    fun status(): Boolean{
        return this.status
    }

    fun message(): String{
        return this.validationMessage
    }

}
