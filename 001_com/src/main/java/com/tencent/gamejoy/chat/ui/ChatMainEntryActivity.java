/*
 * Chat home screen: it hosts a ChatMainDialog panel through BaseChatActivity and keeps
 * PluginConstant.testMode true only while it is in the foreground.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ChatMainDialog;

/**
 * 聊对首页
 */
public class ChatMainEntryActivity extends BaseChatActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ChatMainEntryActivity.class);

        // A non-Activity context, such as the application or a service, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle view) {
        return new ChatMainDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // testMode stays true only between onResume and onPause, and the "chat" notifications are
        // cleared each time the screen comes forward.
        PluginConstant.testMode = true;
        NotificationCenter.getInstance().clearNotifications(this, "chat");
        MainLogicCtrl.statics.reportEvent(231);
    }

    @Override
    public String hasBaseApplication() {
        // Fixed report id that replaces the panel-derived id from BaseChatActivity.
        return "1006";
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginConstant.testMode = false;
    }
}
