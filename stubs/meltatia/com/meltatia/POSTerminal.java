/* Stand-in for the POS terminal vendor library (com.meltatia), which cannot be had: only the members the project calls. */
package com.meltatia;

import android.content.Context;

import com.meltatia.printer.PrinterDevice;

public class POSTerminal {
    private static POSTerminal instance;
    private final PrinterDevice printer = new PrinterDevice();

    public static synchronized POSTerminal getInstance(Context context) {
        if (instance == null) {
            instance = new POSTerminal();
        }
        return instance;
    }

    /** The terminal's device of that name; only the printer ("meltatia.device.printer") is here. */
    public Object getDevice(String name) {
        return "meltatia.device.printer".equals(name) ? printer : null;
    }
}
