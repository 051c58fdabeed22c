/*
 * Colored, clickable sender-name span. A tap passes the name's NameDesc to the wrapper listener's
 * onNameClick, if one is set, then reports a statistic whether or not a listener exists. bind must
 * run before a tap, or chatWrapper is null.
 */
package com.tencent.wegame.gamevoice.chat.span;

import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.common.textspan.ClickableForegroundColorSpan;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.greendao.model.Msg;

/**
 * 昵称点击标签
 */
public class NameClickSpan extends ClickableForegroundColorSpan implements IChatSpan {

  private final static String TAG = NameClickSpan.class.getSimpleName();

  private ChatWrapper chatWrapper;
  private NameDesc desc;

  public NameClickSpan(NameDesc desc) {
    super(desc.color);
    this.desc = desc;
  }


  @Override
  public void onClick(View widget, Rect rect) {
    super.onClick(widget, rect);

    if (chatWrapper.listener != null) {
      chatWrapper.listener.onNameClick(desc);
    }

    StatisticUtils.report(600, 23416);
  }

  /**
   * Only the wrapper is kept, so the message argument may be null, as createNameDescSpan passes
   * it.
   */
  public void bind(ChatWrapper chatWrapper, Msg msg) {
    this.chatWrapper = chatWrapper;
  }

  /**
   * 名字描述
   */
  public static class NameDesc {

    public String senderName;
    public String senderId;
    public int grade;
    public int color;

    /**
     * Copies grade, sender id and sender name; color stays 0 for the caller to fill in.
     */
    public static NameDesc fromMsg(Msg msg) {
      NameDesc desc = new NameDesc();
      desc.grade = msg.getGrade();
      desc.senderId = msg.getSenderId();
      desc.senderName = msg.getSenderName();
      return desc;
    }
  }
}
