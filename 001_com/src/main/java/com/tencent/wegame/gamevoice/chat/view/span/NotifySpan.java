/*
 * Makes a rounded-background chat span clickable for a system notification message. bind stores
 * the chat wrapper and the message, and onClick parses the message content as JSON and passes
 * jump_url and notify_id, with the channel id, to openNotifyJump. openNotifyJump is public and
 * static, so it can also be called without a span. It reports the click to two statistics
 * channels, then opens links starting with http in a web page with fromChannelId added, and hands
 * any other link to the intent service. bind must run before a click, because onClick reads the
 * stored message.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.IntentServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportActionServiceProtocol;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.Properties;

import org.json.JSONObject;

public class NotifySpan extends RoundedBackgroundSpan implements IChatSpan {

    private ChatWrapper chatWrapper;
    private Msg msg;

    public NotifySpan(Options options) {
        super(options);
    }

    @Override
    public void onClick(View widget, Rect rect) {
        super.onClick(widget, rect);

        // Each of the three is looked up through the wrapper's static helpers. Opening a link
        // needs an Activity, so a context without one only gets the unsupported-operation tip.
        Context context = ChatWrapper.getContext(chatWrapper);
        Activity activity = ChatWrapper.getActivity(chatWrapper);
        ChannelBean channelBean = ChatWrapper.getChannelBean(chatWrapper);
        if (activity != null) {
            try {
                // A parse error or any exception from the jump lands in the catch below and is
                // only printed, so a malformed message does nothing beyond the base class's click
                // handling.
                JSONObject json = new JSONObject(msg.getContent());
                String jump_url = json.optString("jump_url"); // 跳转链接
                String button_word = json.optString("button_word", ""); // 按钮文字
                String notify_id = json.optString("notify_id", "");

                // With no channel bean, the channel id passed is null, so no fromChannelId
                // parameter is added.
                openNotifyJump(activity, jump_url, channelBean != null ? channelBean.channel_id : null, notify_id);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (context != null) {
            ChatUtil.showUnsupportedOperateTips(context);
        }
    }

    public void bind(ChatWrapper chatWrapper, Msg msg) {
        this.chatWrapper = chatWrapper;
        this.msg = msg;
    }

    private static String appendQuery(String url, String query) {
        return url.contains("?") ? url + "&" + query : url + "?" + query;
    }

    public static void openNotifyJump(Activity activity, String jump_url, Long channelId, String notify_id) {
        // A null or empty link ends the method here, so nothing is reported either.
        if (!TextUtils.isEmpty(jump_url)) {

            // The report is sent before the jump, so the click is counted even if opening the link
            // then throws.
            reportNotify(notify_id);

            if (jump_url.toLowerCase().startsWith("http")) {
                if (channelId != null) {
                    jump_url = appendQuery(jump_url, "fromChannelId=" + channelId.longValue());
                }
                ActivityOpenHelper.openWebPage(activity, jump_url);
            } else {
                IntentServiceProtocol intentServiceProtocol =
                        WGServiceManager.getService(IntentServiceProtocol.class);
                intentServiceProtocol.handleIntent(activity, jump_url);
            }
        }
    }

    /**
     * One Properties object with a fixed report_type "2" and report_count "1" is sent to both
     * StatisticUtils and the action report service. From onClick, notify_id is an empty string
     * when the JSON lacks it.
     */
    private static void reportNotify(String notify_id) {
        Properties p = new Properties();
        p.put("notify_id", notify_id);
        p.put("report_type", "2");
        p.put("report_count", "1");
        StatisticUtils.report("600", "23470", p);

        ReportActionServiceProtocol reportActionServiceProtocol = WGServiceManager.getInstance()
                .getService(ReportActionServiceProtocol.class);
        reportActionServiceProtocol.reportAction("mwegame", "channel_sys_notify", p);
    }
}
