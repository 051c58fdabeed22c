package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaPlayer;

import pi.Log;

class SeekCompleteListener
implements MediaPlayer.OnSeekCompleteListener {
    final SystemMediaPlayer owner;

        SeekCompleteListener(SystemMediaPlayer player) {
            this.owner = player;
        }

        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            // This is saved before being cleared so that the final message 1 is skipped for the
            // prepare-time seek.
            boolean fromPrepareSeek = this.owner.seekOnPrepare;
            // For that seek the position comes from startPosition rather than from the player.
            if (this.owner.seekOnPrepare) {
                this.owner.seekOnPrepare = false;
                this.owner.currentPosition = this.owner.startPosition;
            } else {
                this.owner.currentPosition = this.owner.mediaPlayer.getCurrentPosition();
            }
            // Outside a seeking state only the position above is updated; there is no state change
            // and no message.
            if (IPlayerBase.PlayerState.PAUSED_SEEKING != this.owner.state && IPlayerBase.PlayerState.STARTED_SEEKING != this.owner.state) {
                Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "onSeekComplete() is called in a wrong situation, mState=" + this.owner.state + ", position:" + this.owner.mediaPlayer.getCurrentPosition());
                return;
            }
            Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "onSeekComplete(), and position:" + this.owner.mediaPlayer.getCurrentPosition());
            // Both branches clear buffering, send 22 and stop the buffer check before leaving the
            // seeking state.
            if (IPlayerBase.PlayerState.PAUSED_SEEKING == this.owner.state) {
                this.owner.buffering = false;
                if (this.owner.eventHandler != null) {
                    this.owner.eventHandler.sendEmptyMessage(22);
                }
                this.owner.stopBufferCheck();
                SystemMediaPlayer.lastCheckedPosition = this.owner.getDuration();
                this.owner.state = IPlayerBase.PlayerState.PAUSED;
            } else if (IPlayerBase.PlayerState.STARTED_SEEKING == this.owner.state) {
                this.owner.buffering = false;
                if (this.owner.eventHandler != null) {
                    this.owner.eventHandler.sendEmptyMessage(22);
                }
                this.owner.stopBufferCheck();
                SystemMediaPlayer.lastCheckedPosition = this.owner.getDuration();
                // Only a seek that resumes playback sets skipBufferCheck; a paused seek leaves it
                // as it was.
                SystemMediaPlayer.skipBufferCheck = true;
                this.owner.state = IPlayerBase.PlayerState.STARTED;
            }
            if (this.owner.eventHandler != null && !fromPrepareSeek) {
                this.owner.eventHandler.sendEmptyMessage(1);
            }
        }
    }
