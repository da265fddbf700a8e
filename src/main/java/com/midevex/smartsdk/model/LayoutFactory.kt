package com.midevex.smartsdk.model

import android.content.Context
import android.graphics.Color
import android.util.Log
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.util.getValueByTag
import com.midevex.smartsdk.util.loadFile
import com.midevex.smartsdk.util.toValidXml

class LayoutFactory(val context: Context) {
    var layout: Layout = Layout()
    private var created = false

    /**
     * On the first call, replaces the layout with the stored one when one exists; otherwise, and on
     * later calls, the current layout is kept.
     */
    fun create(): Layout {
        if (created) return layout
        created = true
        val stored = load(context, Layout::class.java)
        if (stored != null) layout = stored
        return layout
    }

    fun load(): LayoutFactory {
        val stored = load(context, Layout::class.java)
        if (stored != null) layout = stored
        return this
    }

    fun save() {
        layout.save(context)
    }

    fun withConfigXml(configXml: String?): LayoutFactory {
        // Loads the stored layout on the first builder call only, so changes from earlier builder
        // calls remain even before they are saved.
        this.create()
        configXml?.let {
            Log.e("TAG", "Config XML: $it")
            val xml = it.loadFile().toValidXml()
            Log.e("TAG", "Config XML: $xml")
            // These two values are persisted only when their tag is present; absent tags leave the
            // stored values untouched.
            xml.getValueByTag("time_keepalive")?.let { value -> value.save(context, "time_keepalive") }
            xml.getValueByTag("theme")?.let { value -> value.save(context, "theme") }
            // Each color is applied only when its tag is present; absent tags keep the current
            // values.
            xml.getValueByTag("color_background")?.let { value -> layout.backgroundColor = Color.parseColor("#$value") }
            xml.getValueByTag("color_shadow")?.let { value -> layout.backgroundDark = Color.parseColor("#$value") }
            xml.getValueByTag("color_shadow")?.let { value -> layout.backgroundDarkAlpha = Color.parseColor("#$value") }
            // Theme "1" selects dark grey text; any other or missing theme selects white.
            layout.textColor =
                Color.parseColor("#" + if (xml.getValueByTag("theme") == "1") "363636" else "FFFFFF")
        }
        return this
    }

    fun withBrands(pathName: String?): LayoutFactory {
        this.create()
        layout.brands = pathName
        return this
    }

    fun withPrinter(pathName: String?): LayoutFactory {
        this.create()
        layout.logoReceipt = pathName
        return this
    }

    fun withIdle(pathName: String?): LayoutFactory {
        this.create()
        layout.logoMain = pathName
        layout.logoSplash = pathName
        return this
    }
}
