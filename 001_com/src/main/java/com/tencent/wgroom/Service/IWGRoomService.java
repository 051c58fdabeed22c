package com.tencent.wgroom.Service;

/**
 * Binder interface of WGRoomService, the service that holds the voice room. WGRoomServerInstance
 * binds the service and calls it through this interface; WGRoomService implements the Stub.
 */
public interface IWGRoomService extends android.os.IInterface
{
    public static abstract class Stub extends android.os.Binder implements com.tencent.wgroom.Service.IWGRoomService
    {
        private static final java.lang.String DESCRIPTOR = "com.tencent.wgroom.Service.IWGRoomService";

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub for a binder in this process, and
         * otherwise a Proxy.
         */
        public static com.tencent.wgroom.Service.IWGRoomService asInterface(android.os.IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface instanceof com.tencent.wgroom.Service.IWGRoomService) {
                return (com.tencent.wgroom.Service.IWGRoomService) iface;
            }
            return new com.tencent.wgroom.Service.IWGRoomService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel _data, android.os.Parcel _reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION: {
                    _reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_initialize: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.initialize();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resume: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.resume();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enterRoom: {
                    _data.enforceInterface(DESCRIPTOR);
                    String idInfo = _data.readString();
                    this.enterRoom(idInfo);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_createRoom: {
                    _data.enforceInterface(DESCRIPTOR);
                    String nameStr = _data.readString();
                    long roomId = _data.readLong();
                    int roomNum = _data.readInt();
                    long audienceNum = _data.readLong();
                    String ageStr = _data.readString();
                    int sexNum = _data.readInt();
                    String announceStr = _data.readString();
                    java.util.Map streamId = _data.readHashMap(getClass().getClassLoader());
                    com.tencent.wgroom.Service.IWGRoomListener roomListener = com.tencent.wgroom.Service.IWGRoomListener.Stub.asInterface(_data.readStrongBinder());
                    this.createRoom(nameStr, roomId, roomNum, audienceNum, ageStr, sexNum, announceStr, streamId, roomListener);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openRoom: {
                    _data.enforceInterface(DESCRIPTOR);
                    String nickName = _data.readString();
                    long roomId = _data.readLong();
                    int memberId = _data.readInt();
                    long ssrc = _data.readLong();
                    String threadId = _data.readString();
                    com.tencent.wgroom.Service.IWGRoomListener roomListener = com.tencent.wgroom.Service.IWGRoomListener.Stub.asInterface(_data.readStrongBinder());
                    this.openRoom(nickName, roomId, memberId, ssrc, threadId, roomListener);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_queryRoom: {
                    _data.enforceInterface(DESCRIPTOR);
                    String keyWordInfo = _data.readString();
                    long pageIndex = _data.readLong();
                    long pageNum = _data.readLong();
                    String reqInfo = _data.readString();
                    com.tencent.wgroom.Service.IWGRoomListener roomListener = com.tencent.wgroom.Service.IWGRoomListener.Stub.asInterface(_data.readStrongBinder());
                    this.queryRoom(keyWordInfo, pageIndex, pageNum, reqInfo, roomListener);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_leaveRoom: {
                    _data.enforceInterface(DESCRIPTOR);
                    String nameStr = _data.readString();
                    long roomId = _data.readLong();
                    com.tencent.wgroom.Service.IWGRoomListener roomListener = com.tencent.wgroom.Service.IWGRoomListener.Stub.asInterface(_data.readStrongBinder());
                    this.leaveRoom(nameStr, roomId, roomListener);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerListener: {
                    _data.enforceInterface(DESCRIPTOR);
                    int sdkType = _data.readInt();
                    com.tencent.wgroom.Service.IWGRoomListener roomListener = com.tencent.wgroom.Service.IWGRoomListener.Stub.asInterface(_data.readStrongBinder());
                    this.registerListener(sdkType, roomListener);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkFlag: {
                    _data.enforceInterface(DESCRIPTOR);
                    int index = _data.readInt();
                    boolean _result = this.checkFlag(index);
                    _reply.writeNoException();
                    _reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getStatus: {
                    _data.enforceInterface(DESCRIPTOR);
                    int _result = this.getStatus();
                    _reply.writeNoException();
                    _reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getStatusOf: {
                    _data.enforceInterface(DESCRIPTOR);
                    int index = _data.readInt();
                    int _result = this.getStatusOf(index);
                    _reply.writeNoException();
                    _reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRole: {
                    _data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRole();
                    _reply.writeNoException();
                    _reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getType: {
                    _data.enforceInterface(DESCRIPTOR);
                    int _result = this.getType();
                    _reply.writeNoException();
                    _reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCount: {
                    _data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCount();
                    _reply.writeNoException();
                    _reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_sendMessage: {
                    _data.enforceInterface(DESCRIPTOR);
                    com.tencent.wgroom.Service.WGSMsgBody parm = _data.readInt() != 0 ? com.tencent.wgroom.Service.WGSMsgBody.CREATOR.createFromParcel(_data) : null;
                    com.tencent.wgroom.Service.IWGRoomListener roomListener = com.tencent.wgroom.Service.IWGRoomListener.Stub.asInterface(_data.readStrongBinder());
                    this.sendMessage(parm, roomListener);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getIndex: {
                    _data.enforceInterface(DESCRIPTOR);
                    int _result = this.getIndex();
                    _reply.writeNoException();
                    _reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getTimestamp: {
                    _data.enforceInterface(DESCRIPTOR);
                    long _result = this.getTimestamp();
                    _reply.writeNoException();
                    _reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getPriority: {
                    _data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPriority();
                    _reply.writeNoException();
                    _reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_syncStringLists: {
                    _data.enforceInterface(DESCRIPTOR);
                    java.util.List<String> listA = _data.createStringArrayList();
                    java.util.List<String> listB = _data.createStringArrayList();
                    this.syncStringLists(listA, listB);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeRoom: {
                    _data.enforceInterface(DESCRIPTOR);
                    String numStr = _data.readString();
                    this.removeRoom(numStr);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reset: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.reset();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_flush: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.flush();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_update: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.update();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isReady: {
                    _data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isReady();
                    _reply.writeNoException();
                    _reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_refresh: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.refresh();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stop: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_release: {
                    _data.enforceInterface(DESCRIPTOR);
                    this.release();
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLevel: {
                    _data.enforceInterface(DESCRIPTOR);
                    int _result = this.getLevel();
                    _reply.writeNoException();
                    _reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setMode: {
                    _data.enforceInterface(DESCRIPTOR);
                    int idInfo = _data.readInt();
                    this.setMode(idInfo);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    _data.enforceInterface(DESCRIPTOR);
                    com.tencent.wgroom.Service.IWGRoomCallback callback = com.tencent.wgroom.Service.IWGRoomCallback.Stub.asInterface(_data.readStrongBinder());
                    this.registerCallback(callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    _data.enforceInterface(DESCRIPTOR);
                    com.tencent.wgroom.Service.IWGRoomCallback callback = com.tencent.wgroom.Service.IWGRoomCallback.Stub.asInterface(_data.readStrongBinder());
                    this.unregisterCallback(callback);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerReceiver: {
                    _data.enforceInterface(DESCRIPTOR);
                    com.tencent.wgroom.Service.IWGRoomMessageReceiver receiver = com.tencent.wgroom.Service.IWGRoomMessageReceiver.Stub.asInterface(_data.readStrongBinder());
                    this.registerReceiver(receiver);
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterReceiver: {
                    _data.enforceInterface(DESCRIPTOR);
                    com.tencent.wgroom.Service.IWGRoomMessageReceiver receiver = com.tencent.wgroom.Service.IWGRoomMessageReceiver.Stub.asInterface(_data.readStrongBinder());
                    this.unregisterReceiver(receiver);
                    _reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, _data, _reply, flags);
        }

        private static class Proxy implements com.tencent.wgroom.Service.IWGRoomService
        {
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return remote;
            }

            @Override
            public void initialize() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_initialize, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resume() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_resume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enterRoom(String idInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(idInfo);
                    remote.transact(Stub.TRANSACTION_enterRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void createRoom(String nameStr, long roomId, int roomNum, long audienceNum, String ageStr, int sexNum, String announceStr, java.util.Map streamId, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(nameStr);
                    _data.writeLong(roomId);
                    _data.writeInt(roomNum);
                    _data.writeLong(audienceNum);
                    _data.writeString(ageStr);
                    _data.writeInt(sexNum);
                    _data.writeString(announceStr);
                    _data.writeMap(streamId);
                    _data.writeStrongBinder(roomListener != null ? roomListener.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_createRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openRoom(String nickName, long roomId, int memberId, long ssrc, String threadId, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(nickName);
                    _data.writeLong(roomId);
                    _data.writeInt(memberId);
                    _data.writeLong(ssrc);
                    _data.writeString(threadId);
                    _data.writeStrongBinder(roomListener != null ? roomListener.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_openRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void queryRoom(String keyWordInfo, long pageIndex, long pageNum, String reqInfo, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(keyWordInfo);
                    _data.writeLong(pageIndex);
                    _data.writeLong(pageNum);
                    _data.writeString(reqInfo);
                    _data.writeStrongBinder(roomListener != null ? roomListener.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_queryRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void leaveRoom(String nameStr, long roomId, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(nameStr);
                    _data.writeLong(roomId);
                    _data.writeStrongBinder(roomListener != null ? roomListener.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_leaveRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerListener(int sdkType, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sdkType);
                    _data.writeStrongBinder(roomListener != null ? roomListener.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean checkFlag(int index) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    remote.transact(Stub.TRANSACTION_checkFlag, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getStatus, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getStatusOf(int index) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    remote.transact(Stub.TRANSACTION_getStatusOf, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getRole() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getRole, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getType() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getType, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getCount() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getCount, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendMessage(com.tencent.wgroom.Service.WGSMsgBody parm, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (parm != null) {
                        _data.writeInt(1);
                        parm.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(roomListener != null ? roomListener.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_sendMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getIndex() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getIndex, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getTimestamp() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getTimestamp, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPriority() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getPriority, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void syncStringLists(java.util.List<String> listA, java.util.List<String> listB) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(listA);
                    _data.writeStringList(listB);
                    remote.transact(Stub.TRANSACTION_syncStringLists, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeRoom(String numStr) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(numStr);
                    remote.transact(Stub.TRANSACTION_removeRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reset() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void flush() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_flush, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void update() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_update, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isReady() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void refresh() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_refresh, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pause() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void release() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getLevel() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getLevel, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMode(int idInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(idInfo);
                    remote.transact(Stub.TRANSACTION_setMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(com.tencent.wgroom.Service.IWGRoomCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(com.tencent.wgroom.Service.IWGRoomCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerReceiver(com.tencent.wgroom.Service.IWGRoomMessageReceiver receiver) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(receiver != null ? receiver.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_registerReceiver, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterReceiver(com.tencent.wgroom.Service.IWGRoomMessageReceiver receiver) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(receiver != null ? receiver.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_unregisterReceiver, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_initialize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_resume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_enterRoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_createRoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_openRoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_queryRoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_leaveRoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_checkFlag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getStatusOf = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getRole = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_sendMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getIndex = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getTimestamp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getPriority = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_syncStringLists = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_removeRoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_reset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_flush = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_update = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_isReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_refresh = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_getLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_setMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_registerReceiver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_unregisterReceiver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    }

    public void initialize() throws android.os.RemoteException;
    public void resume() throws android.os.RemoteException;
    public void enterRoom(String idInfo) throws android.os.RemoteException;
    public void createRoom(String nameStr, long roomId, int roomNum, long audienceNum, String ageStr, int sexNum, String announceStr, java.util.Map streamId, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException;
    public void openRoom(String nickName, long roomId, int memberId, long ssrc, String threadId, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException;
    public void queryRoom(String keyWordInfo, long pageIndex, long pageNum, String reqInfo, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException;
    public void leaveRoom(String nameStr, long roomId, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException;
    public void registerListener(int sdkType, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException;
    public boolean checkFlag(int index) throws android.os.RemoteException;
    public int getStatus() throws android.os.RemoteException;
    public int getStatusOf(int index) throws android.os.RemoteException;
    public int getRole() throws android.os.RemoteException;
    public int getType() throws android.os.RemoteException;
    public int getCount() throws android.os.RemoteException;
    public void sendMessage(com.tencent.wgroom.Service.WGSMsgBody parm, com.tencent.wgroom.Service.IWGRoomListener roomListener) throws android.os.RemoteException;
    public int getIndex() throws android.os.RemoteException;
    public long getTimestamp() throws android.os.RemoteException;
    public int getPriority() throws android.os.RemoteException;
    public void syncStringLists(java.util.List<String> listA, java.util.List<String> listB) throws android.os.RemoteException;
    public void removeRoom(String numStr) throws android.os.RemoteException;
    public void reset() throws android.os.RemoteException;
    public void flush() throws android.os.RemoteException;
    public void update() throws android.os.RemoteException;
    public boolean isReady() throws android.os.RemoteException;
    public void refresh() throws android.os.RemoteException;
    public void pause() throws android.os.RemoteException;
    public void stop() throws android.os.RemoteException;
    public void release() throws android.os.RemoteException;
    public int getLevel() throws android.os.RemoteException;
    public void setMode(int idInfo) throws android.os.RemoteException;
    public void registerCallback(com.tencent.wgroom.Service.IWGRoomCallback callback) throws android.os.RemoteException;
    public void unregisterCallback(com.tencent.wgroom.Service.IWGRoomCallback callback) throws android.os.RemoteException;
    public void registerReceiver(com.tencent.wgroom.Service.IWGRoomMessageReceiver receiver) throws android.os.RemoteException;
    public void unregisterReceiver(com.tencent.wgroom.Service.IWGRoomMessageReceiver receiver) throws android.os.RemoteException;
}
