/*
 * Receives callbacks from the WX open SDK. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. Login responses go to WGLoginWXProxy,
 * share responses become a toast, and show-message requests turn the message's extInfo into either
 * an in-app launch or a VIEW intent. Both callbacks finish the activity with no transition
 * animation, so the screen only passes through.
 */
package com.tencent.gamejoy.wxapi;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.common.log.TLog;
import com.tencent.gamejoy.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.login.LaunchActivity;
import com.tencent.wglogin.sso.wx.WGLoginWXProxy;

public class WXEntryActivity extends WGActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("OneShare");
        // Zero animations here and before each finish keep the pass-through from being seen.
        overridePendingTransition(0, 0);
        wxApi = WGLoginWXProxy.createApi(this);
        // A failure while handling the launch intent is logged rather than crashing the activity.
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent instead of the one that
        // created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Other request types are ignored, but the activity still finishes.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            handleShowMessage((ShowMessageFromWX.Req) req);
        }
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // login
                WGLoginWXProxy.handleResponse(this, baseResp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // share
                showShareResult(baseResp.errCode);
                break;
            default:
                break;
        }
        overridePendingTransition(0, 0);
        finish();
    }

    private void showShareResult(int code) {
        String result = null;
        Resources resources = getResources();
        // A user cancel maps to null and shows no toast; a denied request and every unlisted code
        // show the failure text.
        switch (code) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = resources.getString(R.string.wx_share_failed);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = null;
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = resources.getString(R.string.wx_share_success);
                break;
            default:
                result = resources.getString(R.string.wx_share_failed);
                break;
        }
        if (!TextUtils.isEmpty(result)) {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies title, description and thumbnail from the message, and extInfo and filePath from its
     * media object cast to WXAppExtendObject. openShareUrl here reads only extInfo.
     */
    private void handleShowMessage(final ShowMessageFromWX.Req req) {
        WXMediaMessage wxMsg = req.message;
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
        ShowMsgArg msgArg = new ShowMsgArg();
        msgArg.title = wxMsg.title;
        msgArg.description = wxMsg.description;
        msgArg.thumbData = wxMsg.thumbData;
        msgArg.extInfo = obj.extInfo;
        msgArg.filePath = obj.filePath;
        openShareUrl(msgArg);
    }

    protected void openShareUrl(ShowMsgArg shareUrl) {
        String extInfo = shareUrl.extInfo;
        // A null extInfo becomes empty, which has no scheme and no '?', so it takes the
        // query-string route and finds no intent parameter.
        if (extInfo == null) {
            extInfo = "";
        }

        Uri uri = Uri.parse(extInfo);
        if (uri == null) {
            return;
        }

        // 没有 scheme 且不含查询串时,把内容当作查询串解析
        if (uri.getScheme() == null && !extInfo.contains("?")) {
            handleIntentUri(Uri.parse("any://any?" + extInfo));
            return;
        } else if (TextUtils.isEmpty(uri.getScheme())) {
            return;
        }

        try {
            uri = uri.buildUpon()
                    .appendQueryParameter("launchFromWechat", "1")
                    .build();

            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the uri has a non-empty intent parameter, which is then passed to
     * LaunchActivity.launchWithPendingIntent.
     */
    private boolean handleIntentUri(Uri uri) {
        boolean handled = false;
        String intentUri = uri.getQueryParameter("intent");
        if (!TextUtils.isEmpty(intentUri)) {
            handled = true;
            LaunchActivity.launchWithPendingIntent(this, intentUri);
        }
        return handled;
    }

    /**
     * Holds the fields copied from the incoming message and its media object.
     */
    public static class ShowMsgArg {
        public String title;
        public String description;
        public byte[] thumbData;
        public String extInfo;
        public String filePath;
    }

}
