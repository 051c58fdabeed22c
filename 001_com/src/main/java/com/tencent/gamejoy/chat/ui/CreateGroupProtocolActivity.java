/*
 * Extends BaseChatActivity but returns null from createPanel, so it supplies no float panel.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

public class CreateGroupProtocolActivity extends BaseChatActivity{
    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
        return null;
    }
}
