/*
 * Declares a Binder interface with no calls of its own, and the descriptor string is the only
 * thing it defines. `Stub` answers just the descriptor query and hands every other transaction
 * code to `Binder`. `Proxy` only holds the remote binder and returns it from `asBinder`.
 */
package com.tencent.wglogin.wgaccess.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWGAccessAuthProvider extends IInterface {
    public abstract static class Stub extends Binder implements IWGAccessAuthProvider {
        public Stub() {
            this.attachInterface(this, "com.tencent.wglogin.wgaccess.service.IWGAccessAuthProvider");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                // The reply holds just the descriptor string, with no exception header; all other
                // codes fall through to the `Binder` default handling.
                case 1598968902:
                    reply.writeString("com.tencent.wglogin.wgaccess.service.IWGAccessAuthProvider");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * With no methods to forward, this class only exposes the binder stored in `remote`.
         */
        private static class Proxy implements IWGAccessAuthProvider {
            private IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
