package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * One block of a {@link ListModuleFloatPanel}'s list. Its adapter becomes a section of the panel's
 * list. A pull-down refresh asks the module for new data (onExit); the module tells the answer
 * through notifyState, which reaches the panel through its bridge. onEnter runs when the panel
 * ends, so the module lets go of its observers.
 */
public abstract class UIModule {

    protected Context context;
    /** A module with enabled set is left out of the pull-down refresh. */
    public boolean enabled;
    private boolean busy;
    private UIModuleBridge bridge;

    public UIModule(Context context) {
        this.context = context;
    }

    /** The adapter showing the module's rows. */
    public abstract BaseAdapter getModuleData();

    /** Asks for new data; the module is busy until it calls notifyState. */
    public void onExit() {
        busy = true;
    }

    public void onEnter() {
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBridge(UIModuleBridge bridge) {
        this.bridge = bridge;
    }

    /** The answer to the last request came: success or not. */
    public void notifyState(boolean success) {
        busy = false;
        if (bridge != null) {
            bridge.onModuleResult(success, null);
        }
    }

    public interface UIModuleBridge {
        void onModuleResult(boolean success, String msg);
    }
}
