/*
 * Placeholder normal handler. canHandle always returns false, so OpenSDK.dispatchOpen never
 * selects it, and handleNormal does nothing.
 */
package com.tencent.wegame.framework.opensdk.handler;

import android.support.annotation.NonNull;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.NormalOpenHandler;

public class AppInfoHandler implements NormalOpenHandler {
    @Override
    public boolean canHandle(@NonNull String url) {
        return false;
    }

    @Override
    public void handleNormal(WGActivity activity, String url) {
    }
}
