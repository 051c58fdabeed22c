/*
 * Click handler for a received voice message that plays that message's voice.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    ItemClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Any current playback is stopped first, so the new clip does not overlap it.
        if (this.adapter.isPlaying) {
            this.adapter.stopPlaying();
        }
        this.adapter.playOtherVoice(v);
    }
}
