package com.tencent.gamejoy.ui.global.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 打开时没给标题（通知、WiFi 认证）时，标题栏显示网页的标题
 */
class BrowserChromeClient extends WebChromeClient {

    final BuildInBrowserActivity activity;

    BrowserChromeClient(BuildInBrowserActivity browser) {
        activity = browser;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity.getTitlebar() != null && TextUtils.isEmpty(activity.getTitlebar().getTitleTextView().getText())) {
            activity.setTitleText(title);
        }
    }
}
