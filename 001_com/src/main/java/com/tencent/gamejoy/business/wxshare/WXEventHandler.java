package com.tencent.gamejoy.business.wxshare;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.net.MainHttpEngine;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's link to WeChat: registered per use (registerWithGameId ... unregister), it asks WeChat
 * for a login (requestAuth) and shares web pages, images and videos to a chat (scene 0) or to the
 * moments (scene 1). The WeChat app id is the manifest meta-data WX_APPID.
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

    /** Registers for the app itself (no game). */
    public void register(Context context) {
        registerWithGameId(context, -1L);
    }

    public boolean isShareSupported() {
        return isWXInstalled();
    }

    public boolean isTimelineSupported() {
        return isWXInstalled() && api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /** The page a shared game links to: the game hall. */
    public static String getWXShareUrl() {
        return MainHttpEngine.gameHallUrl;
    }

    public static String getShareText(String gameName) {
        return "我在玩《" + gameName + "》，一起来玩吧";
    }

    public static String getDownloadHint(String gameName) {
        return "点击下载《" + gameName + "》";
    }

    public boolean shareWebPage(String url, String title, String description, Bitmap thumb) {
        return shareWebPageToWX(0, url, title, description, thumb);
    }

    public boolean shareWebPageToTimeline(String url, String title, String description, Bitmap thumb) {
        return shareWebPageToWX(1, url, title, description, thumb);
    }

    public boolean shareWebPageToWX(int scene, String url, String title, String description, Bitmap thumb) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        return send("webpage", msg, thumb, scene);
    }

    /** Loads the thumbnail from picUrl on a worker thread, then shares; false when not registered. */
    public boolean shareWebPageAsync(final int scene, final String url, final String title, final String description,
            final String picUrl) {
        if (api == null) {
            return false;
        }
        new Thread("WXShare") {
            @Override
            public void run() {
                shareWebPageToWX(scene, url, title, description, loadBitmap(picUrl));
            }
        }.start();
        return true;
    }

    /** Shares plain text to a chat. */
    public boolean shareText(String title, String text) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.title = title;
        msg.description = text;
        return send("text", msg, null, 0);
    }

    /** Shares a web page to a chat, its thumbnail loaded from thumbUrl. */
    public boolean shareWebPageWithThumbUrl(String url, String title, String description, String thumbUrl) {
        return shareWebPageAsync(0, url, title, description, thumbUrl);
    }

    public boolean shareImage(int scene, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        return send("img", msg, bitmap, scene);
    }

    /** Loads the image from imgUrl on a worker thread, then shares it with the given thumbnail. */
    public boolean shareImageFromUrl(final int scene, final String imgUrl, final Bitmap thumb) {
        if (api == null) {
            return false;
        }
        new Thread("WXShare") {
            @Override
            public void run() {
                Bitmap image = loadBitmap(imgUrl);
                if (image != null) {
                    send("img", new WXMediaMessage(new WXImageObject(image)), thumb != null ? thumb : image, scene);
                }
            }
        }.start();
        return true;
    }

    /** Shares the image file, scaled down to at most reqWidth pixels wide. */
    public boolean shareImageFromPath(int scene, int reqWidth, String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inSampleSize = 1;
        while (reqWidth > 0 && opts.outWidth / (opts.inSampleSize * 2) >= reqWidth) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        return bitmap != null && shareImage(scene, bitmap);
    }

    public boolean shareVideoToWX(int scene, String videoUrl, String title, String description, Bitmap thumb) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = description;
        return send("video", msg, thumb, scene);
    }

    /** Loads the thumbnail from thumbUrl on a worker thread, then shares the video. */
    public boolean shareVideoAsync(final int scene, final String videoUrl, final String title, final String description,
            final String thumbUrl) {
        if (api == null) {
            return false;
        }
        new Thread("WXShare") {
            @Override
            public void run() {
                shareVideoToWX(scene, videoUrl, title, description, loadBitmap(thumbUrl));
            }
        }.start();
        return true;
    }

    private boolean send(String type, WXMediaMessage msg, Bitmap thumb, int scene) {
        if (api == null) {
            return false;
        }
        if (thumb != null) {
            Bitmap small = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            small.compress(Bitmap.CompressFormat.JPEG, 85, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    private static Bitmap loadBitmap(String url) {
        if (url == null) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            RLog.error(TAG, "load " + url + " failed");
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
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
