/*
 * Serves sybapp requests whose host is "function". The only type it acts on is "encrypt": it
 * AES-encrypts the content parameter and passes the result to a JavaScript callback named by the
 * page. canHandle compares scheme and host exactly, so a difference in case is rejected.
 */
package com.tencent.wegame.web.handler;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.DataUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.web.R;

/**
 * sybapp 协议中 host 为 function 的请求处理Handler
 */
public class WebOpenFuncHandler implements WebOpenHandler {
    @Override
    public boolean canHandle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        Context context = ContextHolder.getApplicationContext();
        return uri != null
                && context.getString(R.string.sybapp).equals(uri.getScheme())
                && "function".equals(uri.getHost());
    }

    @Override
    public void handleWeb(WGActivity activity, String url, WebViewServiceInterface webViewService) {
        Uri uri = Uri.parse(url);
        String type = uri.getQueryParameter("type");
        String content = uri.getQueryParameter("content");
        String callback = uri.getQueryParameter("callback");
        String callbackResult = null;

        // Both conditions are needed; without a callback the result has nowhere to go, so nothing
        // runs and callbackResult stays null for the log.
        if ("encrypt".equals(type) && !TextUtils.isEmpty(callback)) {
            String encryptedContent = DataUtil.encryptAES(content, DataUtil.getNesSeed(), DataUtil.getNesIv());

            // For example, callback "onDone" with encrypted text "abc" gives the script
            // onDone('abc').
            callbackResult = String.format("%s('%s')", callback, encryptedContent);

            webViewService.callJs(callbackResult);
        }

        // This line logs every request, whether or not a script was sent.
        TLog.i("WebOpenFuncHandler", "WebOpenFuncHandler url " + url + " callbackResult " + callbackResult);
    }
}
