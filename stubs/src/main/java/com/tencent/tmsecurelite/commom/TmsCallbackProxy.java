// Stand-in for the phone manager's client library (com.tencent.tmsecurelite): calls an
// ITmsCallback in another process, in the form TmsCallbackStub reads (code 1: result code, then
// one result; code 2: result code, then a count and the results).
package com.tencent.tmsecurelite.commom;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public class TmsCallbackProxy implements ITmsCallback {
    private final IBinder remote;

    public TmsCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    public void onResultGot(int err, DataEntity result) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInt(err);
        data.writeString(result == null ? null : result.toString());
        send(1, data);
    }

    public void onArrayResultGot(int err, ArrayList<DataEntity> result) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInt(err);
        data.writeInt(result == null ? 0 : result.size());
        if (result != null) {
            for (DataEntity entity : result) {
                data.writeString(entity.toString());
            }
        }
        send(2, data);
    }

    private void send(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
