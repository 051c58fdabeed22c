/*
 * Receives buffering-percentage callbacks from the Android MediaPlayer for its owning
 * SystemMediaPlayer and ignores them, so buffering progress changes no player state.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaPlayer;

class BufferingUpdateListener
implements MediaPlayer.OnBufferingUpdateListener {
    final SystemMediaPlayer owner;

        BufferingUpdateListener(SystemMediaPlayer player) {
            this.owner = player;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        }
    }
