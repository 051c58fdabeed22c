/*
 * Defines a Binder IPC contract for storing per-account data in another process, keyed by a long
 * `qweuin`. It can read a status and flags, load, save and remove a byte blob, and put a string
 * under an int key. `Stub` runs on the storing side and turns transaction codes 1 to 6 into calls.
 * `Proxy` runs on the caller's side, packs the arguments and sends them with the matching code.
 * The codes follow the `onTransact` cases, not the declaration order, so both classes must be
 * changed together.
 */
package com.tencent.wglogin.wgaccess.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWGASerializer extends IInterface {
    int getStatus(long qweuin) throws RemoteException;

    void putString(long qweuin, int intKey, String strKey) throws RemoteException;

    void saveData(long qweuin, byte[] session_info) throws RemoteException;

    int getFlags(long qweuin) throws RemoteException;

    byte[] loadData(long qweuin) throws RemoteException;

    void removeData(long qweuin) throws RemoteException;

    public abstract static class Stub extends Binder implements IWGASerializer {
        public Stub() {
            this.attachInterface(this, "com.tencent.wglogin.wgaccess.service.IWGASerializer");
        }

        public static IWGASerializer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                // Returns the local implementation directly when the binder is in this process, so
                // no parceling happens; otherwise it wraps the binder in a `Proxy`.
                return iin != null && iin instanceof IWGASerializer ? (IWGASerializer)iin : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int _result;
            byte[] _result1;
            // The code numbers are getStatus 1, getFlags 2, loadData 3, saveData 4, putString 5
            // and removeData 6. `Proxy` must send exactly these numbers.
            switch(code) {
                case 1:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    _result = this.getStatus(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 2:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    _result = this.getFlags(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 3:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    _result1 = this.loadData(data.readLong());
                    reply.writeNoException();
                    // A null blob can be written here, and `createByteArray` on the proxy side
                    // then returns null.
                    reply.writeByteArray(_result1);
                    return true;
                case 4:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    long _arg0 = data.readLong();
                    byte[] _arg1_session_info;
                    // The key is read before the blob, matching the order `Proxy.saveData` writes
                    // them.
                    _arg1_session_info = data.createByteArray();
                    this.saveData(_arg0, _arg1_session_info);
                    reply.writeNoException();
                    // The blob is sent back after the call, so changes the receiving side makes to
                    // it can reach the caller.
                    reply.writeByteArray(_arg1_session_info);
                    return true;
                case 5:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    // Java evaluates arguments left to right, so the reads run as long, int,
                    // string, the same order `Proxy.putString` writes them.
                    this.putString(data.readLong(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    // Like code 5, this writes only the exception header, so the proxy reads no
                    // result.
                    this.removeData(data.readLong());
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IWGASerializer {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getStatus(long qweuin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    // The token must match the descriptor checked by `enforceInterface` on the
                    // receiving side, or the call is rejected there.
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    data.writeLong(qweuin);
                    // Flag 0 makes every call here synchronous, so the caller blocks until the
                    // reply arrives. `readException` rethrows a failure reported by the other side
                    // before any result is read.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int getFlags(long qweuin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    data.writeLong(qweuin);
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
            public byte[] loadData(long qweuin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] result;
                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    data.writeLong(qweuin);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // `createByteArray` allocates a new array from the reply, so the result can
                    // have any length, or be null.
                    result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void saveData(long qweuin, byte[] session_info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    data.writeLong(qweuin);
                    data.writeByteArray(session_info);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    // Copies the returned bytes into the caller's `session_info` array in place
                    // rather than returning a new one.
                    reply.readByteArray(session_info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void putString(long qweuin, int intKey, String strKey) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    data.writeLong(qweuin);
                    data.writeInt(intKey);
                    // The string is written last. Reordering these writes would make the receiving
                    // side read the wrong types.
                    data.writeString(strKey);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void removeData(long qweuin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.tencent.wglogin.wgaccess.service.IWGASerializer");
                    data.writeLong(qweuin);
                    // Code 6 sends only the key, and no reply value follows the exception header.
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
