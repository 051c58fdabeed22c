/*
 * Bundles a chat's type, its context holder, and its view-action and permission handles. It also
 * offers static accessors that walk from chat to chatContext to context or props.data. Each
 * accessor returns null at the first missing link, or when the object found is not of the expected
 * type. So callers may pass a null wrapper but must handle a null result.
 */
package com.tencent.wegame.gamevoice.chat.props;

import android.app.Activity;
import android.content.Context;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.gamevoice.chat.tools.IPermission;
import com.tencent.wegame.gamevoice.chat.tools.IViewAction;

public class ChatWrapper {

    public int chatType;
    public ChatContext chatContext;
    public IViewAction viewAction;
    public IPermission permission;

    /**
     * Returns the stored context only when it is an Activity; an application or service context
     * yields null.
     */
    public static Activity getActivity(ChatWrapper chat) {
        if (chat != null && chat.chatContext != null && chat.chatContext.context instanceof Activity) {
            return (Activity) chat.chatContext.context;
        }
        return null;
    }

    public static JoinChannelBean getJoinChannelBean(ChatWrapper chat) {
        if (chat != null
                && chat.chatContext != null
                && chat.chatContext.props != null
                && chat.chatContext.props.data instanceof JoinChannelBean) {
            return (JoinChannelBean) chat.chatContext.props.data;
        }
        return null;
    }

    /**
     * Leaves the null and type checks to getJoinChannelBean, so the result is null when props.data
     * is not a JoinChannelBean and also when channel_base_info itself is null.
     */
    public static ChannelBean getChannelBean(ChatWrapper chat) {
        JoinChannelBean bean = getJoinChannelBean(chat);
        if (bean != null) {
            return bean.channel_base_info;
        }
        return null;
    }

    public static Context getContext(ChatWrapper chat) {
        if (chat != null && chat.chatContext != null) {
            return chat.chatContext.context;
        }
        return null;
    }
}
