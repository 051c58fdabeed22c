/*
 * Signal a guide sends when it has ended, carrying the Context used to show the next one.
 */
package com.tencent.wegame.mangod.guide;

import android.content.Context;

public interface GuideCallback {
    void onGuideFinished(final Context context);
}
