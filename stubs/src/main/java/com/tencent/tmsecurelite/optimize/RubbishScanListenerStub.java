// Stand-in for the phone manager's client library (com.tencent.tmsecurelite): the base of an
// IRubbishScanListener handed to the service; the service calls it in this process.
package com.tencent.tmsecurelite.optimize;

import android.os.Binder;
import android.os.IBinder;

public abstract class RubbishScanListenerStub extends Binder implements IRubbishScanListener {
    public RubbishScanListenerStub() {
        attachInterface(this, "com.tencent.tmsecurelite.IRubbishScanListener");
    }

    public IBinder asBinder() {
        return this;
    }
}
