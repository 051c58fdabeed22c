// Stand-in for the Tencent map location SDK (com.tencent.tencentmap.lbssdk): receives location
// updates.
package com.tencent.tencentmap.lbssdk;

public abstract class TencentMapLBSApiListener {
    public TencentMapLBSApiListener(int mode, int interval, int trustTime) {
    }

    public abstract void onLocationUpdate(TencentMapLBSApiResult result);

    public abstract void onStatusUpdate(int status);
}
