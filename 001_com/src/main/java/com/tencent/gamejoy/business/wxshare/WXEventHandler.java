package com.tencent.gamejoy.business.wxshare;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;

import com.tencent.component.image.ImageLoader;
import com.tencent.gamejoy.app.RLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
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

    private Context context = null;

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
        this.context = context.getApplicationContext();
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

    /**
     * Shares a text with a WeChat friend. Without a registered handle nothing is sent.
     */
    public void shareText(String description, String text) {
        if (api == null) {
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.description = description;
        send(message, "text", SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Shares a web page to the WeChat moments. The thumbnail is the image of thumbUrl when the
     * image cache already holds it (scaled to 100x100); otherwise the page goes without one.
     */
    public void shareWebPageWithThumbUrl(String url, String title, String description, String thumbUrl) {
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumbUrl != null && context != null) {
            File file = ImageLoader.getInstance(context).getImageFile(thumbUrl);
            Bitmap bitmap = file != null && file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
            if (bitmap != null) {
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
                message.thumbData = out.toByteArray();
            }
        }
        send(message, "webpage", SendMessageToWX.Req.WXSceneTimeline);
    }

    private void send(WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        boolean sent = api.sendReq(req);
        RLog.debug(TAG, "share " + type + " sent=" + sent + " gameId=" + gameId);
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
