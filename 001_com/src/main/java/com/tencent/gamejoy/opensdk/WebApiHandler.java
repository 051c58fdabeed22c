/*
 * Claims links whose scheme exactly equals the web_api_scheme string resource and acts on them by
 * host: a closewebpage host finishes the hosting activity.
 */
package com.tencent.gamejoy.opensdk;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tencent.gamejoy.R;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;

public class WebApiHandler implements WebOpenHandler {

    @Override
    public boolean canHandle(@NonNull String openUrl) {
        Uri uri = Uri.parse(openUrl);
        if (uri == null) {
            return false;
        }
        // Unlike the other handlers, this scheme match is case-sensitive, and a URL with no scheme
        // fails it.
        return ContextHolder.getApplicationContext().getString(R.string.web_api_scheme).equals(uri
                .getScheme());
    }

    @Override
    public void handleWeb(WGActivity activity, String openUrl, WebViewServiceInterface h5service) {
        Uri uri = Uri.parse(openUrl);
        if (uri == null) {
            return;
        }
        String host = uri.getHost();
        // Any other host passes canHandle but has no effect here.
        if ("closewebpage".equals(host)) {
            activity.finish();
            return;
        }
    }
}
