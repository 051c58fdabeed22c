/*
 * Button span for asking to go up to the mic. A tap passes the bound message to the wrapper
 * listener's onReqMic, if one is set, and then always reports a statistic. bind must run before a
 * tap, since chatWrapper is read directly.
 */
package com.tencent.wegame.gamevoice.chat.span;

import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.greendao.model.Msg;

public class ReqMicSpan extends RoundedBackgroundSpan implements IChatSpan {

  private Msg msg;
  private ChatWrapper chatWrapper;

  public ReqMicSpan(Options options) {
    super(options);
  }

  @Override
  public void onClick(View widget, Rect rect) {
    super.onClick(widget, rect);

    if (chatWrapper.listener != null) {
      chatWrapper.listener.onReqMic(msg);
    }

    StatisticUtils.report(600, 23413);
  }

  public void bind(ChatWrapper chatWrapper, Msg msg) {
    this.chatWrapper = chatWrapper;
    this.msg = msg;
  }
}
