/*
 * Opens in-app pages addressed by sybapp URLs whose host is "jump". It does this by handing the
 * full URL to the system as an ACTION_VIEW intent, so whichever activity is registered for that
 * URL picks the screen. Scheme and host are compared exactly, with case.
 */
package com.tencent.wegame.web.handler;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.web.R;

/**
 * 打开App内部页面的Handler，处理 sybapp 协议中 host 为 jump 的URL
 */
public class WebOpenInnerPageHandler implements WebOpenHandler {
    @Override
    public boolean canHandle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        return uri != null
                && ContextHolder.getApplicationContext().getString(R.string.sybapp).equals(uri.getScheme())
                && "jump".equals(uri.getHost());
    }

    @Override
    public void handleWeb(WGActivity activity, String url, WebViewServiceInterface webViewService) {
        // If no activity resolves the URL, startActivity throws. The failure is only logged, and
        // the page gets no reply.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            activity.startActivity(intent);
            TLog.i("WebOpenInnerPageHandler", "web open inner page success , url " + url);
        } catch (Throwable e) {
            TLog.e("WebOpenInnerPageHandler", "web open inner page failed , url " + url);
        }
    }
}
