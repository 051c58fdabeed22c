/*
 * Sends links and images to WeChat and QQ/QZone through their SDKs, and copies text to the
 * clipboard. getInstance builds the single instance and, in the same block, the static QQ and
 * WeChat handles and the app name, so the WeChat and QQ share methods depend on it having run
 * first. Each of those shares first checks that the target app is installed and otherwise shows a
 * toast. Link shares turn null title or summary into empty text and swap missing or malformed
 * logos for a cached copy of the bundled logo. WeChat shares carry a JPEG thumbnail under a size
 * cap, reached by lowering JPEG quality for links and by shrinking the image for picture shares.
 */
package com.tencent.wegame.common.sharex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.log.TLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.keyboard.Clipboard_Ex;
import com.tencent.wegame.common.utils.FileUtils;
import com.tencent.wegame.common.utils.VersionUtils;
import com.tencent.wegame.resource.GlobalConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareUtil {

    /**
     * Used only for the size log in the image-shrinking loop of shareImageToWX.
     */
    private static final String TAG = "sharedev|" + ShareUtil.class.getSimpleName();

    /**
     * Set once by getInstance; the handles and app name below are assigned in the same block, so
     * they stay null until the first getInstance call.
     */
    private static ShareUtil mInstance;
    private static String mAppName;

    /**
     * 32 * 1024 = 32768 bytes. Link thumbnails aim for 768 bytes less, 32000, while image-share
     * thumbnails are shrunk to at most 32768.
     */
    private static final int WX_MAX_THUMB_SIZE = 32 * 1024; // 缩略图大小最多32K

    /**
     * QQ SDK handle used by the QQ link, QZone link and QQ image shares.
     */
    private static Tencent mQQHanlder;

    /**
     * WeChat handle; each WeChat share is sent through its sendReq.
     */
    private static IWXAPI mWXHandler;

    /**
     * The method is synchronized and also locks the class inside, so both null checks run under a
     * lock and the handles are created only once.
     */
    public synchronized static ShareUtil getInstance() {
        if (null == mInstance) {
            synchronized (ShareUtil.class) {
                if (null == mInstance) {
                    mInstance = new ShareUtil();

                    Context context = ContextHolder.getApplicationContext();

                    //注册QQ
                    mQQHanlder = Tencent.createInstance(GlobalConfig.WEGAME_LIVE_QQ_APPID,
                            context);
                    //注册微信
                    mWXHandler = WXAPIFactory.createWXAPI(context,
                            GlobalConfig.WEGAME_LIVE_WECHAT_APPID);

                    // Registers the WeChat app id on the handle before any request is sent through
                    // it.
                    mWXHandler.registerApp(GlobalConfig.WEGAME_LIVE_WECHAT_APPID);
                    // Sent as appName with the QQ link and image shares.
                    mAppName = context.getResources().getString(R.string.app_name);
                }
            }
        }
        return mInstance;
    }

    /**
     * 分享链接到微信好友
     *
     * @param title   分享title
     * @param content 分享内容
     * @param url     分享url
     * @param logoUrl 分享logo
     */
    public void shareLinkToWeiXinFriends(String title, String content, String url, String logoUrl) {
        shareToWeiXin(title, content, url, logoUrl, 0);
    }


    /**
     * 分享链接到微信朋友圈
     *
     * @param title   分享title
     * @param content 分享内容
     * @param url     分享url
     * @param logoUrl 分享logo
     */
    public void shareLinkToWeiXinQuan(String title, String content, String url, String logoUrl) {
        shareToWeiXin(title, content, url, logoUrl, 1);
    }

    /**
     * 分享链接到微信
     *
     * @param title   分享title
     * @param content 分享内容
     * @param url     分享url
     * @param logoUrl 分享logo
     * @param flag    0: 分享到微信好友，1：分享到微信朋友圈
     */
    private void shareToWeiXin(String title, String content, String url, String logoUrl,
                               final int flag) {
        // Ends with a toast if WeChat is missing; otherwise the message is built here and sent
        // later from the image-loader callback, once a thumbnail exists.
        final Context context=ContextHolder.getApplicationContext();
        boolean installed = VersionUtils.isAppInstalled(context, "com.tencent.mm");
        if (!installed) {
            WGToast.showToast(context, context.getResources().getString(R.string.common_no_wx));
        } else {
            // Nulls become empty strings so the description fallback below can test them.
            if (title == null) {
                title = "";
            }
            if (content == null) {
                content = "";
            }

            //初始化个WXWebpageObject，设置一个网页连接信息
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            //构造一个WXMediaMessage对象
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            // Empty content falls back to the title, so title "A" with null content gives
            // description "A".
            if (!TextUtils.isEmpty(content)) {
                msg.description = content;
            } else {
                msg.description = title;
            }
            // An empty or non-matching logo is replaced by the cached default path, which is
            // itself empty when the logo file could not be written.
            if (TextUtils.isEmpty(logoUrl)) {
                logoUrl = getDefaultLogoUrl();
            } else if (!isValidUrl(logoUrl)) {
                logoUrl = getDefaultLogoUrl();
            }

            if (logoUrl.startsWith("file://")) {
                logoUrl = logoUrl.replace("file://", "");
            }
            // Both callbacks end in the same sendReq; they differ only in which bitmap becomes the
            // thumbnail.
            WGImageLoader.LoadImageListener listener =
                    new WGImageLoader.LoadImageListener() {
                @Override
                public void onLoadFailed(int errId, String url) {
                    // The error code and url are ignored; the bundled logo becomes the thumbnail.
                    try {
                        //处理图片下载失败的情况，使用默认的logo图片
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                        // Quality starts at 100 and drops by 10 per pass until the JPEG fits in
                        // 32000 bytes (32768 - 768) or quality reaches 0, so there are at most 11
                        // compressions: 100, 90, ..., 0.
                        int quality = 100;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        while (true) {
                            if ((baos.toByteArray().length <= WX_MAX_THUMB_SIZE - 768) || quality <= 0) {
                                break;
                            }
                            // Without the reset, compress would append to the earlier bytes and
                            // the size would only grow.
                            baos.reset();
                            quality -= 10;
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        }
                        // The JPEG bytes already sit in baos, so the decoded logo is no longer
                        // needed.
                        bitmap.recycle();
                        byte[] thumbData = baos.toByteArray();
                        baos.close();
                        msg.thumbData = thumbData;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The millisecond timestamp gives each request its own transaction id.
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        // 0 sends to a chat, 1 to Moments, as set by the two public link methods.
                        req.scene = flag;
                        mWXHandler.sendReq(req);
                    } catch (IOException e) {
                        e.printStackTrace();
                        WGToast.showToast(context, context.getString(R.string.common_share_failed));
                    }
                }

                @Override
                public void onLoadSucceeded(String uri, Bitmap loadedImage) {
                    byte[] thumbData = null;
                    try {
                        // A null or recycled bitmap skips compression and leaves thumbData null,
                        // which sends control to the logo fallback below.
                        if (loadedImage != null && !loadedImage.isRecycled()) {
                            int quality = 100;
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            loadedImage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            while (true) {
                                if ((baos.toByteArray().length <= WX_MAX_THUMB_SIZE - 768) || quality <= 0) {
                                    break;
                                }
                                baos.reset();
                                quality -= 10;
                                loadedImage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            }
                            thumbData = baos.toByteArray();
                            try {
                                baos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        //图片获取失败或仍然过大时，使用默认的logo图片
                        if (thumbData == null || (thumbData != null && thumbData.length > WX_MAX_THUMB_SIZE - 768)) {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                            int quality = 100;
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            while (true) {
                                if ((baos.toByteArray().length <= WX_MAX_THUMB_SIZE - 768) || quality <= 0) {
                                    break;
                                }
                                baos.reset();
                                quality -= 10;
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            }
                            bitmap.recycle();
                            thumbData = baos.toByteArray();
                            baos.close();
                        }
                        msg.thumbData = thumbData;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = flag;
                        mWXHandler.sendReq(req);
                    } catch (IOException e) {
                        e.printStackTrace();
                        WGToast.showToast(context, context.getString(R.string.common_share_failed));
                    }
                }
            };
            // The loader ignores an empty path, left when the default logo cannot be written, so
            // the share then goes straight to the bundled app_logo.
            if (TextUtils.isEmpty(logoUrl)) {
                // -1 is only a placeholder error code; the listener ignores both arguments.
                listener.onLoadFailed(-1, logoUrl);
            } else {
                WGImageLoader.loadImage(context, logoUrl, listener);
            }
        }
    }

    /**
     * 分享链接到QQ好友
     *
     * @param activity
     * @param title    分享title
     * @param content  分享内容
     * @param url      分享url
     * @param logoUrl  分享logo
     */
    public void shareLinkToQQ(final Activity activity, String title, String content, String url,
                              String logoUrl) {
        // Unlike the WeChat link share, the QQ SDK takes the logo as a URL or path and fetches it
        // itself, so no thumbnail is built here.
        Context context=ContextHolder.getApplicationContext();
        boolean installed = VersionUtils.isAppInstalled(context, "com.tencent.mobileqq");
        if (!installed) {
            WGToast.showToast(context, context.getResources().getString(R.string.common_no_qq));
        } else {
            if (title == null) {
                title = "";
            }
            if (content == null) {
                content = "";
            }

            final Bundle params = new Bundle();
            // req_type 1 with targetUrl, title, summary and imageUrl makes a link share in the QQ
            // SDK's key scheme.
            params.putInt("req_type", 1);
            //这条分享消息被点击后的跳转URL
            params.putString("targetUrl", url);
            //分享的标题
            params.putString("title", title);
            // 分享的消息摘要
            if (!TextUtils.isEmpty(content)) {
                params.putString("summary", content);
            } else {
                params.putString("summary", title);
            }
            //分享的图片URL
            if (TextUtils.isEmpty(logoUrl)) {
                logoUrl = getDefaultLogoUrl();
            } else if (!isValidUrl(logoUrl)) {
                logoUrl = getDefaultLogoUrl();
            }

            if (logoUrl.startsWith("file://")) {
                logoUrl = logoUrl.replace("file://", "");
            }
            params.putString("imageUrl", logoUrl);
            // 应用名称
            params.putString("appName", mAppName);

            // The listener only logs the outcome; the caller gets no result.
            mQQHanlder.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onCancel() {
                    Log.e("datata", "onCancel");
                }

                @Override
                public void onComplete(Object arg0) {
                    Log.e("datata", "onComplete");
                }

                @Override
                public void onError(UiError arg0) {
                    Log.e("datata", "onError");
                }
            });
        }
    }

    /**
     * 分享链接到QZone
     *
     * @param activity
     * @param title    分享title
     * @param content  分享内容
     * @param url      分享url
     * @param logoUrls 分享logo
     */
    public void shareLinkToQZone(final Activity activity, String title, String content, String url,
                                 List<String> logoUrls) {
        Context context=ContextHolder.getApplicationContext();
        boolean installed = VersionUtils.isAppInstalled(context, "com.tencent.mobileqq");
        if (!installed) {
            WGToast.showToast(context, context.getResources().getString(R.string.common_no_qq));
        } else {
            if (title == null) {
                title = "";
            }
            if (content == null) {
                content = "";
            }

            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            //这条分享消息被点击后的跳转URL
            params.putString("targetUrl", url);
            //分享的标题
            params.putString("title", title);
            // 分享的消息摘要
            if (!TextUtils.isEmpty(content)) {
                params.putString("summary", content);
            } else {
                params.putString("summary", title);
            }
            //分享的图片URL
            if (logoUrls == null || logoUrls.size() == 0) {
                logoUrls = new ArrayList<String>();
                logoUrls.add(getDefaultLogoUrl());
            }

            ArrayList<String> logoList = new ArrayList<String>();
            String defaultUrl = "";
            for (String logoUrl : logoUrls) {
                // url must not be null here, since isValidUrl hands it straight to
                // Pattern.matcher.
                String previousUrl;
                if (isValidUrl(logoUrl)) {
                    previousUrl = defaultUrl;
                    defaultUrl = logoUrl;
                } else {
                    // The fallback is computed on the first invalid entry and reused, unless it
                    // came back empty, in which case it is tried again.
                    if (TextUtils.isEmpty(defaultUrl)) {
                        defaultUrl = getDefaultLogoUrl();
                    }
                    previousUrl = defaultUrl;
                }

                if (defaultUrl.startsWith("file://")) {
                    defaultUrl = logoUrl.replace("file://", "");
                }
                logoList.add(defaultUrl);
                // Puts the fallback back so the next entry does not inherit this entry's URL.
                defaultUrl = previousUrl;
            }
            // QZone takes a list of image URLs under the same imageUrl key.
            params.putStringArrayList("imageUrl", logoList);

            mQQHanlder.shareToQzone(activity, params, new IUiListener() {
                @Override
                public void onCancel() {
                    Log.e("datata", "onCancel");
                }

                @Override
                public void onComplete(Object arg0) {
                    Log.e("datata", "onComplete");
                }

                @Override
                public void onError(UiError arg0) {
                    Log.e("datata", "onError");
                }
            });

        }
    }

    /**
     * 分享链接到sina微博好友
     *
     * @param activity
     * @param title    分享title
     * @param content  分享内容
     * @param url      分享url
     * @param logoUrl  分享logo
     */
    public void shareLinkToSinaWeibo(final Activity activity, String title, String content,
                                     String url,
                                     String logoUrl) {

    }

    public void shareImageToWxFriend(String path) {
        shareImageToWX(path, 0);
    }

    public void shareImageToWxQuan(String path) {
        shareImageToWX(path, 1);
    }

    /**
     * 分享图片到微信
     *
     * @param path 图片本地路径
     * @param flag 0: 分享到微信好友，1：分享到微信朋友圈
     */
    private void shareImageToWX(final String path, final int flag){
        // An empty or null path does nothing: no toast and no message.
        if(!TextUtils.isEmpty(path)){
            final Context context=ContextHolder.getApplicationContext();
            boolean installed = VersionUtils.isAppInstalled(context, "com.tencent.mm");

            if (!installed) {
                WGToast.showToast(context, context.getResources().getString(R.string.common_no_wx));
            }else{
                 // The thumbnail is built off the main thread; onPostExecute sends the request
                 // back on the main thread.
                 new AsyncTask<Void, Void, byte[]>() {

                    @Override
                    protected byte[] doInBackground(Void... params) {
                        byte[] result = null;
                        try {
                            // decodeFile returns null for an unreadable file, so getWidth throws,
                            // the catch below runs and the share goes out without a thumbnail.
                            Bitmap srcBmp = BitmapFactory.decodeFile(path);

                            int width = srcBmp.getWidth();
                            int height = srcBmp.getHeight();

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            srcBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            result = baos.toByteArray();

                            int originLen = result.length;

                            /*
                             * 压缩质量为100，仍然>32k，采用逐步缩小尺寸的方案
                             */
                            long startTime = System.currentTimeMillis();
                            // Full-quality JPEG still above 32768 bytes, so the image is scaled
                            // down instead of lowering quality.
                            if (result.length > WX_MAX_THUMB_SIZE) {
                                // Each pass scales the source by ratio; a 1000x800 image with a
                                // 100000-byte JPEG at 0.8 stays under 327680, so ratio drops by
                                // 0.1 to 0.7 and the next pass tries 700x560.
                                float ratio = (float) (1.0f - 0.20);
                                int x = 1;
                                while (result.length > WX_MAX_THUMB_SIZE && ratio >= 0.00001) {

                                    Bitmap bmp = Bitmap.createScaledBitmap(srcBmp, (int) (width * ratio),
                                            (int) (height * ratio), true);
                                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                    result = os.toByteArray();
                                    bmp.recycle();
                                    // A result above ten times the cap (327680 bytes) divides
                                    // ratio by 5 and shrinks the step to 0.1/x, e.g. 0.8 becomes
                                    // 0.16, then 0.14 after the 0.02 step.
                                    if (result.length > WX_MAX_THUMB_SIZE * 10) {
                                        x *= 5;
                                        ratio = ratio / (float) 5.0;
                                    }
                                    // The step is only taken while ratio stays more than 0.001
                                    // above 0.1/x.
                                    if ((ratio - 0.1 / x) > 0.001) {
                                        ratio -= 0.1 / x;
                                    }
                                    TLog.d(TAG, "size: " + result.length + "\t ratio: " + ratio + "\t scale: "
                                            + result.length * 1.0 / originLen + "\t useTime: "
                                            + (System.currentTimeMillis() - startTime));
                                }
                            }

                            // Only the scaled copies are recycled inside the loop; the source is
                            // released here once the loop is done.
                            srcBmp.recycle();

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while decoding or scaling gives a null thumbnail; the
                            // share is still sent.
                            result = null;
                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(byte[] result) {
                        super.onPostExecute(result);
                        WXImageObject imageObject = new WXImageObject();
                        // WeChat loads the full image from the path; only the thumbnail travels as
                        // bytes.
                        imageObject.imagePath = path;
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObject;
                        msg.thumbData = result;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = flag;
                        mWXHandler.sendReq(req);
                    }
                }.execute();
            }
        }
    }

    /**
     * 分享图片到qq聊天页面
     *
     * @param activity
     * @param imageLocalUrl 图片本地路径
     */
    public void shareImageToQQFriends(Activity activity, String imageLocalUrl) {
        shareImageToQQ(activity, imageLocalUrl, 2);
    }

    /**
     * 分享图片到qq空间
     *
     * @param activity
     * @param imageLocalUrl 图片本地路径
     */
    public void shareImageToQZone(Activity activity, String imageLocalUrl) {
        shareImageToQQ(activity, imageLocalUrl, 1);
    }

    /**
     * @param activity
     * @param imageLocalUrl 图片本地路径
     * @param flag          分享的类别，1表示分享的是图片到QQ空间，2表示分享的是图片到QQ聊天页面
     */
    private void shareImageToQQ(Activity activity, String imageLocalUrl, int flag) {
        // The activity is used both for the install check and for the toast.
        boolean installed = VersionUtils.isAppInstalled(activity, "com.tencent.mobileqq");

        if (!installed) {
            WGToast.showToast(activity, activity.getResources().getString(R.string.common_no_qq));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("imageLocalUrl", imageLocalUrl);
            bundle.putString("appName", mAppName);
            // req_type 5 sends the local image at imageLocalUrl; cflag picks QZone (1) or a chat
            // (2) per the callers.
            bundle.putInt("req_type", 5);
            bundle.putInt("cflag", flag);

            // With a null listener no outcome is reported.
            mQQHanlder.shareToQQ(activity, bundle, null);
        }
    }

    /**
     * 拷贝链接到剪贴板
     *
     * @param content 拷贝的内容
     */
    public void shareCopyLink(Activity activity, String content) {
        // The text is placed on the clipboard as given; nothing is shared to another app.
        Clipboard_Ex.putClipboardText(activity, content);
    }

    /**
     * Returns a plain absolute path to a copy of app_logo in a cache dir, or an empty string if
     * writing it fails. The external cache is used when storage is mounted or not removable, with "/cache" if
     * that dir is unavailable; otherwise the internal cache is used.
     */
    private String getDefaultLogoUrl() {
        final Context context = ContextHolder.getApplicationContext();
        String dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                dir = cacheDir.getPath();
            } else {
                dir = "/cache";
            }
        } else {
            dir = context.getCacheDir().getPath();
        }

        String fileName = dir + File.separator + "share_default_logo.png";
        File extraFile = new File(fileName);
        // An existing file is returned as is, so the logo is written only when the file is absent.
        if (extraFile.exists()) {
            return Uri.fromFile(extraFile).getPath();
        } else {
            Bitmap loadedImage = BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.app_logo);
            // 将bitmap 写到文件，并返回文件的路径
            boolean result = FileUtils.saveImg(loadedImage, extraFile,
                    Bitmap.CompressFormat.JPEG, 100);
            if (result) {
                return Uri.fromFile(extraFile).getPath();
            } else {
                // Callers treat this empty path as a missing logo: the WeChat link share falls to
                // app_logo, while the QQ shares pass it on.
                return "";
            }
        }
    }

    private boolean isValidUrl(String url) {
        String regex = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern patt = Pattern.compile(regex);
        Matcher matcher = patt.matcher(url);
        return matcher.matches();
    }
}
