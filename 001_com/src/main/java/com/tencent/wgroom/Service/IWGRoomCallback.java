/*
 * Defines a binder callback contract for room notifications, together with the marshalling that
 * carries each call between processes. A caller gets an IWGRoomCallback through Stub.asInterface.
 * If the implementation lives in another process, that object is a Proxy: it packs the arguments
 * into a Parcel under a numbered transaction code and blocks in transact. On the receiving side,
 * Stub.onTransact reads the same fields in the same order and invokes the implementation. Both
 * ends must agree on the descriptor string, the transaction numbers and the field order of every
 * call. Map and list arguments travel both ways: the Stub writes them back after the call, and the
 * Proxy copies the reply into the caller's own objects.
 */
package com.tencent.wgroom.Service;

import android.os.IBinder;

/**
 * Every method can throw RemoteException when it is reached through a Proxy, for example when the
 * receiving process has died and transact fails.
 */
public interface IWGRoomCallback extends android.os.IInterface {
    /**
     * Extended by the receiving side. The concrete subclass implements the callbacks, and this
     * base class turns incoming transactions into calls on it.
     */
    public abstract static class Stub extends android.os.Binder implements com.tencent.wgroom.Service.IWGRoomCallback {
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on the same
            // binder returns it and asInterface can skip marshalling inside one process.
            attachInterface(this, "com.tencent.wgroom.Service.IWGRoomCallback");
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder lives in
         * this process, and otherwise a new Proxy that forwards every call over IPC. Example: a
         * binder received from another process has no local interface, so every call made on the
         * result goes through Proxy and transact.
         */
        public static com.tencent.wgroom.Service.IWGRoomCallback asInterface(android.os.IBinder obj) {
            com.tencent.wgroom.Service.IWGRoomCallback result = null;
            if(obj != null) {
                android.os.IInterface iface = obj.queryLocalInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                // A local object registered under this descriptor that is not an IWGRoomCallback
                // is never cast; it goes to the Proxy path instead.
                if(iface != null && iface instanceof com.tencent.wgroom.Service.IWGRoomCallback) {
                    result = (com.tencent.wgroom.Service.IWGRoomCallback)iface;
                } else {
                    result = new com.tencent.wgroom.Service.IWGRoomCallback.Stub.Proxy(obj);
                }
            }
            return result;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel _data, android.os.Parcel _reply, int flags) throws android.os.RemoteException {
            switch(code) {
                // Answers descriptor queries from the framework; no interface token is checked for
                // this code.
                case INTERFACE_TRANSACTION: {
                    _reply.writeString("com.tencent.wgroom.Service.IWGRoomCallback");
                    return true;
                }

                case TRANSACTION_onRoomJoined: {
                    // Checks the token written by writeInterfaceToken before any argument is read.
                    // A mismatch throws SecurityException, and the callback is not invoked.
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    int roomType =  _data.readInt();
                    this.onRoomJoined(roomId,roomType);
                    // writeNoException writes the success header that the Proxy's readException
                    // consumes before it reads any returned data.
                    _reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRoomLeft: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    int roomType =  _data.readInt();
                    this.onRoomLeft(roomId,roomType);
                    _reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRoomQuery: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    int roomType =  _data.readInt();
                    // The map is read with the loader of this Stub's concrete class, so Parcelable
                    // values inside it can be rebuilt. A null map written by the sender comes back
                    // as null.
                    java.util.Map rspInfo = _data.readHashMap(getClass().getClassLoader());
                    this.onRoomQuery(roomId,roomType, rspInfo);
                    _reply.writeNoException();
                    // The map is sent back after the call, so entries the implementation put into
                    // rspInfo reach the caller's map.
                    _reply.writeMap(rspInfo);
                    return true;
                }

                // Same wire format as onRoomQuery; only the transaction code and the callback
                // invoked differ.
                case TRANSACTION_onRoomQueryExt: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    int roomType =  _data.readInt();
                    java.util.Map rspInfo = _data.readHashMap(getClass().getClassLoader());
                    this.onRoomQueryExt(roomId,roomType, rspInfo);
                    _reply.writeNoException();
                    _reply.writeMap(rspInfo);
                    return true;
                }

                case TRANSACTION_onRoomKicked: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    int roomType =  _data.readInt();
                    this.onRoomKicked(roomId,roomType);
                    _reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRoomUsers: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    int roomType =  _data.readInt();
                    // Two ints follow the room id. They are passed positionally as the second and
                    // third arguments, so their order must match the Proxy's writes of its second
                    // and third parameters.
                    int count =  _data.readInt();
                    // Elements are rebuilt with WGSRoomUserItem.CREATOR; a list written as null is
                    // read back as null.
                    java.util.List<com.tencent.wgroom.Service.WGSRoomUserItem> userList = _data.createTypedArrayList(com.tencent.wgroom.Service.WGSRoomUserItem.CREATOR);
                    this.onRoomUsers(roomId,roomType, count, userList);
                    _reply.writeNoException();
                    // The list is returned after the call, so changes the implementation made to
                    // its elements or size reach the caller's list.
                    _reply.writeTypedList(userList);
                    return true;
                }

