package com.midevex.smartsdk.util

import com.pax.gl.page.IPage

fun IPage.addTextLine(text: String) {
    addLine().addUnit(text, 22, IPage.EAlign.CENTER)
}
