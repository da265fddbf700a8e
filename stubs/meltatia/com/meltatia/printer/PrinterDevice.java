/*
 * Stand-in for the POS terminal vendor library (com.meltatia), which cannot be had: only the members the project
 * calls. The printer keeps what it printed, so a run can look at it.
 */
package com.meltatia.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.meltatia.DeviceException;

public class PrinterDevice {
    public static final List<Bitmap> printed = new ArrayList<>();
    private boolean open;

    public void open() throws DeviceException {
        open = true;
    }

    public void printBitmap(Bitmap bitmap) throws DeviceException {
        if (!open) {
            throw new DeviceException("printer not open");
        }
        printed.add(bitmap);
    }

    public void close() throws DeviceException {
        open = false;
    }
}
