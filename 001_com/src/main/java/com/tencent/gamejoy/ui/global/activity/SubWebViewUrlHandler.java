/*
 * Handles URL messages for the web view activity: code 0 with arg1 equal to 1 closes the activity,
 * and any other message loads its URL with the current sid added.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.gamejoy.business.login.SybloginManager;
import com.tencent.gamejoy.global.utils.Tools;

class SubWebViewUrlHandler extends Handler {

    final SubWebViewActivity activity;

    SubWebViewUrlHandler(SubWebViewActivity subWebViewActivity) {
        super();
        activity = subWebViewActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        String url = (String) msg.obj;
        String url2 = null;
        switch (msg.what) {
            case 0:
                // When arg1 is not 1, code 0 falls through to the load path below.
                if (msg.arg1 == 1) {
                    activity.finish();
                    break;
                }
            default:
                // An empty or null URL is ignored.
                if (!TextUtils.isEmpty(url)) {
                    url2 = Tools.handleUrlWithSid(url, SybloginManager.getCurrentSid());
                    activity.loadUrl(url2);
                    break;
                }
                break;
        }
    }
}
