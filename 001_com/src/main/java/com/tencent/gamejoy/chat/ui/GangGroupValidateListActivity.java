/*
 * Shows the FriendComfirmDialog panel opened at a chosen tab. The tab index travels under one key
 * in both the launch extras and the saved state. While the activity is started,
 * PluginConstant.offlineMode is true, and "request" notifications are cleared on each start.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.FriendComfirmDialog;

/**
 * 好友验证列表对外提供界面
 */
public class GangGroupValidateListActivity extends BaseChatActivity {

    /**
     * 当前选中的TabIndex
     */
    private int tabIndex = 0;

    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getIntent().getExtras());
        }
        return new FriendComfirmDialog(context, tabIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate has built the panel, and also after it has finished early.
        super.setTitlebarEnabled(false);
    }

    @Override
    protected void onStart() {
        // Set before super.onStart and cleared before super.onStop, so the flag is true for the
        // whole started period.
        PluginConstant.offlineMode = true;
        NotificationCenter.getInstance().clearNotifications(this, "request");
        super.onStart();
    }

    @Override
    protected void onStop() {
        PluginConstant.offlineMode = false;
        super.onStop();
    }

    private void restoreState(Bundle savedInstanceState) {
        // getInt gives tab 0 when the key is absent.
        tabIndex = savedInstanceState.getInt("EXTRA_DATA_TAB_INDEX");
    }

    private void saveState(Bundle savedInstanceState) {
        savedInstanceState.putInt("EXTRA_DATA_TAB_INDEX", tabIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * 获取打开当前界面的执行Intent
     *
     * @param context 程序上下文环境
     * @param tabIdx  当前选择的Tab Index
     * @return 执行Intent实例
     */
    public static Intent createIntent(Context context, int tabIdx) {
        Intent starter = new Intent(context, GangGroupValidateListActivity.class);
        // The key matches restoreState and saveState, so a first launch and a recreation open the
        // same tab.
        starter.putExtra("EXTRA_DATA_TAB_INDEX", tabIdx);

        //比如传递过来的是来自Notification调用，就必须加入New Task.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return starter;
    }

    /**
     * 启动执行当前界面
     *
     * @param context 程序上下文环境
     * @param tabIdx  当前选择的Tab Index
     */
    public static void start(Context context, int tabIdx) {
        Intent starter = createIntent(context, tabIdx);
        context.startActivity(starter);
    }
}
