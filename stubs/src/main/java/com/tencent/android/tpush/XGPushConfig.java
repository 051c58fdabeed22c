// Stand-in for the XG push SDK (com.tencent.android.tpush): its settings. Push registers
// nothing here, so there is never a device token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void setAccessId(Context context, long accessId) {
    }

    public static void setAccessKey(Context context, String accessKey) {
    }

    public static String getToken(Context context) {
        return "";
    }
}
