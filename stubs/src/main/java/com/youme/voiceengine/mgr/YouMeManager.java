// Stand-in for the YouMe voice engine: its loader, which has no native library to load here.
package com.youme.voiceengine.mgr;

import android.content.Context;

public class YouMeManager {
    public static boolean Init(Context context) {
        return true;
    }
}
