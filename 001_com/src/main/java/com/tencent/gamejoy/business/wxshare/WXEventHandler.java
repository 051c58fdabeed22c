package com.tencent.gamejoy.business.wxshare;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.tencent.gamejoy.app.RLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat: registered per use (registerWithGameId ... unregister), it asks WeChat
 * for a login (requestAuth). The WeChat app id is the manifest meta-data WX_APPID.
 */
public class WXEventHandler {
    private static final String TAG = "WXEventHandler";

    private static WXEventHandler instance = null;

    private IWXAPI api = null;

    private long gameId = -1L;

    /**
     * Receives the login's progress and result (8700 … 8702, see LoginActivity's handler).
     */
    private Handler authHandler = null;

    public static synchronized WXEventHandler getInstance() {
        if (instance == null) {
            instance = new WXEventHandler();
        }
        return instance;
    }

    /**
     * Creates the WeChat API handle for the app and registers the app id with WeChat. gameId is
     * the game the following requests are made for (-1: the app itself).
     */
    public void registerWithGameId(Context context, long gameId) {
        this.gameId = gameId;
        String appId = getAppId(context);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public boolean isWXInstalled() {
        return api != null && api.isWXAppInstalled();
    }

    /**
     * Asks WeChat to sign the user in; WeChat answers through the app's WeChat entry activity.
     * Without a registered handle nothing is sent.
     */
    public void requestAuth(Handler handler, boolean fromShare) {
        authHandler = handler;
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = fromShare ? "gamejoy_share" : "gamejoy_login";
        boolean sent = api.sendReq(req);
        RLog.debug(TAG, "requestAuth sent=" + sent + " gameId=" + gameId);
        if (sent && handler != null) {
            handler.sendEmptyMessage(8700);
        }
    }

    public void unregister() {
        if (api != null) {
            api.unregisterApp();
            api.detach();
            api = null;
        }
    }

    private static String getAppId(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return appInfo.metaData.getString("WX_APPID");
            }
        } catch (Exception e) {
            RLog.error(TAG, "get WX_APPID failed");
        }
        return null;
    }
}
