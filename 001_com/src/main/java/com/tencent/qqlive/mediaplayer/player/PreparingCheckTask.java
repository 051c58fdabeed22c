/*
 * Acts as a prepare timeout. If the owner still has a player and is still PREPARING when this
 * runs, it posts 1001 with the start position and PREPARING as the prior state. It then drops the
 * handler, marks the owner STOPPED and resets it.
 */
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
            if (this.owner.mMediaPlayer != null && this.owner.mState == IPlayerBase.PlayerState.PREPARING) {
                if (this.owner.mEventHandler != null) {
                    Message message = new Message();
                    message.what = 1001;
                    message.arg1 = this.owner.mStartPosition;
                    message.arg2 = IPlayerBase.PlayerState.PREPARING.ordinal();
                    this.owner.mEventHandler.sendMessage(message);
                }
                this.owner.mEventHandler = null;
                this.owner.mState = IPlayerBase.PlayerState.STOPPED;
                this.owner.reset3();
            }
            // This is reached on every run, so the prepare timer is torn down even when
            // preparation had already finished.
            this.owner.destroyPrepareTimer();
        }
    }
