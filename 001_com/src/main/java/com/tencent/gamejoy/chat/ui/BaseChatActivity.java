/*
 * Hosts a chat panel, supplied by each subclass's createPanel, inside an activity with no toolbar.
 * onCreate reinitialises ChatManager for this activity and closes at once when PluginConstant
 * reports a uin of 0. Otherwise it builds the panel, attaches a finish callback and report id, and
 * shows the panel's view container. finish and onDestroy can both end the panel, and finish
 * detaches the callback afterwards. One static observable is shared by every instance.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.component.event.Observable;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

public abstract class BaseChatActivity extends TActivity {
    BaseFloatPanel panel;
    boolean finished = false;

    /**
     * Static, so a single observable built for this event name is shared by every chat activity in
     * the process.
     */
    static ChatEventObservable observer = new ChatEventObservable("syblogin");

    /**
     * A subclass may return null; onCreate then finishes the activity without showing anything.
     * The Bundle passed in is the savedInstanceState from onCreate.
     */
    protected abstract BaseFloatPanel createPanel(Context context, Bundle view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatManager.instance.reinit(this);

        // With a uin of 0 the panel is never created, so panel stays null and the later panel
        // calls in finish and onDestroy are skipped.
        if (PluginConstant.getUin() == 0)
        {
            finish();
            // no user yet: close and run the follow-up task one second later
            DLApp.postDelayed(new NotifySystemTask(this), 1000);
            return;
        }

        panel = createPanel(this, savedInstanceState);
        if (panel == null) {
            finish();
            return;
        }
        panel.setFinishCallback(new FinishNoticeListener(BaseChatActivity.this));
        // panel is already non-null here, so unless a subclass overrides hasBaseApplication the id
        // is taken from panel.getReportId().
        panel.reportId = hasBaseApplication();
        panel.title = getLastPage();
        setContentView(panel.getViewContainer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (panel != null) {
            // The panel is ended and released only when it reports itself unfinished; a panel that
            // is already finished keeps its reference.
            if(!panel.isFinished()){
                panel.endPanel();
                panel = null;
            }
        }
    }

    @Override
    public String hasBaseApplication() {
        if (panel == null) {
            return super.hasBaseApplication();
        }
        String pageId = panel.getReportId();
        LogUtil.d("BaseChatActivity","BaseChatActivity getPageId pageId = " + pageId);
        return pageId;
    }

    @Override
    public void finish() {
        super.finish();
        // endPanel runs while the finish callback is still attached; the callback is cleared only
        // afterwards.
        if (!finished && panel != null) {
            panel.endPanel();
        }

        if (panel != null) {
            panel.setFinishCallback(null);
        }
    }

    @Override
    protected void onResume() {
        // Refills the plugin's static context before the base onResume runs, so plugin code that
        // runs during resume sees the application context.
        if (PluginConstant.context == null) {
            PluginConstant.context = DLApp.getAppContext();
        }

        super.onResume();
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.GONE;
    }

    /**
     * Whether the window resizes for the soft keyboard (true) or pans over it (false).
     */
    protected void setSoftInputAdjust(boolean resize) {
        getWindow().setSoftInputMode(resize ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    static class ChatEventObservable extends Observable {
        public ChatEventObservable(String eventName) {
            super(eventName);
        }

        //调用父类的notify方法
        @Override
        public void notifySystem(int action, Object... args) {
            // Passes the action and arguments unchanged to Observable.notifySystem.
            super.notifySystem(action, args);
        }
    }
}
