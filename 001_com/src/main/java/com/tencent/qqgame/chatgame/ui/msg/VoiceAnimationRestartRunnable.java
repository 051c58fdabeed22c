/*
 * Runnable that starts the adapter's voice animation only if it is not already running, so
 * repeated posts never restart it.
 */
package com.tencent.qqgame.chatgame.ui.msg;

class VoiceAnimationRestartRunnable implements Runnable {
    final ChatAdapter adapter;

    VoiceAnimationRestartRunnable(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (!adapter.voiceAnimation.isRunning()) {
            adapter.voiceAnimation.start();
        }
    }
}
