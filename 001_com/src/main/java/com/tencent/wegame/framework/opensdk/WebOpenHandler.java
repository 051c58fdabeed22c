/*
 * Handler that is also given a JS caller, which is null unless the activity implements the
 * web-view interface.
 */
package com.tencent.wegame.framework.opensdk;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;

public interface WebOpenHandler extends OpenHandler {
    void handleWeb(WGActivity activity, String url, WebViewServiceInterface webJSCaller);
}
