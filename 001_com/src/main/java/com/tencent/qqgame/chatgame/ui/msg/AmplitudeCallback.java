/*
 * Mirrors recorder amplitude onto the left and right volume bars of the chat view, giving both
 * bars the same value.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.chatgame.audio.IAmplitudeCallback;
import com.tencent.component.utils.log.LogUtil;

class AmplitudeCallback implements IAmplitudeCallback {
    final ChatView chatView;

    AmplitudeCallback(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onVoiceAmplitudeChange(final int value) {
        // Folds the amplitude into 0..8 for non-negative input; for example, 20 gives 2 and 9
        // gives 0.
        final int progress = value % 9;
        this.chatView.voiceValumLeft.setProgress(progress);
        this.chatView.voiceValumRight.setProgress(progress);
        LogUtil.d(ChatView.TAG, "onVoiceAmplitudeChange" + progress + " " + value);
    }
}
