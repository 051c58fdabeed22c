// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): its log settings and helpers.
package oicq.wlogin_sdk.tools;

import android.util.Log;

public class util {
    public static int LOG_LEVEL;
    /** Where the SDK's logs go; with none set they go to android.util.Log. */
    public static LogCallBack LCB;

    public static void printException(Throwable e) {
        String text = Log.getStackTraceString(e);
        if (LCB != null) {
            LCB.OnLog("wlogin_sdk", text);
        } else {
            Log.w("wlogin_sdk", text);
        }
    }

    /**
     * Whether a result code means the stored sign-in was revoked and must be dropped: of the codes
     * the stand-in WtloginHelper answers with, 15 (the account holds no sign-in any more).
     */
    public static boolean shouldKick(int ret) {
        return ret == 15;
    }
}
