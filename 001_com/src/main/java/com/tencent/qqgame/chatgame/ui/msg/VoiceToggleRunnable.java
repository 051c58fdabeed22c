/*
 * Runnable that finishes entering voice mode once the keyboard hide has been requested.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.View;

import com.tencent.qqgame.chatgame.utils.Util;

class VoiceToggleRunnable implements Runnable {
    final VoiceToggleClickListener listener;

    VoiceToggleRunnable(VoiceToggleClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        // extendPanel contains both voice and face panels, so the face panel is hidden to leave
        // only the voice panel showing.
        this.listener.chatView.extendPanel.setVisibility(View.VISIBLE);
        this.listener.chatView.voicePanel.setVisibility(View.VISIBLE);
        this.listener.chatView.facePanel.setVisibility(View.GONE);
        // Resets the amplitude display so that old levels do not show before a new recording.
        this.listener.chatView.resetVoiceAmplitude();
        this.listener.chatView.refreshListView.requestLayout();
        this.listener.chatView.uiHandler.sendEmptyMessageDelayed(3, 200);
        // In landscape the title is hidden to make room; the text-mode paths show it again.
        if(Util.isLandscape(listener.chatView.getContext())) {
            this.listener.chatView.chatDialog.setTitleVisible(false);
        }
    }
}
