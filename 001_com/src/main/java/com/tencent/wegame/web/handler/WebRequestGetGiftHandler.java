package com.tencent.wegame.web.handler;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.opensdk.WebOpenHandler;
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;

public class WebRequestGetGiftHandler implements WebOpenHandler {

    @Override
    public boolean canHandle(@NonNull String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme().equalsIgnoreCase("rmfunction")
                && uri.getHost().equalsIgnoreCase("getGift");
    }

    @Override
    public void handleWeb(final WGActivity activity, String url, final WebViewServiceInterface webViewService) {
        Uri uri = Uri.parse(url);
        try {
            // A missing or non-numeric gift_id throws here (parseInt fails on null too). Control
            // then goes to the catch, which shows a parameter-error toast, and the service is
            // never called.
            int giftId = Integer.parseInt(uri.getQueryParameter("gift_id"));
            final String successJs = uri.getQueryParameter("success");
            WGServiceManager.getService(GameInfoServiceProtocol.class).getGift(activity, giftId, new GameInfoServiceProtocol.GetGiftCallback() {
                @Override
                public void onGiftReceived() {
                    // The success script runs only after the service calls back; with no "success"
                    // parameter, receiving the gift gives the page no signal.
                    if( ! TextUtils.isEmpty(successJs) ) {
                        webViewService.callJs(successJs);
                    }
                }
            });
        } catch (Exception e) {
            WGToast.showToast(activity, "礼包参数错误");
        }
    }
}
