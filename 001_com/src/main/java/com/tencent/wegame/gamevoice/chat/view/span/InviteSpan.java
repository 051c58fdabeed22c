/*
 * Clickable pill that shares the current channel. A click does nothing beyond the parent click
 * unless a message is bound and the wrapper yields a channel bean. Then it shares through ChatUtil
 * when an Activity is available, or shows the unsupported-operation tip on the wrapper's context.
 * In both cases it reports statistic 600/23417.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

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
    private ChatWrapper chatWrapper;
    private Msg msg;

    public InviteSpan(Options options) {
        super(options);
    }

    @Override
    public void onClick(View view, Rect widgetRect) {
        super.onClick(view, widgetRect);

        Activity activity = ChatWrapper.getActivity(chatWrapper);
        ChannelBean bean = ChatWrapper.getChannelBean(chatWrapper);
        if (msg != null && bean != null) {
            if (activity != null) {
                ChatUtil.shareChannel(activity, bean);
            } else {
                Context context = ChatWrapper.getContext(chatWrapper);
                if (context != null) {
                    ChatUtil.showUnsupportedOperateTips(context);
                }
            }

            StatisticUtils.report(600, 23417);
        }
    }

    /**
     * Must run before any click; ChatSpanHelper.buildInviteSpan binds the shared wrapper and the
     * message.
     */
    public void bind(ChatWrapper chatWrapper, Msg msg) {
        this.chatWrapper = chatWrapper;
        this.msg = msg;
    }
}
