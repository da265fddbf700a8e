/* Stand-in for the POSPlug vendor library (br.com.talrezo posplug/user/modem modules), which cannot be had: only the members the project calls. */
package br.com.talrezo.modem.implementation;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/** Modem facts read from Android's telephony and Wi-Fi services; null or 0 where the device has none or refuses. */
public class ModemInfo {
    public static String obtemImei(Context context) {
        try {
            return telefonia(context).getImei();
        } catch (SecurityException | UnsupportedOperationException e) {
            return null;
        }
    }

    public static String obtemImsi(Context context) {
        try {
            return telefonia(context).getSubscriberId();
        } catch (SecurityException | UnsupportedOperationException e) {
            return null;
        }
    }

    public static String obtemSimSerNum(Context context) {
        try {
            return telefonia(context).getSimSerialNumber();
        } catch (SecurityException | UnsupportedOperationException e) {
            return null;
        }
    }

    public static int verificaNivelMobile(Context context) {
        android.telephony.SignalStrength sinal = telefonia(context).getSignalStrength();
        return sinal == null ? 0 : sinal.getLevel();
    }

    public static int verificaNivelWifi(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return WifiManager.calculateSignalLevel(wifi.getConnectionInfo().getRssi(), 5);
    }

    private static TelephonyManager telefonia(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
