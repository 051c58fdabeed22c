/*
 * Builds the upload request package by passing b(), the common info that c.a derives from the
 * inherited c_3 field, and a byte array to the proguard encoder. If encoding throws, it logs the
 * failure and returns null. done ignores its flag.
 */
package com.tencent.feedback.upload;

import android.content.Context;

import com.tencent.feedback.common.c;
import com.tencent.feedback.common.e;
import com.tencent.feedback.proguard.C;

public final class a extends AbstractUploadDatas {
    public a(Context context, int i, int i2) {
        super(context, i, i2);
    }

    @Override
    public final C a() {
        // Stays null when encoding throws, so callers get null instead of an exception.
        C requestPackage = null;
        c commonInfo = c.a(this.c_3);
        byte[] bytes = "".getBytes();
        try {
            requestPackage = com.tencent.feedback.proguard.a.a(b(), commonInfo, bytes, -1, -1);
        } catch (Throwable th) {
            // e.a decides only whether the stack trace is printed; e.d logs the failure in both
            // cases.
            if (!e.a(th)) {
                th.printStackTrace();
            }
            e.d("rqdp{  encode2RequestPackage failed}");
        }
        return requestPackage;
    }

    @Override
    public final void done(boolean z) {
    }
}
