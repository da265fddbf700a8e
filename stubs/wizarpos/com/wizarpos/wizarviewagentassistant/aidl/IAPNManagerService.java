/*
 * Stand-in for the WizarPOS agent's APN service interface (com.wizarpos.wizarviewagentassistant), which cannot be
 * had: only the members the project calls. Bound over Binder; asInterface wraps the binder the service gives.
 */
package com.wizarpos.wizarviewagentassistant.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAPNManagerService extends IInterface {
    boolean add(String name, String apn) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IAPNManagerService {
        public static IAPNManagerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.wizarpos.wizarviewagentassistant.aidl.IAPNManagerService");
            if (local instanceof IAPNManagerService) {
                return (IAPNManagerService) local;
            }
            throw new IllegalStateException("APN service not in this process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
