// Stand-in for the old crash report SDK (com.tencent.feedback): data waiting to be uploaded for
// one request command. Nothing is uploaded here. The one-letter names are those the callers use.
package com.tencent.feedback.upload;

import android.content.Context;

import com.tencent.feedback.proguard.C;

public abstract class AbstractUploadDatas {
    protected Context c_3;
    private final int requestCmd;

    public AbstractUploadDatas(Context context, int requestCmd, int count) {
        this.c_3 = context;
        this.requestCmd = requestCmd;
    }

    /** The request command. */
    public int b() {
        return requestCmd;
    }

    /** The request package to send, or null when none could be made. */
    public abstract C a();

    public abstract void done(boolean success);
}
