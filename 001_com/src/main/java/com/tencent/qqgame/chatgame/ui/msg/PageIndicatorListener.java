/*
 * Keeps the page indicator in step with the flipper by selecting the dot for the screen index
 * passed as out.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;

class PageIndicatorListener implements MMFlipper.OnScreenChangedListener {
    final ChatView chatView;

    PageIndicatorListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onScreenChanged(int in, int out) {
        chatView.pageIndicator.setSelectedDot(out);
    }
}
