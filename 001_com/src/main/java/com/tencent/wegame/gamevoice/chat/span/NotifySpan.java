/*
 * Button span on notification messages: a tap reads jump_url and notify_id from the message's JSON
 * content and opens the link. The static open method does the routing and can be used without a
 * span. It reports the notification, then opens http(s) links in the app with the channel id added
 * as a query parameter, or launches "rmpage:" URIs through an implicit Intent. Without an
 * activity, only ChatUtil.onActivityMissing is called.
 */
package com.tencent.wegame.gamevoice.chat.span;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportActionServiceProtocol;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.Properties;

import org.json.JSONObject;

public class NotifySpan extends RoundedBackgroundSpan implements IChatSpan {


  private Msg msg;
  private ChatWrapper chatWrapper;

  public NotifySpan(Options options) {
    super(options);
  }

  @Override
  public void onClick(View widget, Rect rect) {
    super.onClick(widget, rect);
    Context context = ChatWrapper.getContext(chatWrapper);

    Activity activity = ChatWrapper.getActivity(chatWrapper);
    ChannelBean channelBean = ChatWrapper.getChannelBean(chatWrapper);
    if (activity != null) {
      // Bad JSON, a null content, or a failed Intent launch (ActivityNotFoundException) is caught
      // and printed, so nothing is opened.
      try {
        JSONObject jsonObject = new JSONObject(msg.getContent());
        String jumpUrl = jsonObject.optString("jump_url");
        jsonObject.optString("button_word", "");
        String notifyId = jsonObject.optString("notify_id", "");
        // With no channel bean the id is null, and open then leaves the URL without a
        // fromChannelId parameter.
        open(activity, jumpUrl, channelBean != null ? Long.valueOf(channelBean.channel_id) : null, notifyId);
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      if (context != null) {
        ChatUtil.onActivityMissing(context);
      }
    }
  }

  public void bind(ChatWrapper chatWrapper, Msg msg) {
    this.chatWrapper = chatWrapper;
    this.msg = msg;
  }


  /**
   * Example: "page" with "a=1" gives "page?a=1", and "page?id=2" gives "page?id=2&a=1".
   */
  private static String appendQuery(String url, String query) {
    return url.contains("?") ? url + "&" + query : url + "?" + query;
  }

  /**
   * A null or empty url does nothing, not even the report. Any other url is reported before the
   * scheme check, so it is counted even when neither scheme matches and nothing opens.
   */
  public static void open(Activity activity, String url, Long channelId, String notifyId) {
    if (!TextUtils.isEmpty(url)) {

      reportNotify(notifyId);

      // The lower-case check accepts "http" and "https" in any letter case. The "rmpage:" check
      // below is case-sensitive.
      if (url.toLowerCase().startsWith("http")) {
        String newUrl = url;
        if (channelId != null) {
          newUrl = appendQuery(url, "fromChannelId=" + channelId);
        }

        ActivityOpenHelper.openUrl(activity, newUrl);
      } else if (url.startsWith("rmpage:")) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
      }
    }
  }

  /**
   * The same properties go both to StatisticUtils and to the report-action service. Properties
   * rejects null values with a NullPointerException, so notifyId must be non-null. In onClick,
   * optString's "" default makes sure of that.
   */
  private static void reportNotify(String notifyId) {
    Properties properties = new Properties();
    properties.put("notify_id", notifyId);
    properties.put("report_type", "2");
    properties.put("report_count", "1");

    StatisticUtils.report("600", "23470", properties);

    WGServiceManager.getInstance();
    WGServiceManager.findService(ReportActionServiceProtocol.class).reportAction("mwegame", "channel_sys_notify", properties);
  }
}
