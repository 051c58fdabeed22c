/*
 * Keeps the dot indicator in step with the page flipper.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;

class ScreenChangedListener implements MMFlipper.OnScreenChangedListener {
    final ChatView chatView;

    ScreenChangedListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onScreenChanged(int oldPage, int newPage) {
        // oldPage is not used; only the new index is selected.
        this.chatView.dotView.setSelectedDot(newPage);
    }
}
