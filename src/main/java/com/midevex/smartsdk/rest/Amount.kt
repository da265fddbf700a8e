/*
 * Holds one process-wide netAmount, starting at 0, shared through the companion.
 */
package com.midevex.smartsdk.rest

class Amount {
  companion object{
    var netAmount: Long = 0
  }
}
