// Stand-in for the old crash report SDK (com.tencent.feedback): the app and device facts sent
// with each request; nothing is sent here, so none are gathered. The one-letter names are those
// the callers use.
package com.tencent.feedback.common;

import android.content.Context;

public class c {
    public static c a(Context context) {
        return new c();
    }
}
