package com.tencent.gamejoy.ui.channel.recommond;

import android.view.KeyEvent;

import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

/**
 * A smiley page of the recommendation dialog: a smiley (type 0) goes into the dialog's edit text at
 * the given pixel size, the delete key (type 4) deletes one character.
 */
class SmileySelectListener implements SmileyGrid.OnSmileySelectedListener {

    private final ChannelRecommandDailyDialog dialog;
    private final int emotionSize;

    SmileySelectListener(ChannelRecommandDailyDialog dialog, int emotionSize) {
        this.dialog = dialog;
        this.emotionSize = emotionSize;
    }

    @Override
    public void onSmileySelected(int type, int index, String emojiText) {
        switch (type) {
            case 0:
                dialog.editText.insertSmiley(index, emotionSize);
                break;
            case 4:
                if (dialog.editText.getInputConnection() != null) {
                    dialog.editText.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    dialog.editText.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                break;
        }
    }
}
