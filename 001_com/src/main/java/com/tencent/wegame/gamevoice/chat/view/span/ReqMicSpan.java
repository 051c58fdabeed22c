/*
 * A chat span for a mic request message. A click removes the bound message through the wrapper's
 * view action, then reports a statistic whose id depends on whether an Activity is available. bind
 * must run first.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.greendao.model.Msg;

public class ReqMicSpan extends RoundedBackgroundSpan implements IChatSpan {

    private ChatWrapper chatWrapper;
    private Msg msg;

    public ReqMicSpan(Options options) {
        super(options);
    }

    @Override
    public void onClick(View widget, Rect rect) {
        super.onClick(widget, rect);
        // Without a view action the message stays in the chat, but the statistic below is still
        // reported.
        if (chatWrapper.viewAction != null) {
            chatWrapper.viewAction.removeMsg(msg);
        }

        Activity activity = ChatWrapper.getActivity(chatWrapper);
        StatisticUtils.report(600, activity != null ? 23413 : 23933);
    }

    public void bind(ChatWrapper chatWrapper, Msg msg) {
        this.chatWrapper = chatWrapper;
        this.msg = msg;
    }
}
