/*
 * Declares a Binder interface with no calls of its own, and the descriptor string is the only
 * thing it defines. `Stub` answers just the descriptor query and passes every other code to
 * `Binder`. `Proxy` only holds the remote binder and returns it from `asBinder`.
 */
package com.tencent.wglogin.wgaccess.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResponseHandler extends IInterface {
    public abstract static class Stub extends Binder implements IResponseHandler {
        public Stub() {
            this.attachInterface(this, "com.tencent.wglogin.wgaccess.service.IResponseHandler");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                // Only the descriptor string goes into the reply, with no exception header; any
                // other code falls through to the `Binder` default handling.
                case 1598968902:
                    reply.writeString("com.tencent.wglogin.wgaccess.service.IResponseHandler");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * With no methods to forward, this class only exposes the binder stored in `remote`.
         */
        private static class Proxy implements IResponseHandler {
            private IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
