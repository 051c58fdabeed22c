/*
 * Forwards just one kind of MediaPlayer info event to the owner's event handler. what 3
 * (MEDIA_INFO_VIDEO_RENDERING_START) is posted as message 23, and every other code is rewritten to
 * 20 and dropped.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaPlayer;

class InfoListener
implements MediaPlayer.OnInfoListener {
    final SystemMediaPlayer owner;

        InfoListener(SystemMediaPlayer player) {
            this.owner = player;
        }

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            switch (what) {
                default: {
                    what = 20;
                    break;
                }
                case 3: {
                    what = 23;
                }
            }
            if (this.owner.mEventHandler != null && what != 20) {
                this.owner.mEventHandler.sendEmptyMessage(what);
            }
            // Returning true marks every info event as handled, including the dropped ones.
            return true;
        }
    }
