// Stand-in for the old crash report SDK (com.tencent.feedback): makes request packages. Nothing
// is sent here, so a package carries nothing. The one-letter names are those the callers use.
package com.tencent.feedback.proguard;

import com.tencent.feedback.common.c;

public class a {
    public static C a(int requestCmd, c commonInfo, byte[] body, int seq, int flags) {
        return new C();
    }
}
