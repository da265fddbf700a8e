/*
 * Ignores the BcResponseEnum it receives and just runs the given function.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.common.BcResponseEnum

internal class RemoveCardHandler(
    private val function: () -> Unit
)

: (BcResponseEnum) -> Unit
{
    override fun invoke(bre: BcResponseEnum) {
        function.invoke()
    }
}
