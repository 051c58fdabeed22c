/*
 * Runnable that starts the adapter's voice animation when it runs, and skips the call if the
 * animation is already playing.
 */
package com.tencent.qqgame.chatgame.ui.msg;

class VoiceAnimationStartRunnable implements Runnable {
    final ChatAdapter adapter;

    VoiceAnimationStartRunnable(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (!adapter.voiceAnimation.isRunning()) {
            adapter.voiceAnimation.start();
        }
    }
}
