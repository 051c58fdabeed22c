package com.tencent.gamemgc.common.util;

import android.content.Context;

import com.tencent.gamemgc.framework.webview.WebViewActivity;

/**
 * 打开 H5 页面（专区的 WebView 页）
 */
public class CommonToHybrid {

    public static boolean ToHybrid(Context context, String url, String title) {
        return WebViewActivity.openUrlWithTitle(context, url, 0, title, 32);
    }
}
