/* Stand-in for the POSPlug vendor library (br.com.talrezo posplug/user/modem modules), which cannot be had: only the members the project calls. */
package br.com.talrezo.posplug.bas;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Battery facts from Android's sticky battery broadcast. */
public class POSPlugBasInfo {
    public static int cargaBateria(Context context) {
        Intent bateria = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (bateria == null) return -1;
        return bateria.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / Math.max(bateria.getIntExtra(BatteryManager.EXTRA_SCALE, 100), 1);
    }

    public static long statusBateria(Context context) {
        Intent bateria = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return bateria == null ? -1L : bateria.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }
}
