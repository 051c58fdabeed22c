/*
 * Web open handler that starts a game from a link. canHandle accepts urls whose scheme matches the
 * rmlauncher string resource and whose host is launchgame, both compared case-insensitively.
 * handleWeb reads gameid, name and pkgname from the query, launches the game, then may call a
 * JavaScript function named by the callback parameter.
 */
package com.tencent.wegame.gamelauncher;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;

/**
 * 网页链接启动游戏
 */
public class WebLaunchGameHandler implements WebOpenHandler {

    @Override
    public boolean canHandle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        return uri != null &&
                ContextHolder.getApplicationContext().getString(R.string.rmlauncher).equalsIgnoreCase(uri.getScheme()) &&
                "launchgame".equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void handleWeb(WGActivity activity, String url, WebViewServiceInterface webView) {
        TLog.d("WebLaunchGameHandler", "handle url:" + url);

        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }

        String gameIdStr = uri.getQueryParameter("gameid");
        String gameName = uri.getQueryParameter("name");
        String pkgName = uri.getQueryParameter("pkgname");

        TLog.d("WebLaunchGameHandler", "handle gameid:" + gameIdStr + " name:" + gameName + " pkgname:" + pkgName);

        // A missing or non-numeric gameid is logged and the launch still goes ahead with id 0.
        long gameId = 0;
        try {
            gameId = Long.parseLong(gameIdStr);
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

        // Name and package come straight from the query and may be null when absent.
        LaunchGameHelper.launchGame(activity, gameName, pkgName, gameId);

        String callback = uri.getQueryParameter("callback");
        // Only a plain function name is called back, never arbitrary script
        if (!TextUtils.isEmpty(callback) && callback.matches("[A-Za-z_$][\\w$.]*")) {
            // Example: callback=onLaunched runs onLaunched(), and a dotted value such as app.done
            // runs app.done().
            webView.callJs(String.format("%s();", callback));
        }
    }
}
