/*
 * Finishes a seek for SystemMediaPlayer. It records the new position and moves from the seeking
 * state to the matching paused or started state. It clears buffering and the buffer-check timer
 * and posts message 22. A seek issued to resume after an error, flagged through mVideoOptimization
 * by ErrorListener, takes the stored start position and skips the final message 1 that ordinary
 * seeks produce.
 */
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
            // This is captured before the flag is cleared, because the last step still needs to
            // know whether this was the resume seek.
            boolean fromPrepareSeek = this.owner.mVideoOptimization;
            if (this.owner.mVideoOptimization) {
                this.owner.mVideoOptimization = false;
                // The resume seek uses the requested start position instead of the position the
                // player reports.
                this.owner.mCurrentPosition = this.owner.mStartPosition;
            } else {
                this.owner.mCurrentPosition = this.owner.mMediaPlayer.getCurrentPosition();
            }
            // The position above is already updated even when this state check fails and the
            // method returns.
            if (IPlayerBase.PlayerState.PAUSED_SEEKING != this.owner.mState && IPlayerBase.PlayerState.STARTED_SEEKING != this.owner.mState) {
                Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "onSeekComplete() is called in a wrong situation, mState=" + this.owner.mState + ", position:" + this.owner.mMediaPlayer.getCurrentPosition());
                return;
            }
            Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "onSeekComplete(), and position:" + this.owner.mMediaPlayer.getCurrentPosition());
            if (IPlayerBase.PlayerState.PAUSED_SEEKING == this.owner.mState) {
                this.owner.mBuffering = false;
                if (this.owner.mEventHandler != null) {
                    this.owner.mEventHandler.sendEmptyMessage(22);
                }
                this.owner.destroyCheckBufferTimer();
                this.owner.lastCheckedPosition = this.owner.getDuration();
                this.owner.mState = IPlayerBase.PlayerState.PAUSED;
            } else if (IPlayerBase.PlayerState.STARTED_SEEKING == this.owner.mState) {
                this.owner.mBuffering = false;
                if (this.owner.mEventHandler != null) {
                    this.owner.mEventHandler.sendEmptyMessage(22);
                }
                this.owner.destroyCheckBufferTimer();
                this.owner.lastCheckedPosition = this.owner.getDuration();
                // Only a seek that resumes playback sets skipBufferCheck; a paused seek leaves it
                // unchanged.
                this.owner.skipBufferCheck = true;
                this.owner.mState = IPlayerBase.PlayerState.STARTED;
            }
            if (this.owner.mEventHandler != null && !fromPrepareSeek) {
                this.owner.mEventHandler.sendEmptyMessage(1);
            }
        }
    }
