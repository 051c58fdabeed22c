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
            // If playback has not moved off startPosition and the player is not paused, this
            // counts as a stall: report 1002, then stop and release.
            if (this.owner.mediaPlayer != null && this.owner.mediaPlayer.getCurrentPosition() == this.owner.startPosition && !this.owner.positionMoved && this.owner.state != IPlayerBase.PlayerState.PAUSED) {
                if (this.owner.eventHandler != null) {
                    Message message = new Message();
                    message.what = 1002;
                    message.arg1 = this.owner.startPosition;
                    message.arg2 = IPlayerBase.PlayerState.STARTED.ordinal();
                    this.owner.eventHandler.sendMessage(message);
                }
                // The handler is cleared before release so no further events are reported.
                this.owner.eventHandler = null;
                this.owner.state = IPlayerBase.PlayerState.STOPPED;
                this.owner.releasePlayer();
            }
            // The timer is cancelled on every run, stall or not.
            this.owner.cancelPlayStatusTimer();
        }
    }
