/*
 * Feeds recorder amplitude callbacks into the two volume bars of a ChatView.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.chatgame.audio.IAmplitudeCallback;
import com.tencent.component.utils.log.LogUtil;

class AmplitudeListener implements IAmplitudeCallback {
    final ChatView chatView;

    AmplitudeListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onAmplitudeChange(final int db) {

        // Maps a non-negative reading into 0..8; for example, db 20 gives 2, and both bars receive
        // that value.
        int realDb = db % 9;
        chatView.volumeProgressLeft.setProgress(realDb);
        chatView.volumeProgressRight.setProgress(realDb);
        LogUtil.d(ChatView.TAG, "onVoiceAmplitudeChange" + realDb + " " + db);
    }
}
