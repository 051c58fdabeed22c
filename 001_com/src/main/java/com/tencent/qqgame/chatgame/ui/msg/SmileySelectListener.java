/*
 * Handles smiley grid picks by the reported position: 0 inserts the chosen smiley into the input,
 * 4 acts as a backspace, and any other position does nothing.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.KeyEvent;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

class SmileySelectListener implements SmileyGrid.OnSmileySelectedListener {
    final ChatView chatView;

    SmileySelectListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onSmileySelected(int position, int resId, String name) {
        switch (position) {
            case 0:
                // Any exception from the insertion or the report is printed and swallowed, so a
                // bad pick cannot crash the view.
                try {
                    // 选中表情
                    chatView.inputEdit.insertSmiley(resId, ChatView.smileySize);
                    LogUtil.d("STAT", "QMI_ID_CHATPLUGIN_CHAT_EMOTION");
                    ReportAgent.init(1095, chatView.getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // Without an input connection the delete is skipped; with one, a DEL key-down and
                // then a key-up are sent, like a physical backspace.
                if (chatView.inputEdit.getInputConnection() != null) {
                    chatView.inputEdit.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    chatView.inputEdit.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }

                break;
            default:
                break;
        }
    }
}
