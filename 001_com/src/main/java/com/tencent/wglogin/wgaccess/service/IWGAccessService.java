package com.tencent.wglogin.wgaccess.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of WGAccessService. The codes are 1 setMode, 2 addChannelStateReceiver,
 * 3 removeChannelStateReceiver, 4 connect, 5 start, 6 stop, 7 setSerializer, 8 addMessageReceiver
 * and 9 removeMessageReceiver.
 */
public interface IWGAccessService extends IInterface {
    int setMode(boolean isDebug) throws RemoteException;

    void addChannelStateReceiver(IChannelStateReceiver stateReceiver) throws RemoteException;

    void removeChannelStateReceiver(IChannelStateReceiver stateReceiver) throws RemoteException;

    void connect(String userId, String openId, int authType, String ticket, String extend, boolean isNewUser) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    void setSerializer(long requestId, IWGASerializer serializer) throws RemoteException;

    void addMessageReceiver(IMessageReceiver messageReceiver) throws RemoteException;

    void removeMessageReceiver(IMessageReceiver messageReceiver) throws RemoteException;

    public abstract static class Stub extends Binder implements IWGAccessService {
        private static final String DESCRIPTOR = "com.tencent.wglogin.wgaccess.service.IWGAccessService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IWGAccessService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IWGAccessService ? (IWGAccessService)iin : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 9) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch(code) {
                case 1:
                    int result = this.setMode(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 2:
                    this.addChannelStateReceiver(IChannelStateReceiver.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 3:
                    this.removeChannelStateReceiver(IChannelStateReceiver.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 4:
                    this.connect(data.readString(), data.readString(), data.readInt(), data.readString(),
                            data.readString(), data.readInt() != 0);
                    break;
                case 5:
                    this.start();
                    break;
                case 6:
                    this.stop();
                    break;
                case 7:
                    this.setSerializer(data.readLong(), IWGASerializer.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 8:
                    this.addMessageReceiver(IMessageReceiver.Stub.asInterface(data.readStrongBinder()));
                    break;
                default:
                    this.removeMessageReceiver(IMessageReceiver.Stub.asInterface(data.readStrongBinder()));
                    break;
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IWGAccessService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends one call synchronously; the returned reply must be recycled by the caller.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }

            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private void callBinder(int code, IInterface arg) throws RemoteException {
                Parcel data = obtain();
                data.writeStrongBinder(arg != null ? arg.asBinder() : null);
                call(code, data).recycle();
            }

            @Override
            public int setMode(boolean isDebug) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(isDebug ? 1 : 0);
                Parcel reply = call(1, data);
                int result = reply.readInt();
                reply.recycle();
                return result;
            }

            @Override
            public void addChannelStateReceiver(IChannelStateReceiver stateReceiver) throws RemoteException {
                callBinder(2, stateReceiver);
            }

            @Override
            public void removeChannelStateReceiver(IChannelStateReceiver stateReceiver) throws RemoteException {
                callBinder(3, stateReceiver);
            }

            @Override
            public void connect(String userId, String openId, int authType, String ticket, String extend, boolean isNewUser) throws RemoteException {
                Parcel data = obtain();
                data.writeString(userId);
                data.writeString(openId);
                data.writeInt(authType);
                data.writeString(ticket);
                data.writeString(extend);
                data.writeInt(isNewUser ? 1 : 0);
                call(4, data).recycle();
            }

            @Override
            public void start() throws RemoteException {
                call(5, obtain()).recycle();
            }

            @Override
            public void stop() throws RemoteException {
                call(6, obtain()).recycle();
            }

            @Override
            public void setSerializer(long requestId, IWGASerializer serializer) throws RemoteException {
                Parcel data = obtain();
                data.writeLong(requestId);
                data.writeStrongBinder(serializer != null ? serializer.asBinder() : null);
                call(7, data).recycle();
            }

            @Override
            public void addMessageReceiver(IMessageReceiver messageReceiver) throws RemoteException {
                callBinder(8, messageReceiver);
            }

            @Override
            public void removeMessageReceiver(IMessageReceiver messageReceiver) throws RemoteException {
                callBinder(9, messageReceiver);
            }
        }
    }
}
