/*
 * Static helpers for the chat screens. They open a share dialog for a channel, show a tip that an
 * operation is unsupported, turn a stored message into a room-service message body with a JSON
 * extra, and format a message timestamp as a relative or absolute label. The methods share no
 * state and can be called in any order.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.sharex.ShareDialog;
import com.tencent.wegame.common.sharex.ShareType;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.TimeUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wgroom.Service.WGSMsgBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatUtil {

    /**
     * Does nothing unless the activity, the channel and its owner info are all present. The link
     * uses the test or live URL resource, with the owner's user id and the channel id as format
     * arguments. The icon, when set, is the only share image; otherwise null is passed. The owner
     * sharing their own channel gets one title and text pair, and anyone else gets the friend
     * variant.
     */
    public static void shareChannel(Activity activity, ChannelBean channel) {
        if (activity == null || channel == null || channel.owner_info == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(activity);
        List<ShareType> channels = Arrays.asList(ShareType.SHARE_TYPE_QQ, ShareType.SHARE_TYPE_QZONE, ShareType.SHARE_TYPE_WX_FRIEND, ShareType.SHARE_TYPE_WX_PYQ);
        String shareUrl = EnvConfig.isTestEnv() ? activity.getString(R.string.share_channel_url_test, channel.owner_info.user_id, channel.channel_id) : activity.getString(R.string.share_channel_url, channel.owner_info.user_id, channel.channel_id);
        List<String> imageUrls = null;
        if (!TextUtils.isEmpty(channel.channel_icon)) {
            imageUrls = new ArrayList<String>();
            imageUrls.add(channel.channel_icon);
        }
        if (TextUtils.equals(GamejoyUtils.getCurrentUserId(), channel.owner_info.user_id)) {
            shareDialog.setWebShareParams(channels, activity.getString(R.string.share_channel_title), activity.getString(R.string.share_channel_content), shareUrl, imageUrls);
        } else {
            shareDialog.setWebShareParams(channels, activity.getString(R.string.friend_share_channel_title), activity.getString(R.string.friend_share_channel_content), shareUrl, imageUrls);
        }
        shareDialog.show();
    }


    /**
     * Shows an alert whose title, message and confirm label all come from string resources. A null
     * context is ignored.
     */
    public static void showUnsupportedOperateTips(Context context) {
        if (context == null) {
            return;
        }
        WGDialogHelper.makeAlertDialog(
                context,
                context.getString(R.string.tips),
                context.getString(R.string.voiceball_unsupport_operate_tips),
                context.getString(R.string.sure),
                true,
                null,
                null
        ).show();
    }

    /**
     * Type 6, which MsgBuilder.buildImageMsg sets, maps to the picture notice type, and every
     * other type becomes a word notice. The extra is a JSON object whose MsgBody array holds one
     * object with MsgType plus either MsgContent or PicUrl. If building the JSON throws, extra
     * stays unset, but text and msgType are still filled.
     */
    public static WGSMsgBody buildMsgBody(Msg msg) {
        WGSMsgBody body = new WGSMsgBody();
        body.text = msg.toString();
        int msgType = 0;
        switch (msg.getType()) {
            case 6:
                msgType = WGSMsgBody.MIDDLE_PIC_NOTIFY_TYPE;
                break;
            default:
                msgType = WGSMsgBody.MIDDLE_WORD_NOTIFY_TYPE;
                break;
        }
        body.msgType = msgType;
        JSONObject extras = new JSONObject();
        try {
            JSONArray body_array = new JSONArray();
            JSONObject body_object = new JSONObject();
            body_object.put("MsgType", msgType);
            if (msgType == WGSMsgBody.MIDDLE_WORD_NOTIFY_TYPE) {
                body_object.put("MsgContent", msg.getContent());
            } else if (msgType == WGSMsgBody.MIDDLE_PIC_NOTIFY_TYPE) {
                // A picture message without image data sends an empty PicUrl instead of failing.
                ImageExt imageExt = (ImageExt)msg.dataExt;
                body_object.put("PicUrl", imageExt != null ? imageExt.url : "");
            }
            body_array.put(body_object);
            extras.put("MsgBody", body_array);
            body.extra = extras.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * time is read as milliseconds, and its calendar fields are compared with now. Negative times
     * give an empty string. The relative labels apply only within the same year and month: today
     * shows HH:mm, one day back adds 昨天 (yesterday), two days back adds 前天 (day before yesterday),
     * and up to six days back shows the weekday from TimeUtils.
     */
    public static String formatMsgTime(Long time) {
        String retTime = "";
        if (time < 0) {
            return retTime;
        }
        long currentTime = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTime);
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(time);
        Date d = new Date(time);
        SimpleDateFormat sdf;
        int mYear = cal.get(Calendar.YEAR) - msgCal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH) - msgCal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_YEAR) - msgCal.get(Calendar.DAY_OF_YEAR);
        if ((mYear == 0) && (mMonth == 0) && (mDay == 0)) {
            sdf = new SimpleDateFormat("HH:mm");
            retTime = sdf.format(d);
        } else if ((mYear == 0) && (mMonth == 0) && (mDay == 1)) {
            sdf = new SimpleDateFormat("HH:mm");
            retTime = "昨天" + sdf.format(d);
        } else if ((mYear == 0) && (mMonth == 0) && (mDay == 2)) {
            sdf = new SimpleDateFormat("HH:mm");
            retTime = "前天" + sdf.format(d);
        } else if ((mYear == 0) && (mMonth == 0) && (mDay < 7)) {
            sdf = new SimpleDateFormat("HH:mm");
            retTime = TimeUtils.getWeekOfDate(d) + " " + sdf.format(d);
        } else if (mYear == 0) {
            sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            retTime = sdf.format(d);
        } else {
            sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
            retTime = sdf.format(d);
        }
        return retTime;
    }
}
