/*
 * Defines a Binder IPC contract with one call that passes an int channel state from one process to
 * a receiver in another. `Stub` is extended by the receiving side, and its `onTransact` unpacks
 * incoming parcels and calls `onChannelStateChanged`. `Proxy` is what a caller gets for a remote
 * binder; it packs the int into a parcel and sends it with transaction code 1. Both sides must
 * agree on the descriptor string and the code number.
 */
package com.tencent.wglogin.wgaccess.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IChannelStateReceiver extends IInterface {
    void onChannelStateChanged(int channelState) throws RemoteException;

    public abstract static class Stub extends Binder implements IChannelStateReceiver {
        public Stub() {
            this.attachInterface(this, "com.tencent.wglogin.wgaccess.service.IChannelStateReceiver");
        }

        /**
         * Returns the local object directly when the binder lives in this process, so no parceling
         * happens; otherwise it wraps the binder in a `Proxy`.
         */
        public static IChannelStateReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.tencent.wglogin.wgaccess.service.IChannelStateReceiver");
                return iin != null && iin instanceof IChannelStateReceiver ? (IChannelStateReceiver)iin : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    // Rejects parcels whose interface token doesn't match this descriptor before
                    // reading the int argument.
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IChannelStateReceiver");
                    this.onChannelStateChanged(data.readInt());
                    reply.writeNoException();
                    return true;
                // For this code only the descriptor string is written, with no exception header,
                // so a caller can learn which interface the binder serves.
                case 1598968902:
                    reply.writeString("com.tencent.wglogin.wgaccess.service.IChannelStateReceiver");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IChannelStateReceiver {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onChannelStateChanged(int channelState) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IChannelStateReceiver");
                    data.writeInt(channelState);
                    // Flag 0 makes the call synchronous, so the caller blocks until the receiver
                    // returns. `readException` then rethrows any exception the receiver reported.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
