package com.tencent.qqlive.mediaplayer.player;

import android.os.Message;

class PreparingCheckTask
implements Runnable {
    final SystemMediaPlayer owner;

        PreparingCheckTask(SystemMediaPlayer player) {
            this.owner = player;
        }

        @Override
        public void run() {
            // Still PREPARING when this runs means preparation timed out: report 1001 with the
            // start position, then stop and release.
            if (this.owner.mediaPlayer != null && this.owner.state == IPlayerBase.PlayerState.PREPARING) {
                if (this.owner.eventHandler != null) {
                    Message message = new Message();
                    message.what = 1001;
                    message.arg1 = this.owner.startPosition;
                    message.arg2 = IPlayerBase.PlayerState.PREPARING.ordinal();
                    this.owner.eventHandler.sendMessage(message);
                }
                this.owner.eventHandler = null;
                this.owner.state = IPlayerBase.PlayerState.STOPPED;
                this.owner.releasePlayer();
            }
            // The timer is cancelled in both outcomes.
            this.owner.cancelPreparingTimer();
        }
    }
