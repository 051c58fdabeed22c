/*
 * Clickable, coloured sender-name span. NameDesc.fromMsg copies grade, sender id and name from a
 * Msg and sets showSenderId only for message types 0, 5 and 6. It leaves color at 0, so callers
 * set it before constructing the span, whose constructor reads it once. A click calls
 * viewAction.onUserRemoved with the sender id when viewAction exists. It then reports statistic
 * 600 with 23416 or 23938, depending on whether the wrapper has an Activity.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.common.textspan.ClickableForegroundColorSpan;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.greendao.model.Msg;

public class NameClickSpan extends ClickableForegroundColorSpan implements IChatSpan {
    private static final String TAG = NameClickSpan.class.getSimpleName();

    public static class NameDesc {
        public int grade;
        public String senderId;
        public String senderName;
        public boolean showSenderId;
        public int color;

        public static NameDesc fromMsg(Msg msg) {
            NameDesc desc = new NameDesc();
            desc.grade = msg.getGrade();
            desc.senderId = msg.getSenderId();
            desc.senderName = msg.getSenderName();

            switch (msg.getType()) {
                case 0:
                case 5:
                case 6:
                    desc.showSenderId = true;
                    break;
                default:
            }

            return desc;
        }
    }

    private ChatWrapper chatWrapper;
    private NameDesc desc;

    public NameClickSpan(NameDesc desc) {
        super(desc.color);
        this.desc = desc;
    }

    @Override
    public void onClick(View view, Rect widgetRect) {
        super.onClick(view, widgetRect);

        if (chatWrapper.viewAction != null) {
            chatWrapper.viewAction.onUserRemoved(desc.senderId);
        }

        Activity activity = ChatWrapper.getActivity(chatWrapper);
        StatisticUtils.report(600, activity != null ? 23416 : 23938);
    }

    /**
     * Stores only the wrapper and ignores msg. onClick dereferences chatWrapper, so bind must
     * precede any click.
     */
    public void bind(ChatWrapper chatWrapper, Msg msg) {
        this.chatWrapper = chatWrapper;
    }
}
