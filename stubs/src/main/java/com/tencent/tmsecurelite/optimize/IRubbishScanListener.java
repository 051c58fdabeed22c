// Stand-in for the phone manager's client library (com.tencent.tmsecurelite): follows a scan for
// rubbish files.
package com.tencent.tmsecurelite.optimize;

import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.tmsecurelite.commom.DataEntity;

public interface IRubbishScanListener extends IInterface {
    void onScanStarted() throws RemoteException;

    void onScanProgressChanged(int progress) throws RemoteException;

    void onRubbishFound(int type, DataEntity rubbish) throws RemoteException;

    void onScanFinished() throws RemoteException;

    void onScanCanceled() throws RemoteException;
}
