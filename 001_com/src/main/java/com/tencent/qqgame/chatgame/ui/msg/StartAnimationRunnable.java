/*
 * Runnable that starts the adapter's voice animation.
 */
package com.tencent.qqgame.chatgame.ui.msg;

class StartAnimationRunnable implements Runnable {
    final ChatAdapter adapter;

    StartAnimationRunnable(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Skips the start when the animation is already running, so extra posts do nothing.
        if (!this.adapter.voiceAnimation.isRunning()) {
            this.adapter.voiceAnimation.start();
        }
    }
}
