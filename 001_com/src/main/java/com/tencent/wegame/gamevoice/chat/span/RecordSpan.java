/*
 * Button span that starts voice recording by posting a VoiceRecordEvent, carrying the wrapper's
 * room id and 0, to the default EventBus; subscribers do the recording. bind must run before a
 * tap, because onClick reads chatWrapper.props.
 */
package com.tencent.wegame.gamevoice.chat.span;

import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.event.CommonEvent;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.greendao.model.Msg;

import org.greenrobot.eventbus.EventBus;

public class RecordSpan extends RoundedBackgroundSpan implements IChatSpan {

  private Msg msg;
  private ChatWrapper chatWrapper;

  public RecordSpan(Options options) {
    super(options);
  }

  @Override
  public void onClick(View widget, Rect rect) {
    EventBus.getDefault().post(new CommonEvent.VoiceRecordEvent(
        chatWrapper.props.roomId, 0));
  }

  public void bind(ChatWrapper chatWrapper, Msg msg) {
    this.chatWrapper = chatWrapper;
    this.msg = msg;
  }
}
