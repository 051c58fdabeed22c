/*
 * Pairs an Android Context with a ChatProps object; the static helpers in ChatWrapper read both
 * fields.
 */
package com.tencent.wegame.gamevoice.chat.props;

import android.content.Context;

import com.tencent.wegame.bean.ChatProps;

public class ChatContext {

    public Context context;
    public ChatProps props;

}
