/*
 * Focus listener for the input box that resets the extra panels whenever focus changes.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.utils.Util;

class InputFocusChangeListener implements View.OnFocusChangeListener {
    final ChatView chatView;

    InputFocusChangeListener(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * Runs on both gaining and losing focus. It hides the keyboard, extend panel and face panel,
     * and shows the title again in landscape.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        this.chatView.hideKeyboard();
        this.chatView.extendPanel.setVisibility(View.GONE);
        if(Util.isLandscape(chatView.getContext())) {
            this.chatView.chatDialog.setTitleVisible(true);
        }
        this.chatView.hideFacePanel();
        // Gaining focus puts the toggle back to tag 1 with the voice icon, so its next click
        // enters voice mode.
        if (hasFocus) {
            this.chatView.voiceButton.setTag(Integer.valueOf(1));
            this.chatView.voiceButton.setImageResource(R.drawable.chatplug_voice_button_selector);
        }
    }
}
