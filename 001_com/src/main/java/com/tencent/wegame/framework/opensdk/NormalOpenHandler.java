/*
 * Handler that opens a URL it claims, given only the activity.
 */
package com.tencent.wegame.framework.opensdk;

import com.tencent.wegame.framework.app.activity.WGActivity;

public interface NormalOpenHandler extends OpenHandler {
    void handleNormal(WGActivity activity, String url);
}
