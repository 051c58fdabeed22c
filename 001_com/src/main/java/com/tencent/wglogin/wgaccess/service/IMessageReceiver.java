/*
 * Defines a Binder IPC contract for a message receiver in another process: three getters that
 * return its text, type and id list, and a call that delivers a response code, connection state
 * and raw bytes. `Stub` maps transaction codes 1 to 4 onto these methods on the receiving side.
 * `Proxy` writes the same arguments in the same order and sends them with those codes from the
 * calling side. Adding a method means choosing an unused code and matching the read and write
 * order in both classes.
 */
package com.tencent.wglogin.wgaccess.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMessageReceiver extends IInterface {
    String getMessage() throws RemoteException;

    void receiveMessage(int response, int conState, byte[] message) throws RemoteException;

    int getMessageType() throws RemoteException;

    int[] getMessageIds() throws RemoteException;

    public abstract static class Stub extends Binder implements IMessageReceiver {
        public Stub() {
            this.attachInterface(this, "com.tencent.wglogin.wgaccess.service.IMessageReceiver");
        }

        public static IMessageReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                return iin != null && iin instanceof IMessageReceiver ? (IMessageReceiver)iin : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int _result;
            int[] ids;
            switch(code) {
                case 1:
                    // Each case checks the interface token first, then calls the method and writes
                    // an exception header before the result, which `Proxy` reads in that order.
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    String message = this.getMessage();
                    reply.writeNoException();
                    reply.writeString(message);
                    return true;
                case 2:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    _result = this.getMessageType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 3:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    ids = this.getMessageIds();
                    reply.writeNoException();
                    // A null array can be written here, and `createIntArray` on the proxy side
                    // then returns null, so callers must allow a null id list.
                    reply.writeIntArray(ids);
                    return true;
                case 4:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    int _arg0_response = data.readInt();
                    int _arg1_conState;
                    byte[] _arg2_message;
                    _arg1_conState = data.readInt();
                    // The arguments are read in the order the proxy wrote them: response, state,
                    // then the byte array.
                    _arg2_message = data.createByteArray();
                    this.receiveMessage(_arg0_response, _arg1_conState, _arg2_message);
                    reply.writeNoException();
                    // The byte array goes back in the reply after the call, so changes the
                    // receiver makes to it reach the caller.
                    reply.writeByteArray(_arg2_message);
                    return true;
                case 1598968902:
                    reply.writeString("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMessageReceiver {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getMessage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int getMessageType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    // Code 2 must match the `getMessageType` case in `onTransact`; the numbering
                    // does not follow the declaration order.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int[] getMessageIds() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int[] result;
                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void receiveMessage(int response, int conState, byte[] message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IMessageReceiver");
                    data.writeInt(response);
                    data.writeInt(conState);
                    data.writeByteArray(message);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    // Copies the returned bytes into the caller's own array in place, rather than
                    // returning a new array.
                    reply.readByteArray(message);
                } finally {
                    // Parcels are recycled in finally, so they return to the pool even when the
                    // transaction throws.
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
