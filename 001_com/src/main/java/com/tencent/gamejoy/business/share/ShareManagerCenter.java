/*
 * Entry point for sharing images, web pages and videos to QQ, QZone and WeChat. QQ and QZone
 * shares are packed into a key-value map, tagged with a numeric command id under _cmd_id, and sent
 * to the share plugin as a share command. WeChat shares go straight to WXEventHandler, whose first
 * argument is 0 from the Friend methods and 1 from the Circle methods. Plugin sends return false
 * on missing required input and true otherwise. WeChat methods return the handler's result, or
 * false when a checked argument is null.
 */
package com.tencent.gamejoy.business.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.component.annotation.PluginApi;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.plugin.GameJoyPluginManager;

import java.util.HashMap;

@PluginApi
public class ShareManagerCenter
{
    private static ShareManagerCenter instance = null;
    private WXEventHandler wxEventHandler;

    @PluginApi
    public static ShareManagerCenter createInstance()
    {
        // Lazy creation without synchronization; the public constructor also allows instances
        // apart from this shared one.
        if (instance == null)
        {
            instance = new ShareManagerCenter();
        }

        return instance;
    }

    @PluginApi
    public ShareManagerCenter()
    {
        // Every instance uses the handler's shared instance.
        wxEventHandler = WXEventHandler.getInstance();
    }

    @PluginApi
    public boolean shareImageToQZone(String imageUrl, Activity activity)
    {
        // Only a null URL is rejected; activity may be null and is passed on as it is.
        if (imageUrl == null)
            return false;

        HashMap data = new HashMap();
        data.put("_shared_image_url", imageUrl);
        data.put("_shared_activity", activity);

        sendShareCommand(6, data);
        return true;
    }

    @PluginApi
    public boolean shareImageToQZone(Bitmap bm, Activity activity)
    {
        if (bm == null)
            return false;

        HashMap data = new HashMap();
        // The bitmap form uses command 1 with _dest_platfrom 2, while the URL form uses command 6.
        data.put("_dest_platfrom", Integer.valueOf(2));
        data.put("_shared_bitmap", bm);
        data.put("_shared_activity", activity);

        sendShareCommand(1, data);
        return true;
    }

    @PluginApi
    private void sendShareCommand(int id, HashMap data)
    {
        // Writes the command id into the caller's map, so the map passed in is modified.
        data.put("_cmd_id", Integer.valueOf(id));
        GameJoyPluginManager.getInstance().sendCommand("com.tencent.gamejoy.plugin.share", "share", data);
    }

    @PluginApi
    public boolean shareVideoToQZone(String summary, String webUrl, String targetUrl, String videoUrl, Activity activity)
    {
        // Arguments are forwarded by position: summary goes in as webUrl, webUrl as title,
        // targetUrl as summary and videoUrl as imageUrl; activity is unchanged.
        boolean result = shareWebPageToQZone(summary, webUrl, targetUrl, videoUrl, activity);
        return result;
    }

    @PluginApi
    public boolean shareWebPageToQZone(String webUrl, String title, String summary, String imageUrl, Activity activity)
    {
        // Only webUrl and title are required; summary and imageUrl may be null and are stored as
        // null entries.
        if (title == null || webUrl == null)
            return false;

        HashMap data = new HashMap();

        data.put("_shared_web_url", webUrl);
        data.put("_shared_title", title);
        data.put("_shared_summary", summary);
        data.put("_shared_image_url", imageUrl);

        data.put("_shared_activity", activity);
        sendShareCommand(3, data);
        return true;
    }

    @PluginApi
    public boolean shareImageToQQ(String imageUrl, Activity activity)
    {
        if (imageUrl == null)
            return false;

        HashMap data = new HashMap();
        data.put("_shared_image_url", imageUrl);
        data.put("_shared_activity", activity);

        sendShareCommand(4, data);
        return true;
    }

    @PluginApi
    public boolean shareImageToQQ(Bitmap bm, Activity activity)
    {
        if (bm == null)
            return false;

        HashMap data = new HashMap();
        // Uses the same command 4 as the URL form; _dest_platfrom 1 marks the bitmap variant.
        data.put("_dest_platfrom", Integer.valueOf(1));
        data.put("_shared_bitmap", bm);
        data.put("_shared_activity", activity);

        sendShareCommand(4, data);
        return true;
    }

