/*
 * Sends a request through native code using a flag, guid and vid, and returns the outcome as an
 * IGetvinfoResult.
 */
package com.tencent.nonp2pproxy;

import com.tencent.httpproxy.IGetvinfoCGI;
import com.tencent.httpproxy.IGetvinfoResult;

public class GetvinfoCGI implements IGetvinfoCGI {
    public GetvinfoCGI() {
    }

    public native IGetvinfoResult request(int flag, String guid, String vid, boolean useTimeoutRetry);
}
