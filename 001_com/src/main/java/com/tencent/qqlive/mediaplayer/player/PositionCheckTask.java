/*
 * Runs as a stall check after playback starts. If the player is not paused, its position still
 * equals the start position and no movement was recorded, it posts 1002 with that position and
 * STARTED as the prior state. It then drops the handler, marks the owner STOPPED and resets it.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.os.Message;

class PositionCheckTask
implements Runnable {
    final SystemMediaPlayer owner;

        PositionCheckTask(SystemMediaPlayer player) {
            this.owner = player;
        }

        @Override
        public void run() {
            if (this.owner.mMediaPlayer != null && this.owner.mMediaPlayer.getCurrentPosition() == this.owner.mStartPosition && !this.owner.mPositionMoved && this.owner.mState != IPlayerBase.PlayerState.PAUSED) {
                if (this.owner.mEventHandler != null) {
                    Message message = new Message();
                    message.what = 1002;
                    message.arg1 = this.owner.mStartPosition;
                    message.arg2 = IPlayerBase.PlayerState.STARTED.ordinal();
                    this.owner.mEventHandler.sendMessage(message);
                }
                this.owner.mEventHandler = null;
                this.owner.mState = IPlayerBase.PlayerState.STOPPED;
                this.owner.reset3();
            }
            // This runs on both paths, so the play-status timer is torn down whether or not a
            // stall was found.
            this.owner.destroyPlayStatusTimer();
        }
    }
