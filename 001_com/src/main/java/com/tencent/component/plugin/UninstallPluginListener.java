/*
 * Binder interface that reports a plugin uninstall result across processes, with one success call
 * and one failure call that carries an error message. Stub is the receiving side: it decodes
 * transactions and calls the local methods. Proxy2 is the sending side: it packs each call into a
 * Parcel. Both sides must agree on the descriptor and the transaction codes.
 */
package com.tencent.component.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UninstallPluginListener extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements UninstallPluginListener {
        /**
         * Written as the interface token and checked by enforceInterface, so both sides must use
         * the same string.
         */
        private static final String DESCRIPTOR = "com.tencent.component.plugin.UninstallPluginListener";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Attaching lets queryLocalInterface return this object to callers in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an UninstallPluginListener interface, generating
         * a proxy if needed.
         */
        public static UninstallPluginListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the local object is returned directly, so calls skip Parcel
            // marshalling; otherwise a proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UninstallPluginListener))) {
                return ((UninstallPluginListener) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Code 1 equals TRANSACTION_0 because FIRST_CALL_TRANSACTION is 1, so it matches
                // the proxy's onUninstallSuccess; likewise 2 matches TRANSACTION_1.
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onUninstallSuccess();
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // The error message is read from the same position the proxy wrote it, right
                    // after the token.
                    String _errMsg = data.readString();
                    this.onUninstallFailed(_errMsg);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy2 implements UninstallPluginListener {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onUninstallSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous, so it blocks until the other side
                    // replies; readException then rethrows any exception the stub reported.
                    remote.transact(Stub.TRANSACTION_0, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUninstallFailed(String errMsg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(errMsg);
                    remote.transact(Stub.TRANSACTION_1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * These offsets must stay in step with the literal cases in onTransact.
         */
        static final int TRANSACTION_0 = (FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_1 = (FIRST_CALL_TRANSACTION + 1);
    }

    public void onUninstallSuccess() throws RemoteException;

    public void onUninstallFailed(String errMsg) throws RemoteException;
}
