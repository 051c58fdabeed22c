// Stand-in for the old crash report SDK (com.tencent.feedback): crashes are not collected or
// sent here; the system's own handler sees them.
package com.tencent.feedback.eup;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, boolean mainProcess) {
    }

    public static void setUserId(Context context, String userId) {
    }
}
