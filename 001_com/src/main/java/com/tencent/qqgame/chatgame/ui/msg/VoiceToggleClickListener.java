/*
 * Click handler for the voice/keyboard toggle. The button's Integer tag holds the mode: 1 means
 * the next click enters voice mode, and 2 means it returns to typing.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.utils.Util;

class VoiceToggleClickListener implements View.OnClickListener {
    final ChatView chatView;

    VoiceToggleClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    public void onClick(View view) {
        // Clicks during recording are ignored, so the mode cannot change in the middle of a
        // recording.
        if (!this.chatView.isRecording) {
            // The view's tag must already hold an Integer; values other than 1 and 2 do nothing.
            Integer type = (Integer) view.getTag();
            if (type.intValue() == 1) {
                this.chatView.hideKeyboard();
                this.chatView.refreshListView.requestLayout();
                // The voice panel appears 200 ms later through VoiceToggleRunnable, after the
                // keyboard has been asked to hide.
                this.chatView.uiHandler.postDelayed(new VoiceToggleRunnable(this), 200);
                // Making the input unfocusable stops the keyboard from coming back while in voice
                // mode; InputBoxClickListener and the branch below turn focus on again.
                this.chatView.inputEditText.setFocusable(false);
                this.chatView.voiceButton.setImageResource(R.drawable.chatplug_keyboard_button_selector);
                view.setTag(Integer.valueOf(2));
                ReportAgent.reportNewDopAction(chatView.chatDialog.title, chatView.chatDialog.getReportId(), "05", 1, "1205", "");
            } else if (type.intValue() == 2) {
                // Back to typing: the extend panel is hidden, the tag and icon are reset, and
                // focus and a forced keyboard go to the input box.
                this.chatView.extendPanel.setVisibility(View.GONE);
                view.setTag(Integer.valueOf(1));
                this.chatView.voiceButton.setImageResource(R.drawable.chatplug_voice_button_selector);
                this.chatView.inputEditText.setFocusable(true);
                this.chatView.inputEditText.setFocusableInTouchMode(true);
                this.chatView.inputEditText.requestFocus();
                this.chatView.inputEditText.requestFocusFromTouch();
                ((InputMethodManager) this.chatView.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).showSoftInput(this.chatView.inputEditText,
                        InputMethodManager.SHOW_FORCED);
                this.chatView.hideFacePanel();
                // Message 3 is sent 200 ms later, matching the delay used when entering voice
                // mode.
                this.chatView.uiHandler.sendEmptyMessageDelayed(3, 200);
                if(Util.isLandscape(chatView.getContext())) {
                    this.chatView.chatDialog.setTitleVisible(true);
                }
            }
        }
    }
}
