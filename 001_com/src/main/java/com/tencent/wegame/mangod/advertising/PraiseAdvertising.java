/*
 * Asks the server whether to offer a praise tip. When it should, it shows a PraiseDialog that is
 * handed the manager's callback to signal completion and the result's prop_num. When no tip is due
 * or the request fails, it completes at once.
 */
package com.tencent.wegame.mangod.advertising;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.gamevoice.chat.view.floatview.PraiseUtils;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseDialog;
import com.tencent.wegame.gamevoice.protocol.ChannelGetPraisePropTipsProtocol;

/**
 * 点赞广告
 */
public class PraiseAdvertising extends AdvertisingBase {
    public PraiseAdvertising(Context context, boolean skippable, String adKey) {
        super(context, skippable, adKey);
    }

    @Override
    public void show2(AppModuleServiceProtocol.AdCallback callback) {
        PraiseUtils.requestPraiseTips(new ProtocolCallback<ChannelGetPraisePropTipsProtocol.Result>() {
            @Override
            public void onSuccess(ChannelGetPraisePropTipsProtocol.Result result) {
                handleResult(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ChannelGetPraisePropTipsProtocol.Result result) {
                handleFailure(errorCode, errMsg, result);
            }

            public void handleResult(final ChannelGetPraisePropTipsProtocol.Result result) {
                // Only show_tips equal to 1 shows the dialog; any other value counts as nothing to
                // show.
                if (result.show_tips == 1) {
                    // The dialog needs a live context: a null context or a finishing Activity
                    // shows nothing, and in that case the callback is not called either.
                    if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
                        new PraiseDialog(context, result.prop_num, callback).show();
                    }
                } else {
                    callback.onAdCompleted();
                }
            }

            public void handleFailure(final int errorCode, final String errMsg, @Nullable ChannelGetPraisePropTipsProtocol.Result result) {
                callback.onAdCompleted();
            }
        });
    }
}
