/*
 * Fixed web view identity for this app: the name and tag are "syb", and the version is "syb.hall_"
 * plus the version code, so 120 gives "syb.hall_120".
 */
package com.tencent.gamejoy.ui.global.activity;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.webview.WebViewConfig;

final class SubWebViewConfig extends WebViewConfig {

    @Override
    public String getAppName() {
        return "syb";
    }

    @Override
    public String getAppVersion() {
        return "syb.hall_" + DLApp.versionCode;
    }

    @Override
    public String getAppTag() {
        return "syb";
    }

    @Override
    public String getUserAgent() {
        return Global.Const.getUserAgent();
    }
}
