/*
 * Builds a KeepAliveRequest with management code "3" entirely from stored data. It needs no
 * arguments, reading the user, the version strings and the pinpad info through repository load
 * calls. Values that were never stored fall back to defaults, except that outside MOCK builds the
 * stored pinpad info must exist.
 */
package com.midevex.smartsdk.rest

import android.content.Context

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo

import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.util.getApnTLV
import com.midevex.smartsdk.util.TLVParse
import com.midevex.smartsdk.util.TLVUtil

class KeepAliveFactory(val context: Context) {
    fun create(): KeepAliveRequest {
        return KeepAliveRequest().apply {
            infoPointService = TLVUtil().infoPointService(context)
            // This may be null, in which case nsuRede and establishmentId stay null and tag "019"
            // becomes empty.
            val user = this@KeepAliveFactory.load(context, User::class.java)
            // Fixed versions are mixed with stored ones, and a stored version that is missing
            // defaults to "0.00". Tags are added in the order written, so "021" comes after "026".
            versionDetail =
                TLVParse()
                    .add("001", "0.00")
                    .add(
                        "002",
                        "0.00"
                    )
                    .add("003", "0.00")
                    .add("004", "0.00")
                    .add(
                        "005",
                        this@KeepAliveFactory.load(context, String::class.java, "configXml") ?: "0.00"
                    )
                    .add("006", this@KeepAliveFactory.load(context, String::class.java, "imagesXml") ?: "0.00")
                    .add("009", "1.21")
                    .add("010", "1.10")
                    .add("019", user?.tableVersion ?: "")
                    .add("020", "0.00")
                    .add("024", this@KeepAliveFactory.load(context, String::class.java, "splitService") ?: "0.00")
                    .add(
                        "026",
                        this@KeepAliveFactory.load(context, String::class.java, "multiEcService") ?: "0.00"
                    ).add("021", "1.19.0")
                    .add("032", "1.21")
                    .build()
            simcardData = getApnTLV(context)
            nsuRede = user?.count(context)
            managementCode = "3"
            simcardData = getApnTLV(context)
            if (!BuildConfig.MOCK) {
                // The pinpad info is read from storage rather than passed in; if none is stored,
                // the !! throws. The trimmed serial length decides whether to keep only the last
                // 16 characters.
                val length = this@KeepAliveFactory.load(context, SaidaComandoGetInfo::class.java)
                    ?.obtemNumeroSeriePinpad()!!.trim().length
                establishmentId = user?.document
                terminalId =
                    if (length > 16)
                        this@KeepAliveFactory.load(context, SaidaComandoGetInfo::class.java)?.obtemNumeroSeriePinpad()!!
                            .drop(length - 16)
                    else
                        this@KeepAliveFactory.load(context, SaidaComandoGetInfo::class.java)?.obtemNumeroSeriePinpad()
            }
        }
    }
}
