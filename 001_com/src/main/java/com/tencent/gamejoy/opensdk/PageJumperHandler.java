/*
 * Claims links with the rmpage scheme, matched without regard to case, and hands the whole URL to
 * the activity to open a page.
 */
package com.tencent.gamejoy.opensdk;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;

public class PageJumperHandler implements WebOpenHandler {

    @Override
    public boolean canHandle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        return (uri != null && "rmpage".equalsIgnoreCase(uri.getScheme()));
    }

    @Override
    public void handleWeb(WGActivity activity, String url, WebViewServiceInterface h5service) {
        // The URL is passed unchanged, scheme included.
        activity.launchActivity(url);
    }
}
