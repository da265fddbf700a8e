/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.midevex.smartsdk.model

class CancelationInfo
