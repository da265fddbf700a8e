/* Stand-in for the POS terminal vendor library (com.meltatia), which cannot be had: only the members the project calls. */
package com.meltatia;

public class DeviceException extends Exception {
    public DeviceException(String message) {
        super(message);
    }
}