                case TRANSACTION_onUsersUpdated: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    // This call carries no int after the room id: the typed list follows the long
                    // directly.
                    java.util.List<com.tencent.wgroom.Service.WGSRoomUserItem> userList = _data.createTypedArrayList(com.tencent.wgroom.Service.WGSRoomUserItem.CREATOR);
                    this.onUsersUpdated(roomId, userList);
                    _reply.writeNoException();
                    _reply.writeTypedList(userList);
                    return true;
                }

                case TRANSACTION_onRoomMessage: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    // readString yields null when the sender wrote a null string.
                    String msg = _data.readString();
                    this.onRoomMessage(roomId,msg);
                    _reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRoomData: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    String type = _data.readString();
                    String data = _data.readString();
                    this.onRoomData(roomId,type,data);
                    _reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRoomUpdate: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    String prop = _data.readString();
                    String value = _data.readString();
                    this.onRoomUpdate(roomId,prop, value);
                    _reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRoomEvent: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    String event = _data.readString();
                    this.onRoomEvent(roomId, event);
                    _reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRoomTip: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    String tip = _data.readString();
                    this.onRoomTip(roomId,tip);
                    _reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRoomAlert: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    long roomId =  _data.readLong();
                    String alert = _data.readString();
                    this.onRoomAlert(roomId,alert);
                    _reply.writeNoException();
                    return true;
                }

                // The only call without a room id: it carries just an int result and a string.
                case TRANSACTION_onResult: {
                    _data.enforceInterface("com.tencent.wgroom.Service.IWGRoomCallback");
                    int result =  _data.readInt();
                    String msg = _data.readString();
                    this.onResult(result, msg);
                    _reply.writeNoException();
                    return true ;
                }

            }
            // Unknown codes go to Binder's default handling, which returns false for codes it does
            // not recognise.
            return super.onTransact(code, _data, _reply, flags);
        }

        /**
         * Used when the binder belongs to another process. Each method writes the token and its
         * arguments, performs a blocking transact and then reads the reply header and any returned
         * data.
         */
        private static class Proxy implements com.tencent.wgroom.Service.IWGRoomCallback
        {
            /**
             * Binder of the receiving process; every transaction is sent through it.
             */
            private android.os.IBinder remote;
            Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }
            @Override
            public android.os.IBinder asBinder()
            {
                // Returns the remote binder rather than this Proxy, so the callback can be handed
                // on or compared by binder identity.
                return remote;
            }
            @Override
            public void onRoomJoined(long roomId, int status) throws android.os.RemoteException
            {
                // Both parcels come from the framework pool and are always recycled in finally,
                // even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The descriptor token must be written first, because the Stub checks it with
                    // enforceInterface before reading any argument.
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeInt(status);
                    // Flags 0 makes the call synchronous: this thread waits until onTransact in
                    // the receiving process has returned and written the reply.
                    remote.transact(Stub.TRANSACTION_onRoomJoined, _data, _reply, 0);
                    // Rethrows an exception recorded in the reply by the receiving side; otherwise
                    // it only consumes the no-exception header.
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomLeft(long roomId, int code) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeInt(code);
                    remote.transact(Stub.TRANSACTION_onRoomLeft, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomQuery(long roomId, int result, java.util.Map rspInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeInt(result);
                    // The whole map is written, and a null map is written as a marker that the
                    // Stub reads back as null.
                    _data.writeMap(rspInfo);
                    remote.transact(Stub.TRANSACTION_onRoomQuery, _data, _reply, 0);
                    _reply.readException();
                    // Entries from the reply are put into the caller's rspInfo. Keys are added or
                    // overwritten but none are removed, so a key the implementation deleted is
                    // still present here.
                    _reply.readMap(rspInfo,getClass().getClassLoader());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomQueryExt(long roomId, int result, java.util.Map rspInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeInt(result);
                    _data.writeMap(rspInfo);
                    remote.transact(Stub.TRANSACTION_onRoomQueryExt, _data, _reply, 0);
                    _reply.readException();
                    // Same merge into the caller's map as in onRoomQuery.
                    _reply.readMap(rspInfo,getClass().getClassLoader());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomKicked(long roomId, int code) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeInt(code);
                    remote.transact(Stub.TRANSACTION_onRoomKicked, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onRoomUsers(long roomId, int count, int index, java.util.List<com.tencent.wgroom.Service.WGSRoomUserItem> userList) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeInt(count);
                    _data.writeInt(index);
                    // Writes the list length followed by each element; the Stub rebuilds the list
                    // from this with createTypedArrayList.
                    _data.writeTypedList(userList);
                    remote.transact(Stub.TRANSACTION_onRoomUsers, _data, _reply, 0);
                    _reply.readException();
                    // readTypedList makes the caller's list match the reply in place. Example:
                    // with 3 local items and 2 returned, the first 2 are replaced and the third is
                    // removed; with 1 local item and 2 returned, 1 is replaced and 1 is appended.
                    _reply.readTypedList(userList, com.tencent.wgroom.Service.WGSRoomUserItem.CREATOR);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUsersUpdated(long roomId, java.util.List<com.tencent.wgroom.Service.WGSRoomUserItem> userList) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeTypedList(userList);
                    remote.transact(Stub.TRANSACTION_onUsersUpdated, _data, _reply, 0);
                    _reply.readException();
                    // Same in-place update of the caller's list as in onRoomUsers.
                    _reply.readTypedList(userList, com.tencent.wgroom.Service.WGSRoomUserItem.CREATOR);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomMessage(long roomId, String msg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeString(msg);
                    remote.transact(Stub.TRANSACTION_onRoomMessage, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onRoomData(long roomId, String type, String data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeString(type);
                    _data.writeString(data);
                    remote.transact(Stub.TRANSACTION_onRoomData, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomUpdate(long roomId, String prop, String value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeString(prop);
                    _data.writeString(value);
                    remote.transact(Stub.TRANSACTION_onRoomUpdate, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomEvent(long roomId, String event) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeString(event);
                    remote.transact(Stub.TRANSACTION_onRoomEvent, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onRoomTip(long roomId, String msg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeString(msg);
                    remote.transact(Stub.TRANSACTION_onRoomTip, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRoomAlert(long roomId, String alert) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    _data.writeLong(roomId);
                    _data.writeString(alert);
                    remote.transact(Stub.TRANSACTION_onRoomAlert, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public  void onResult(int result, String msg) throws android.os.RemoteException{
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wgroom.Service.IWGRoomCallback");
                    // No room id precedes the result here, matching the Stub's read of an int and
                    // then a string.
                    _data.writeInt(result);
                    _data.writeString(msg);
                    remote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

        }

        /**
         * Transaction numbers count up from FIRST_CALL_TRANSACTION, and both processes must use
         * the same numbers. Dispatch follows these constants, not the declaration order below:
         * onRoomUpdate is 9 and onRoomEvent is 10, even though onRoomEvent is declared first.
         */
        static final int TRANSACTION_onRoomJoined = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onRoomLeft = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onRoomQuery = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onRoomQueryExt = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onRoomKicked = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onRoomUsers = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onUsersUpdated = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onRoomMessage = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onRoomData = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onRoomUpdate = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onRoomEvent = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_onRoomTip = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_onRoomAlert = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 13);
    }

    public void onRoomJoined(long roomId, int code) throws android.os.RemoteException;
    public void onRoomLeft(long roomId, int code) throws android.os.RemoteException;
    public void onRoomQuery(long roomId, int code, java.util.Map rspInfo) throws android.os.RemoteException;
    public void onRoomQueryExt(long roomId, int code, java.util.Map rspInfo) throws android.os.RemoteException;
    public void onRoomKicked(long roomId, int code) throws android.os.RemoteException;
    /**
     * The Stub fills the second and third parameters with the two ints it read after the room id,
     * in wire order.
     */
    public void onRoomUsers(long roomId, int count, int totalCount, java.util.List<com.tencent.wgroom.Service.WGSRoomUserItem> userList) throws android.os.RemoteException;
    public void onUsersUpdated(long roomId, java.util.List<com.tencent.wgroom.Service.WGSRoomUserItem> userList) throws android.os.RemoteException;
    public void onRoomMessage(long roomId, String msg) throws android.os.RemoteException;
    public void onRoomData(long roomId, String type, String msg) throws android.os.RemoteException;
    public void onRoomEvent(long roomId, String event) throws android.os.RemoteException;
    public void onRoomUpdate(long roomId, String prop, String value) throws android.os.RemoteException;
    public void onRoomTip(long roomId, String msg) throws android.os.RemoteException;
    public void onRoomAlert(long roomId, String msg) throws android.os.RemoteException;
    public void onResult(int result, String msg) throws android.os.RemoteException;
}
