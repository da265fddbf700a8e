/*
 * Defines a Binder IPC contract of five calls that each return an int status: open with a callback
 * binder, write a command buffer, query status, close, and kick out. Stub is the service side: it
 * registers a descriptor string, and onTransact unpacks each numbered transaction from a Parcel,
 * calls the matching method and writes back the int. asInterface gives a caller either the object
 * in its own process or a Proxy, which packs arguments in the same order onTransact reads them and
 * then reads the reply. Default answers 0 to every call.
 */
package com.meltatia.apiadapter.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IApiAdapterService  extends IInterface{
    int open(IBinder callback) throws RemoteException;
    int write(byte[] cmdData, int cmdLen) throws RemoteException;
    int queryStatus() throws RemoteException;
    int close() throws RemoteException;
    int kickOut() throws RemoteException;

    /** Local-side IPC implementation stub class */
    public static abstract class Stub extends android.os.Binder
            implements
            IApiAdapterService {
        /**
         * Every request starts with this token and enforceInterface rejects a mismatch, so client
         * and service must carry the identical string.
         */
        private static final java.lang.String DESCRIPTOR = "com.meltatia.apiadapter.aidl.IApiAdapterService";

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, so asInterface in the same process skips the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IApiAdapterService interface,
         * generating a proxy if needed.
         */
        public static IApiAdapterService asInterface(IBinder obj) {
            // A null binder gives null rather than a Proxy, so callers must check the result
            // before use.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface only finds an object when the binder lives in this process;
            // otherwise the remote binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IApiAdapterService))) {
                return ((IApiAdapterService) iin);
            }
            return new IApiAdapterService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, shared by Proxy and onTransact;
         * reordering them changes what each number means to peers that still use the old values.
         */
        static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_write = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_queryStatus = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_kickOut = (IBinder.FIRST_CALL_TRANSACTION + 4);

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The descriptor query is answered without enforceInterface because the request
                // carries no interface token to check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0;
                    // Reads the callback that Proxy.open wrote with writeStrongBinder.
                    _arg0 = data.readStrongBinder();
                    int _result = this.open(_arg0);
                    // The no-exception header must precede the result so the Proxy's readException
                    // consumes it before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_write: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read order mirrors Proxy.write: array first, then length; cmdLen arrives
                    // separately and is not checked against the array here.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    int _result = this.write(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_queryStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.queryStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.close();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

                case TRANSACTION_kickOut: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.kickOut();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }

            }
            // Unknown codes go to Binder, which reports them as unhandled by returning false to
            // the caller's transact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Only the first non-null implementation is kept; any later call returns false and leaves
         * that one in place.
         */
        public static boolean setDefaultImpl(IApiAdapterService impl) {
            if (IApiAdapterService.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IApiAdapterService.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IApiAdapterService getDefaultImpl() {
            return IApiAdapterService.Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements IApiAdapterService {
            /**
             * Static, so one fallback serves all Proxy instances; it is consulted only when
             * transact returns false.
             */
            public static IApiAdapterService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Unlike Stub, returns the remote binder rather than itself.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public int open(IBinder callback) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, including on the
                // fallback return and when an exception is thrown.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    _data.writeStrongBinder(callback);

                    // Flags of 0 make a two-way call that blocks until the service replies.
                    boolean _status = mRemote.transact(IApiAdapterService.Stub.TRANSACTION_open, _data, _reply, 0);
                    // False means the remote side did not handle the code; with a default
                    // implementation set, its answer is returned instead, otherwise the reply is
                    // read as if the call had succeeded.
                    if (!_status && IApiAdapterService.Stub.getDefaultImpl() != null) {
                        return IApiAdapterService.Stub.getDefaultImpl().open(
                                callback);
                    }
                    // Rethrows any exception the service wrote into the reply; the int result is
                    // read only after that.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int write(byte[] cmdData, int cmdLen) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // writeByteArray writes a length prefix before the bytes, and a null array
                    // becomes a null from createByteArray on the service side.
                    _data.writeByteArray(cmdData);

                    _data.writeInt(cmdLen);

                    boolean _status = mRemote.transact(IApiAdapterService.Stub.TRANSACTION_write, _data, _reply, 0);
                    if (!_status && IApiAdapterService.Stub.getDefaultImpl() != null) {
                        return IApiAdapterService.Stub.getDefaultImpl().write(
                                cmdData, cmdLen);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int queryStatus() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // No arguments follow the interface token, so the service reads nothing beyond
                    // enforceInterface.
                    boolean _status = mRemote.transact(IApiAdapterService.Stub.TRANSACTION_queryStatus, _data, _reply, 0);
                    if (!_status && IApiAdapterService.Stub.getDefaultImpl() != null) {
                        return IApiAdapterService.Stub.getDefaultImpl().queryStatus();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int close() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    boolean _status = mRemote.transact(IApiAdapterService.Stub.TRANSACTION_close, _data, _reply, 0);
                    if (!_status && IApiAdapterService.Stub.getDefaultImpl() != null) {
                        return IApiAdapterService.Stub.getDefaultImpl().close();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            /**
             * Same request and reply shape as close, differing only in transaction code.
             */
            public int kickOut() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    boolean _status = mRemote.transact(IApiAdapterService.Stub.TRANSACTION_kickOut, _data, _reply, 0);
                    if (!_status && IApiAdapterService.Stub.getDefaultImpl() != null) {
                        return IApiAdapterService.Stub.getDefaultImpl().kickOut();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }



    }
    /**
     * A do-nothing implementation whose calls all return 0; it can be handed to setDefaultImpl as
     * the fallback for unhandled transactions.
     */
    class Default implements IApiAdapterService
    {
        @Override public int open(IBinder callback) throws RemoteException
        {
            return 0;
        }
        @Override public int write(byte[] cmdData, int cmdLen) throws RemoteException
        {
            return 0;
        }

        @Override
        public int queryStatus() throws RemoteException {
            return 0;
        }

        @Override public IBinder asBinder() {
            // No binder backs this object, so it cannot be sent to another process.
            return null;
        }
        @Override public int close() throws RemoteException {
            return 0;
        }
        @Override public int kickOut() throws RemoteException
        {
            return 0;
        }
    }
}
