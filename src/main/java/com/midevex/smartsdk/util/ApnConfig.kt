/*
 * Asks an external APN manager service to add an APN entry. bindApn builds a one-shot
 * ServiceConnection and requests the bind. Binding is asynchronous, so add runs later in
 * onServiceConnected, after bindApn has returned, and the connection then unbinds itself.
 */
package com.midevex.smartsdk.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import com.wizarpos.wizarviewagentassistant.aidl.IAPNManagerService

class ApnConfig {

    fun bindApn(context: Context, apnName: String?, apnValue: String?) {
        val mService = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val mAPNManagerService = IAPNManagerService.Stub.asInterface(service)
                try {
                    mAPNManagerService.add(apnName, apnValue)
                    Log.d("IAPNManagerService", "IAPNManagerService  bind success.")
                } catch (e: Exception) {
                    Log.d("IAPNManagerService", "IAPNManagerService  error!!!!!.")
                    e.printStackTrace()
                } finally {
                    Log.d("IAPNManagerService", "IAPNManagerService  finish!!!!!.")
                    // Runs in finally, so the connection is released whether add succeeds or
                    // throws; here, this is the ServiceConnection object itself.
                    context.unbindService(this)
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {

            }
        }
        val componentName = ComponentName(
            "com.wizarpos.wizarviewagentassistant",
            "com.wizarpos.wizarviewagentassistant.APNManagerService"
        )
        startConnectService(context, componentName, mService)
    }


    private fun startConnectService(
        context: Context,
        componentName: ComponentName,
        connection: ServiceConnection
    ) {
        try {
            val intent = Intent()
            intent.setPackage(componentName.packageName)
            intent.component = componentName
            // BIND_AUTO_CREATE starts the service if needed; the boolean result is ignored, and
            // exceptions are only printed.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