    @PluginApi
    public boolean shareVideoToQQ(String summary, String webUrl, String targetUrl, String videoUrl, Activity activity)
    {
        // Same positional forwarding as the QZone video share: summary becomes webUrl, webUrl
        // becomes title, targetUrl becomes summary and videoUrl becomes imageUrl.
        boolean result = shareWebPageToQQ(summary, webUrl, targetUrl, videoUrl, activity);

        return result;
    }

    @PluginApi
    public boolean shareWebPageToQQ(String webUrl, String title, String summary, String imageUrl, Activity activity)
    {
        if (title == null || webUrl == null)
            return false;

        HashMap data = new HashMap();
        data.put("_shared_web_url", webUrl);
        data.put("_shared_title", title);
        data.put("_shared_summary", summary);
        data.put("_shared_image_url", imageUrl);

        data.put("_shared_activity", activity);
        sendShareCommand(2, data);
        return true;
    }

    @PluginApi
    public boolean shareImageToWXFriend(String imgUrl, Bitmap bitmap)
    {
        // A null URL returns false without calling the handler; the bitmap is passed through and
        // may be null.
        return imgUrl != null ? wxEventHandler.shareImageFromUrl(0, imgUrl, bitmap) : false;
    }

    @PluginApi
    public boolean shareImageToWXFriend(String filePath, int reqWidth)
    {
        return filePath != null ? wxEventHandler.shareImageFromPath(0, reqWidth, filePath) : false;
    }

    @PluginApi
    public boolean shareImageToWXFriend(Bitmap bitmap)
    {
        return bitmap != null ? wxEventHandler.shareImage(0, bitmap) : false;
    }

    @PluginApi
    public boolean shareVideoToWXFriend(String videoUrl, String title, String description, Bitmap thumbImage)
    {
        // No arguments are checked here; the handler's return value is passed straight back.
        return wxEventHandler.shareVideoToWX(0, videoUrl, title, description, thumbImage);
    }

    @PluginApi
    public boolean shareVideoToWXFriend(String videoUrl, String title, String description, String targetUrl)
    {
        return wxEventHandler.shareVideoAsync(0, videoUrl, title, description, targetUrl);
    }

    @PluginApi
    public boolean shareWebPageToWXFriend(String targetUrl, String title, String description, Bitmap thumbImage)
    {
        return wxEventHandler.shareWebPageToWX(0, targetUrl, title, description, thumbImage);
    }

    public boolean shareBitmapToWXCircle(Bitmap bitmap)
    {
        return (bitmap == null) ? false : wxEventHandler.shareImage(1, bitmap);
    }

    @PluginApi
    public boolean shareImageToWXCircle(String imgUrl, Bitmap bitmap)
    {
        return (imgUrl == null) ? false : wxEventHandler.shareImageFromUrl(1, imgUrl, bitmap);
    }

    @PluginApi
    public boolean shareImageToWXCircle(String filePath, int reqWidth)
    {
        return (filePath == null) ? false : wxEventHandler.shareImageFromPath(1, reqWidth, filePath);
    }

    @PluginApi
    public boolean shareVideoToWXCircle(String videoUrl, String title, String description, Bitmap thumbImage)
    {
        return wxEventHandler.shareVideoToWX(1, videoUrl, title, description, thumbImage);
    }

    @PluginApi
    public boolean shareVideoToWXCircle(String videoUrl, String title, String description, String targetUrl)
    {
        return wxEventHandler.shareVideoAsync(1, videoUrl, title, description, targetUrl);
    }

    @PluginApi
    public boolean shareWebPageToWXCircle(String targetUrl, String title, String description, Bitmap thumbImage)
    {
        return wxEventHandler.shareWebPageToWX(1, targetUrl, title, description, thumbImage);
    }

    @PluginApi
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Forwards the activity result unchanged to the share plugin as command 5; data may be
        // null.
        HashMap params = new HashMap();
        params.put("_request_code", Integer.valueOf(requestCode));
        params.put("_result_code", Integer.valueOf(resultCode));
        params.put("_result_data", data);

        sendShareCommand(5, params);
    }

    public String buildShareText(String gamerUrl)
    {
        if (gamerUrl == null)
            return null;
        // Null input gives null; otherwise a fixed Chinese prefix is followed by the URL.
        return "分享一款好游戏给你: " + gamerUrl;
    }

    public String buildDownloadText(String softUrl)
    {
        return softUrl == null ? null : "下载QQ无线平台即可体验最新版游戏:" + softUrl;
    }
}
