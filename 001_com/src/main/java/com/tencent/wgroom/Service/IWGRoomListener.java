/*
 * Binder contract with one call, onEvent, which carries an int event code and a map. It uses the
 * same Stub and Proxy pattern: asInterface returns the local object or a Proxy, the Proxy writes
 * the token, code and map and then blocks in transact, and Stub.onTransact reads them in that
 * order, calls onEvent and sends the map back. Because the returned map is merged into the
 * caller's map, entries the receiver adds or changes become visible to the caller.
 */
package com.tencent.wgroom.Service;

import android.os.IBinder;

public interface IWGRoomListener extends android.os.IInterface
{
    public static abstract class Stub extends android.os.Binder implements com.tencent.wgroom.Service.IWGRoomListener
    {
        public Stub()
        {
            this.attachInterface(this, "com.tencent.wgroom.Service.IWGRoomListener");
        }

        /**
         * Returns null for a null binder, the local object when one is registered under this
         * descriptor, and otherwise a Proxy.
         */
        public static com.tencent.wgroom.Service.IWGRoomListener asInterface(android.os.IBinder obj)
        {
            com.tencent.wgroom.Service.IWGRoomListener result = null;
            if(obj != null) {
                android.os.IInterface iface = obj.queryLocalInterface("com.tencent.wgroom.Service.IWGRoomListener");
                if(iface != null && iface instanceof com.tencent.wgroom.Service.IWGRoomListener) {
                    result =  (com.tencent.wgroom.Service.IWGRoomListener)iface;
                } else {
                    result = new com.tencent.wgroom.Service.IWGRoomListener.Stub.Proxy(obj);
                }
            }
            return result;
        }

        public android.os.IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, android.os.Parcel _data, android.os.Parcel _reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                    {
                        _reply.writeString("com.tencent.wgroom.Service.IWGRoomListener");
                        return true;
                    }
                case TRANSACTION_onEvent:
                    {
                        // Rejects a call whose token is not this descriptor with SecurityException
                        // before anything is read.
                        _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomListener");
                        int event = _data.readInt();
                        // Read with this Stub class's loader so Parcelable values inside the map
                        // can be rebuilt.
                        java.util.Map eventInfo = _data.readHashMap(getClass().getClassLoader());
                        this.onEvent(event, eventInfo);
                        _reply.writeNoException();
                        // Returning the map lets the Proxy copy the receiver's changes back into
                        // the caller's eventInfo.
                        _reply.writeMap(eventInfo);
                        return true;
                    }
            }
            return super.onTransact(code, _data, _reply, flags);
        }

        private static class Proxy implements com.tencent.wgroom.Service.IWGRoomListener
        {
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }

            public android.os.IBinder asBinder()
            {
                return remote;
            }

            public void onEvent(int event, java.util.Map eventInfo) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomListener");
                    _data.writeInt(event);
                    _data.writeMap(eventInfo);
                    // A synchronous call with flags 0; the Parcels are recycled in finally even if
                    // it throws.
                    remote.transact(Stub.TRANSACTION_onEvent, _data, _reply, 0);
                    _reply.readException();
                    // Puts the returned entries into the caller's map without clearing it, so keys
                    // the receiver removed are still present.
                    _reply.readMap(eventInfo, getClass().getClassLoader());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only transaction code; the Proxy and Stub on both sides must agree on it.
         */
        static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onEvent(int event, java.util.Map eventInfo) throws android.os.RemoteException;
}
