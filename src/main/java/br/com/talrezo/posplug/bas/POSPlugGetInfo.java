package br.com.talrezo.posplug.bas;

import android.content.Context;
import android.os.Build;

import br.com.talrezo.modem.implementation.ModemInfo;

/**
 * Implementação de comandos de posplug, categoria get info
 */
public class POSPlugGetInfo {

    /**
     * Must be set through setContext before asking for any id that passes the context (52, 32, 11,
     * 18, 41, 48, 22).
     */
    private static Context context;

    /**
     * @param contexto do pack
     */
    static void setContext(Context contexto) {
        context = contexto;
    }

    /**
     * Obtem informação em formato string
     *
     * @param mensageID ID da mensagem de informação
     *
     * @return Valor da mensagem de informação
     */
    public static String getInfoString(int mensageID) {

        // Unknown ids return null.
        switch (mensageID) {

            case 26:
                return Build.VERSION.RELEASE;
            case 44:
                return Build.MODEL;
            case 1:
                // From Android O onward the serial comes from Build.getSerial(). Older versions
                // read the Build.SERIAL field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    return Build.getSerial();
                else
                    return Build.SERIAL;
            case 52:
                return ModemInfo.obtemImei(context);
            case 32:
                return ModemInfo.obtemImsi(context);
            case 11:
                return ModemInfo.obtemSimSerNum(context);

            default:
                return null;
        }
    }

    /**
     * Obtem informação em formato inteiro
     *
     * @param mensageID ID da mensagem de informação
     *
     * @return Valor da mensagem de informação
     */
    public static int getInfoInt(int mensageID) {

        switch (mensageID) {

            case 18:
                return ModemInfo.verificaNivelMobile(context);
            case 41:
                return ModemInfo.verificaNivelWifi(context);
            case 48:
                return POSPlugBasInfo.cargaBateria(context);

            default:
                // -9 marks an id this method does not handle.
                return -9;
        }
    }

    /**
     * Obtem informação em formato long
     *
     * @param mensageID ID da mensagem de informação
     *
     * @return Valor da mensagem de informação
     */
    public static long getInfoLong(int mensageID) {

        switch (mensageID) {

            case 22:
                return POSPlugBasInfo.statusBateria(context);

            default:
                // -9L marks an id this method does not handle.
                return -9L;
        }
    }
}
