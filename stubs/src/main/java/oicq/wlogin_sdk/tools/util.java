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
     * Whether a result code means the stored sign-in was revoked and must be dropped. This
     * stand-in signs no one in and answers only with "no server" (-1000), so no code does.
     */
    public static boolean shouldKick(int ret) {
        return false;
    }
}
