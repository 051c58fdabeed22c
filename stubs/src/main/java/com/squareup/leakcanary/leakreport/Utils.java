// Stand-in for the leak-report library (com.squareup.leakcanary.leakreport): the device facts it
// reports; the ROM is named by the build's fingerprint.
package com.squareup.leakcanary.leakreport;

import android.content.Context;
import android.os.Build;

public class Utils {
    public static String getRomFingerPrint(Context context) {
        return Build.FINGERPRINT;
    }
}
