// Stand-in for the phone manager's client library (com.tencent.tmsecurelite): the phone
// manager's clean-up service.
package com.tencent.tmsecurelite.optimize;

import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.tmsecurelite.commom.ITmsCallback;

import java.util.List;

public interface ISystemOptimize extends IInterface {
    /** Answers with the apps that hold cache, each with its "CacheSize". */
    void findAppsWithCacheAsync(ITmsCallback callback) throws RemoteException;

    void clearAppsCacheAsync(ITmsCallback callback) throws RemoteException;

    void startScanRubbish(IRubbishScanListener listener) throws RemoteException;

    void cleanRubbishAsync(ITmsCallback callback, List<String> paths) throws RemoteException;
}
