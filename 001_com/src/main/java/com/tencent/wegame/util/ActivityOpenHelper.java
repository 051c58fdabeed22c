/*
 * Opens in-app pages by building a URL from the app's page scheme string resource and a host path
 * with query, such as voice_record?channelId=5, then starting an Intent whose data is that URL.
 * Almost every public opener formats its host path and funnels through openPage, openPageForResult
 * or openPageWithBundle, which validate the input, add the new-task flag for non-Activity contexts
 * and choose between startActivity and startActivityForResult. openChannelMemberList instead puts
 * its data on extras of an intent it starts itself. buildIntent only wraps a complete URL without
 * starting anything.
 */
package com.tencent.wegame.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.framework.app.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ActivityOpenHelper {

    public static void openPage(Context context, String hostUrl) {
        openPageForResult(context, hostUrl, 0);
    }

    public static void openPageForResult(Context context, String hostUrl, int reqCode) {
        openPageWithBundle(context, hostUrl, reqCode, null);
    }

    public static void openPageWithBundle(Context context, String hostUrl, int reqCode, Bundle bundle) {
        // A null context or empty host path is logged and ignored, so callers get no exception and
        // no page.
        if (null == context || TextUtils.isEmpty(hostUrl)) {
            TLog.e("ActivityOpenHelper", "illegal params context:" + context + ", hostUrl:" + hostUrl);
            return;
        }
        String scheme = context.getResources().getString(R.string.app_page_scheme);
        String realUrl = scheme + "://" + hostUrl;
        Intent realIntent = new Intent();
        realIntent.setData(Uri.parse(realUrl));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if(null != bundle) {
            // The optional bundle travels as one nested extra under a fixed key, which the
            // receiving page reads back.
            realIntent.putExtra("KEY_OPENACTIVITY_BUNDLE", bundle);
        }

        TLog.d("ActivityOpenHelper", "realIntent:" + realUrl);
        // A request code of 0 means no result is wanted; a non-zero code from a non-Activity
        // context also falls back to a plain start, since only an Activity can receive results.
        if (0 != reqCode && context instanceof Activity) {
            ((Activity) context).startActivityForResult(realIntent, reqCode);
        } else {
            context.startActivity(realIntent);
        }
    }

    public static void openVoiceRecord(Context context, long channelId, int reqCode) {
        String hostUrl = String.format("voice_record?channelId=%d", channelId);
        // Only an Activity can get the recording result back, so other contexts just open the
        // page.
        if (context instanceof Activity) {
            openPageForResult(context, hostUrl, reqCode);
        } else {
            openPage(context, hostUrl);
        }
    }

    /**
     * Returns silently on a null context or bean; the bean and tab choice go straight into the
     * intent's extras, with no host query string and no extra intent flags.
     */
    public static void openChannelMemberList(Context context, JoinChannelBean joinChannelBean, boolean skipToOnlineTab) {
        if (context == null || joinChannelBean == null) {
            return;
        }

        String scheme = context.getResources().getString(R.string.app_page_scheme);
        String url = scheme + "://" + "channel_member_list";

        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.putExtra("JoinChannelBean", joinChannelBean);
        intent.putExtra("SkipToOnlineTab", skipToOnlineTab);
        context.startActivity(intent);
    }

    public static void openChannelInfo(Context context, long channelId) {

        // A channel id of 0 counts as no channel, and nothing opens.
        if(null == context || 0 == channelId) {
            return;
        }

        String hostUrl = String.format("channel_info_v2?channelId=%d", channelId);
        openPage(context, hostUrl);
    }

    public static void openVoiceChatShare(Context context, long channelId, ShareData shareData) {

        // Sharing reuses the chat launcher URL with firstCreate false, adding the share data as a
        // serializable bundle extra.
        String hostUrl = buildChatLauncherUrl(channelId, false, false);

        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_VOICECHAT_SHARE_DATA", shareData);
        openPageWithBundle(context, hostUrl, 0, bundle);
    }

    public static void openChatLauncherDefault(Context context, long channelId) {
        boolean firstCreate = false;
        openChatLauncher(context, channelId, firstCreate);
    }

    public static void openChatLauncher(Context context, long channelId, boolean firstCreate) {
        boolean isGame = false;
        openChatLauncherWithScene(context, channelId, firstCreate, isGame);
    }

    public static void openChatLauncherWithScene(Context context, long channelId, boolean firstCreate, boolean isGame) {
        String hostUrl = buildChatLauncherUrl(channelId, firstCreate, isGame);
        openPage(context, hostUrl);
    }

    private static String buildChatLauncherUrl(long channelId, boolean firstCreate, boolean isGame) {
        // %s prints the boolean as "true" or "false"; channelId 42 with firstCreate true gives
        // delegate_launcher?launcher=chat_launcher&chatScene=1&channelId=42&firstCreate=true.
        String hostUrl = String.format("delegate_launcher?launcher=chat_launcher&chatScene=1&channelId=%d&firstCreate=%s", channelId, firstCreate);
        return hostUrl;
    }

    public static void openHomepage(Context context, String userId, int sourceType) {
        String hostUrl = String.format("homepage_launcher?userId=%s&type=%d", userId, sourceType);
        openPage(context, hostUrl);
    }


    /**
     * 用户的频道（群组）页，参数同 openHomepage。
     */
    public static void openUserGroup(Context context, String userId, int sourceType) {
        String hostUrl = String.format("user_group?userId=%s&type=%d", userId, sourceType);
        openPage(context, hostUrl);
    }

    public static void openQrcodeResult(Context context, String qrcode) {
        try {
            // The scanned text is URL-encoded so characters such as & or ? in it stay inside the
            // single result parameter.
            String hostUrl = String.format("qrcode_result?result=%s", URLEncoder.encode(qrcode, "utf-8"));
            openPage(context, hostUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static void openUserPraiseLog(Context context, String userId, Long fromChannelId) {
        String hostUrl = String.format("user_praise_log?userId=%s", userId);
        if(null != fromChannelId) {
            // The channel parameter is added only when a Long is given; null leaves the URL with
            // userId alone.
            hostUrl += "&fromChannelId=" + fromChannelId;
        }
        openPage(context, hostUrl);
    }


    public static void openWebPage(Context context, String url) {
        try {
            // The target URL is encoded so its own query does not mix with the web page's
            // parameters.
            String hostUrl = String.format("web?url=%s", URLEncoder.encode(url, "utf-8"));
            openPage(context, hostUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a full URL, scheme included, unlike the openers above; an empty or null URL yields
     * null, so callers must check before using the result.
     */
    public static Intent buildIntent(String url) {
        Intent realIntent = null;
        if (!TextUtils.isEmpty(url)) {
            realIntent = new Intent();
            realIntent.setData(Uri.parse(url));
        }
        return realIntent;
    }
}
