/*
 * Runnable that closes every open dialog and then every float panel.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.ui.DialogLifeCycle;

class FinishPanelsRunnable implements Runnable {
    final ChatViewFocusClickListener listener;

    FinishPanelsRunnable(ChatViewFocusClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        DialogLifeCycle.dismissAll();
        // The float view manager is a static that may not be set yet, so the panel step is skipped
        // when it is null.
        if (PluginConstant.floatViewManager != null) {
            PluginConstant.floatViewManager.finishAllFloatPanels();
        }
    }
}
