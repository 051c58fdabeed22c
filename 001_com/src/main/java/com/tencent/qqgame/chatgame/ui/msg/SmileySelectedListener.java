/*
 * Handles picks from the smiley grid: category 0 inserts a smiley into the input box, and category
 * 4 deletes one character.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.KeyEvent;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

class SmileySelectedListener implements SmileyGrid.OnSmileySelectedListener {
    final ChatView chatView;

    SmileySelectedListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onSmileySelected(int smileyCategory, int resId, String smileText) {
        switch (smileyCategory) {
            case 0:
                try {
                    // The smiley from resId is inserted at ChatView.emojiSize. If insertion
                    // throws, the exception is printed and the report call below is skipped.
                    this.chatView.inputEditText.insertSmiley(resId, ChatView.emojiSize);
                    LogUtil.d("STAT", "QMI_ID_CHATPLUGIN_CHAT_EMOTION");
                    ReportAgent.init(1095, chatView.getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // With no input connection, the delete is silently dropped.
                if (this.chatView.inputEditText.getInputConnection() != null) {
                    // Sends a key-down and then a key-up (actions 0 and 1) of KEYCODE_DEL (67), so
                    // the editor acts as if backspace had been pressed.
                    this.chatView.inputEditText.getInputConnection().sendKeyEvent(new KeyEvent(0, 67));
                    this.chatView.inputEditText.getInputConnection().sendKeyEvent(new KeyEvent(1, 67));
                }
                break;
            // Any other category is ignored.
            default:
        }
    }
}
