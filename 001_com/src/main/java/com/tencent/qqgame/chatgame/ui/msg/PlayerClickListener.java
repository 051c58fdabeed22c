/*
 * Click handler for one's own voice message, played through playMeVoice.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.View;

class PlayerClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    PlayerClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Stops whatever is playing before starting the clicked clip.
        if (this.adapter.isPlaying) {
            this.adapter.stopPlaying();
        }
        this.adapter.playMeVoice(v);
    }
}
