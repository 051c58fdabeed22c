/*
 * Binder contract that delivers one broadcast message together with its subtype. The optional
 * WGSBroadcastMsg travels behind a presence flag, written both in the request from Proxy to Stub
 * and in the reply back: 1 followed by the message fields, or 0 for null. The Stub rebuilds the
 * message with CREATOR, calls onBroadcastMessage and writes the object back. The Proxy then
 * refreshes the caller's instance in place with readFromParcel.
 */
package com.tencent.wgroom.Service;

import android.os.IBinder;

public interface IWGRoomMessageReceiver extends android.os.IInterface
{
    public static abstract class Stub extends android.os.Binder implements com.tencent.wgroom.Service.IWGRoomMessageReceiver
    {
        public Stub()
        {
            this.attachInterface(this, "com.tencent.wgroom.Service.IWGRoomMessageReceiver");
        }

        /**
         * Returns null for a null binder, the local object within the same process, and otherwise
         * a Proxy.
         */
        public static com.tencent.wgroom.Service.IWGRoomMessageReceiver asInterface(android.os.IBinder obj)
        {
            com.tencent.wgroom.Service.IWGRoomMessageReceiver result = null;
            if(obj != null) {
                android.os.IInterface iface = obj.queryLocalInterface("com.tencent.wgroom.Service.IWGRoomMessageReceiver");
                if(iface != null && iface instanceof com.tencent.wgroom.Service.IWGRoomMessageReceiver) {
                    result = (com.tencent.wgroom.Service.IWGRoomMessageReceiver)iface;
                } else {
                    result = new com.tencent.wgroom.Service.IWGRoomMessageReceiver.Stub.Proxy(obj);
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
                    _reply.writeString("com.tencent.wgroom.Service.IWGRoomMessageReceiver");
                    return true;
                }
                case TRANSACTION_onBroadcastMessage:
                {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomMessageReceiver");
                    int subType = _data.readInt();
                    WGSBroadcastMsg msg = null;
                    // A 0 flag means the sender passed null, so no message fields follow and the
                    // callback receives null.
                    if(_data.readInt() != 0) {
                        msg = com.tencent.wgroom.Service.WGSBroadcastMsg.CREATOR.createFromParcel(_data);
                    }
                    this.onBroadcastMessage(subType, msg);
                    _reply.writeNoException();
                    // The presence flag is repeated in the reply, so the Proxy knows whether
                    // message fields follow.
                    if(msg != null) {
                        _reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                        // WGSBroadcastMsg.writeToParcel ignores its flags, so these bytes have the
                        // same layout as in the request.
                        msg.writeToParcel(_reply, 1);
                    } else {
                        _reply.writeInt(0);
                    }
                    return true;
                }
            }
            return super.onTransact(code, _data, _reply, flags);
        }

        private static class Proxy implements com.tencent.wgroom.Service.IWGRoomMessageReceiver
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

            public void onBroadcastMessage(int subType, WGSBroadcastMsg msg) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomMessageReceiver");
                    _data.writeInt(subType);
                    // The int marker tells the Stub whether message fields follow; without it a
                    // null message could not be told apart from field data.
                    if(msg != null) {
                        _data.writeInt(1);
                        msg.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(Stub.TRANSACTION_onBroadcastMessage, _data, _reply, 0);
                    _reply.readException();
                    // The Stub above writes 1 only when it decoded a non-null message, and it
                    // decodes one only when this Proxy sent one. So msg is non-null whenever this
                    // branch runs against that Stub.
                    if(_reply.readInt() != 0) {
                        // Overwrites the fields of the caller's object in place, so the caller
                        // sees changes the receiver made to the message.
                        msg.readFromParcel(_reply);
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onBroadcastMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onBroadcastMessage(int subType, WGSBroadcastMsg msg) throws android.os.RemoteException;
}
