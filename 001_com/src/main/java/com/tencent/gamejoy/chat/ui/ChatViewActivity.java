/*
 * Opens one chat conversation in a ChatDialog panel. Callers pass one of three extras: a ChatInfo,
 * a uin, or a dialog id with its chat type. loadChat tries them in that order and opens the first
 * one present. onNewIntent reloads the same dialog from the new extras, and any load failure
 * finishes the activity. testMode is held true while the activity is resumed.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.msg.ChatDialog;

public class ChatViewActivity extends BaseChatActivity {
    private ChatDialog chatDialog;

    public static Intent createIntent(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatViewActivity.class);
        intent.putExtra("ChatInfo", chatInfo);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, ChatInfo chatInfo) {
        context.startActivity(createIntent(context, chatInfo));
    }

    /**
     * Only the uin extra is set; loadChat reaches it because no ChatInfo extra is present.
     */
    public static void startByUin(Context context, long uin) {
        Intent intent = new Intent(context, ChatViewActivity.class);
        intent.putExtra("uin", uin);

        context.startActivity(intent);
    }

    public static void startByDialog(Context context, String id, int chatType) {
        Intent intent = new Intent(context, ChatViewActivity.class);
        intent.putExtra("DialogId", id);
        intent.putExtra("ChatType", chatType);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
        chatDialog = new ChatDialog(this);

        //隐藏titlebar
        setTitlebarEnabled(false);

        // If loading fails, finish runs, but the dialog is still returned. The base onCreate still
        // attaches it, since panel is only assigned after createPanel returns.
        try {
            loadChat(chatDialog, savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        return chatDialog;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog is refreshed on every resume, after the base class has restored the plugin
        // context.
        if (this.chatDialog != null) {
            this.chatDialog.refreshDialogInfo();
        }

        PluginConstant.testMode = true;
        NotificationCenter.getInstance().clearNotifications(this, "chat");
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginConstant.testMode = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            // setIntent must come first. loadChat, when given a null bundle, reads getIntent(), so
            // this makes it see the new extras instead of the launching ones.
            setIntent(intent);
            loadChat(chatDialog, null);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void loadChat(ChatDialog chatDialog, Bundle bundle) throws Exception {
        // A non-null saved state is used instead of the intent extras; when neither exists the
        // load fails.
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }

        if (bundle == null) {
            throw new Exception("参数不完整");
        }
        ChatInfo chatInfo = bundle.getParcelable("ChatInfo");

        if (chatInfo != null) {
            chatDialog.openChatInfo(chatInfo);
            return;
        }

        // getLong returns 0 when the key is absent, so a uin of 0 counts as missing and the lookup
        // falls through to the dialog id.
        long uin = bundle.getLong("uin", 0);
        if (uin != 0) {
            chatDialog.openByUin(uin);
            return;
        }

        String dialogId = bundle.getString("DialogId");
        // ChatType defaults to 0 when absent; it is only used if a non-empty DialogId is present.
        int chatType = bundle.getInt("ChatType");
        if (!TextUtils.isEmpty(dialogId)) {
            chatDialog.openDialog(dialogId, chatType);
            return;
        }

        // Reached when none of the three keys is usable, for example a bundle holding only
        // ChatType.
        throw new Exception("参数不完整");
    }

    @Override
    public String hasBaseApplication() {
        return "100602";
    }

    @Override
    protected void onDestroy() {
        // The dialog reference is dropped before the base onDestroy, which may still end the panel
        // through its own panel field.
        chatDialog = null;
        super.onDestroy();
    }
}
