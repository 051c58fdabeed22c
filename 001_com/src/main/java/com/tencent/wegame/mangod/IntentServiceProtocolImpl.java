package com.tencent.wegame.mangod;

import android.content.Context;

import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.framework.services.business.IntentServiceProtocol;

/**
 * Opens a page link (app_page_scheme://host?..., or an http(s) page, which opens in the in-app
 * browser) through SafeIntent; a link no page of this version takes shows SafeIntent's toast.
 */
public class IntentServiceProtocolImpl implements IntentServiceProtocol {

    @Override
    public boolean handleIntent(Context context, String intentUrl) {
        return SafeIntent.dispatchIntent(context, intentUrl, true, "\u8be5\u7248\u672c\u4e0d\u652f\u6301\u6b64\u70b9\u51fb\uff0c\u8bf7\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c");
    }
}
