/*
 * Sends URLs that are not plain web URLs, have a non-empty scheme, and use none of the app's own
 * schemes to whichever installed app claims them. A static scheme list is filled once from string
 * resources when the class loads, and canHandle checks against it. handleWeb then fires an
 * ACTION_VIEW intent, with a toast fallback for two known schemes.
 */
package com.tencent.wegame.web.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.web.R;

import java.util.ArrayList;
import java.util.List;

/**
 * App处理第三方应用协议的Handler
 */
public class ThirdAppOpenHandler implements WebOpenHandler {

    /**
     * Static, so every instance shares it; it holds the schemes the app answers itself, and URLs
     * using them are kept out of third-party routing.
     */
    private static List<String> schemes = new ArrayList<String>();

    static {
        // The static block runs when the class loads, when no activity is at hand, so the strings
        // come from the application context.
        Context ctx = ContextHolder.getApplicationContext();
        schemes.add(ctx.getString(R.string.app_page_scheme)); //app协议
        schemes.add(ctx.getString(R.string.web_api_scheme)); //桥协议
        schemes.add(ctx.getString(R.string.rmlauncher)); //桥协议
        schemes.add(ctx.getString(R.string.sybapp)); //桥协议
        schemes.add(ctx.getString(R.string.rmfunction)); //功能
        schemes.add(ctx.getString(R.string.rmconfig)); //全局
        schemes.add(ctx.getString(R.string.rmshare)); //分享
    }

    @Override
    public boolean canHandle(@NonNull String url) {
        boolean handled = false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            String scheme = uri.getScheme();
            if (!URLUtil.isValidUrl(url) //如果不是一个有效的URL
                    && !schemes.contains(scheme) //且不是app的scheme协议
                    && !TextUtils.isEmpty(scheme)) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void handleWeb(WGActivity activity, String url, WebViewServiceInterface webViewService) {
        //直接处理第三方协议
        try {
            // The whole URL goes to the system, which picks the target app by scheme.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Throwable e) {
            if (url.startsWith("mqqapi://")) {
                WGToast.showToast(activity.getApplicationContext(), "请安装手机QQ");
            } else if (url.startsWith("weixin://")) {
                WGToast.showToast(activity.getApplicationContext(), "请安装微信");
            }
        }
    }
}
