/*
 * Handles playback completion from the Android MediaPlayer for SystemMediaPlayer. In a playing,
 * paused or seeking state it resets the owner and posts message 0 to the event handler once. In
 * any other state it only logs.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaPlayer;

import pi.Log;

class CompletionListener
implements MediaPlayer.OnCompletionListener {
    final SystemMediaPlayer owner;

        CompletionListener(SystemMediaPlayer player) {
            this.owner = player;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Only these four active states count; completion while preparing, stopped or in any
            // other state is logged below and ignored.
            if (IPlayerBase.PlayerState.STARTED == this.owner.mState || IPlayerBase.PlayerState.PAUSED == this.owner.mState || IPlayerBase.PlayerState.STARTED_SEEKING == this.owner.mState || IPlayerBase.PlayerState.PAUSED_SEEKING == this.owner.mState) {
                if (this.owner.mMediaPlayer == null) {
                    Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "onCompletion() is called, but mMediaPlayer is Null!");
                    return;
                }
                this.owner.reset3();
                if (this.owner.mEventHandler != null) {
                    this.owner.mEventHandler.sendEmptyMessage(0);
                }
                // Clearing the handler after the post means later callbacks from this owner post
                // nothing through it.
                this.owner.mEventHandler = null;
                return;
            }
            Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "onCompletion() is called in a wrong situation, mState=" + this.owner.mState);
        }
    }
