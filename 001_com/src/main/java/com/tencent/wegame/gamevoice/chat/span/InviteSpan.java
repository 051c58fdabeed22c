/*
 * Rounded button span that invites friends to the current channel. A tap does nothing unless a
 * message is bound and the wrapper has a channel bean. With an activity it calls ChatUtil.invite.
 * Without one it falls back to ChatUtil.onActivityMissing when a context exists. The statistic is
 * reported in either of those cases, but never when the message or the channel is missing.
 */
package com.tencent.wegame.gamevoice.chat.span;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.greendao.model.Msg;

public class InviteSpan extends RoundedBackgroundSpan implements IChatSpan {

  private Msg msg;
  private ChatWrapper chatWrapper;

  public InviteSpan(Options options) {
    super(options);
  }

  @Override
  public void onClick(View widget, Rect rect) {
    super.onClick(widget, rect);

    Activity activity = ChatWrapper.getActivity(chatWrapper);
    ChannelBean channelBean = ChatWrapper.getChannelBean(chatWrapper);
    if (msg != null && channelBean != null) {
      if (activity != null) {
        ChatUtil.invite(activity, channelBean);
      } else {
        Context context = ChatWrapper.getContext(chatWrapper);
        if (context != null) {
          ChatUtil.onActivityMissing(context);
        }
      }
      StatisticUtils.report(600, 23417);
    }
  }

  public void bind(ChatWrapper chatWrapper, Msg msg) {
    this.chatWrapper = chatWrapper;
    this.msg = msg;
  }
}
