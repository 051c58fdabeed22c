/*
 * Auto-advance after a voice clip ends: playback state is reset, then the next unread voice
 * message in the list, if there is one, is played.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {


    final ChatAdapter adapter;

    VoicePlaybackCompletionListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MessageInfo msg = null;
        int i;
        // Playback is stopped and STREAM_MUSIC unmuted before looking for the next clip.
        this.adapter.stopPlaying();
        this.adapter.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        // Scans forward from playingPosition + 1 and stops at the first entry whose message is not
        // null. For example, with playingPosition 3, entry 4 null and entry 5 an unread voice, i
        // becomes 5.
        for (i = this.adapter.playingPosition + 1; i < this.adapter.recorders.size(); i++) {
            msg = this.adapter.recorders.get(i).message;
            if (msg != null) {
                break;
            }
        }
        // Only an unread voice message continues the chain. If the first non-null entry is text or
        // already read, or no entry is found, playback stops there.
        if (msg != null && (msg instanceof VoiceMessageInfo)
                && !msg.isRead) {
            // A view for i in meVoiceViews counts as one's own message; otherwise the view is
            // taken from otherVoiceViews.
            View v = this.adapter.meVoiceViews.get(i);
            if (v != null) {
                v = v.findViewById(R.id.messagedetail_row_bg);
                this.adapter.playMeVoice(v);
                this.adapter.playingPosition = i;
                return;
            }
            v = this.adapter.otherVoiceViews.get(i)
                    .findViewById(R.id.messagedetail_row_bg);
            this.adapter.playOtherVoice(v);
            this.adapter.playingPosition = i;
        }
    }
}
