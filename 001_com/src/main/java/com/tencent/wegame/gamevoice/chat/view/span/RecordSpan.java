/*
 * A chat span whose click posts a voice-record event, carrying the chat context and a fixed 0, on
 * the default EventBus. bind stores the wrapper and message and must run before a click.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.event.CommonEvent;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.greendao.model.Msg;

import org.greenrobot.eventbus.EventBus;

public class RecordSpan extends RoundedBackgroundSpan implements IChatSpan {

    private ChatWrapper chatWrapper;
    private Msg msg;

    public RecordSpan(Options options) {
        super(options);
    }

    @Override
    public void onClick(View widget, Rect rect) {
        // super.onClick is not called here, so the base span's click handling is skipped.
        EventBus.getDefault().post(new CommonEvent.VoiceRecordEvent(chatWrapper.chatContext.context, 0));
    }

    public void bind(ChatWrapper chatWrapper, Msg msg) {
        this.chatWrapper = chatWrapper;
        this.msg = msg;
    }
}
