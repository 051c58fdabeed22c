// Stand-in for the phone manager's client library (com.tencent.tmsecurelite): finds the phone
// manager's services. The phone manager (package com.tencent.qqpimsecure) is not part of this
// build, so its service is asked for by package and no service answers; the callers then offer
// the phone manager for download.
package com.tencent.tmsecurelite.commom;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

public class ServiceManager {
    private static final String PACKAGE = "com.tencent.qqpimsecure";
    /** Service 0: the clean-up service, ISystemOptimize. */
    private static final String[] DESCRIPTORS = {"com.tencent.tmsecurelite.ISystemOptimize"};

    public static Intent getIntent(int service) {
        return new Intent(DESCRIPTORS[service]).setPackage(PACKAGE);
    }

    /** The service's interface when it lives in this process; null otherwise. */
    public static IInterface getInterface(int service, IBinder binder) {
        return binder == null ? null : binder.queryLocalInterface(DESCRIPTORS[service]);
    }
}
