// Stand-in for the phone manager's client library (com.tencent.tmsecurelite): the answer to an
// asynchronous request of the phone manager's service.
package com.tencent.tmsecurelite.commom;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface ITmsCallback extends IInterface {
    void onResultGot(int err, DataEntity result) throws RemoteException;

    void onArrayResultGot(int err, ArrayList<DataEntity> result) throws RemoteException;
}
